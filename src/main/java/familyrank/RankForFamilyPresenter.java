package familyrank;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.Family;
import com.app.util.TimeEnum;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import base.BasePresenter;
import mvp.BaseView;

/** Loads one period's family rank page by page: the first three families go to the head list. */
public class RankForFamilyPresenter extends BasePresenter {
    public TimeEnum time;
    private final RankForFamilyView view;
    private final List<Family> head = new ArrayList<>();
    private final List<Family> bottom = new ArrayList<>();
    private int page;
    private boolean lastPaged;

    public RankForFamilyPresenter(RankForFamilyView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /** The first page, replacing the lists. */
    public void loadData() {
        load(1);
    }

    /** The next page, appended to the bottom list; on the last page only the loading ends. */
    public void loadMore() {
        if (lastPaged) {
            view.requestDataFinish();
        } else {
            load(page + 1);
        }
    }

    private void load(int next) {
        ApiProvider.getGiftApi().fetchFamilyRank(time.ordinal(), next, new RequestDataCallback<FamilyListP>(this) {
            @Override
            public void dataCallback(FamilyListP p) {
                view.requestDataFinish();
                if (!checkCallbackData(p, true)) {
                    return;
                }
                if (!p.isSuccess()) {
                    view.showToast(p.getError_reason());
                    return;
                }
                page = next;
                lastPaged = p.isLastPaged();
                if (next == 1) {
                    head.clear();
                    bottom.clear();
                }
                for (Family family : p.getFamilies()) {
                    (head.size() < 3 ? head : bottom).add(family);
                }
                view.showFamilies(head, bottom);
            }
        });
    }
}

package exitnotice;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import base.BasePresenter;
import mvp.BaseView;

/** Loads a family's notices of one type page by page: each notice names the user it is about. */
public class ExitNoticePresenter extends BasePresenter {
    protected final ExitNoticeView view;
    private final List<User> items = new ArrayList<>();
    private UserListP listResult;
    private String type;
    private String familyId;

    public ExitNoticePresenter(ExitNoticeView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setParams(String type, String familyId) {
        this.type = type;
        this.familyId = familyId;
    }

    public List<User> getItems() {
        return items;
    }

    /** The last page received (null before the first). */
    public UserListP getListResult() {
        return listResult;
    }

    /** Once loaded, the list is loaded anew each time it is shown again. */
    public boolean needRefresh() {
        return listResult != null;
    }

    public void loadFirstPage() {
        load(null);
    }

    /** The next page; on the last one only the loading ends. */
    public void loadMore() {
        if (listResult == null || listResult.isLastPaged()) {
            view.requestDataFinish();
        } else {
            load(listResult);
        }
    }

    private void load(UserListP previous) {
        ApiProvider.getGiftApi().fetchNotice(type, familyId, previous, new RequestDataCallback<UserListP>(this) {
            @Override
            public void dataCallback(UserListP p) {
                if (!checkCallbackData(p, true) || !p.isSuccess()) {
                    view.requestDataFinish();
                    if (p != null) {
                        view.showToast(p.getError_reason());
                    }
                    return;
                }
                if (previous == null) {
                    items.clear();
                }
                listResult = p;
                items.addAll(p.getUsers());
                view.showData(items.isEmpty());
            }
        });
    }
}

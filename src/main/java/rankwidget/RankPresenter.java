package rankwidget;

import base.BasePresenter;
import mvp.BaseView;

/** Presenter of the family rank page; each tab's RankForFamilyPresenter does the loading. */
public class RankPresenter extends BasePresenter {
    private final RankView view;

    public RankPresenter(RankView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}

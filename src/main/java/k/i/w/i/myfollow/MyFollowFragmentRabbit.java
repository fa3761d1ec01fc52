package k.i.w.i.myfollow;

import base.BasePresenter;
import k.i.w.i.m.seenwho.SeenWhoFragmentKiwi;
import seenwholist.SeenWhoPresenter;

/** The follow tab of the relationship page: the users I follow. */
public class MyFollowFragmentRabbit extends SeenWhoFragmentKiwi {

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SeenWhoPresenter(this, "follow");
        }
        return presenter;
    }
}

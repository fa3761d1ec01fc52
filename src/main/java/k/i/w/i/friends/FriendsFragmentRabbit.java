package k.i.w.i.friends;

import base.BasePresenter;
import k.i.w.i.m.seenwho.SeenWhoFragmentKiwi;
import seenwholist.SeenWhoPresenter;

/** The friends tab of the relationship page: the users I follow who follow me. */
public class FriendsFragmentRabbit extends SeenWhoFragmentKiwi {

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SeenWhoPresenter(this, "friends");
        }
        return presenter;
    }
}

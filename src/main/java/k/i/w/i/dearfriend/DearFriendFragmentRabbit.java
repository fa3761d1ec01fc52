package k.i.w.i.dearfriend;

import base.BasePresenter;
import k.i.w.i.m.seenwho.SeenWhoFragmentKiwi;
import seenwholist.SeenWhoPresenter;

/** The dear friends page: the users I am close to, closest first. */
public class DearFriendFragmentRabbit extends SeenWhoFragmentKiwi {

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SeenWhoPresenter(this, "dear_friends");
        }
        return presenter;
    }
}

package k.i.w.i.fans;

import base.BasePresenter;
import k.i.w.i.m.seenwho.SeenWhoFragmentKiwi;
import seenwholist.SeenWhoPresenter;

/** The fans tab of the relationship page: the users who follow me. */
public class FansFragmentRabbit extends SeenWhoFragmentKiwi {

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SeenWhoPresenter(this, "fans");
        }
        return presenter;
    }
}

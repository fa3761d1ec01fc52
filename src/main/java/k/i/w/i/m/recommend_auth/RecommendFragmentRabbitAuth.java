package k.i.w.i.m.recommend_auth;

import com.app.model.protocol.bean.TabMenu;

import k.i.w.i.m.positiveenergy.PositiveEnergyFragmentRabbit;

/** The recommend tab of the auth home tab: the home tab's user list over the recommended users. */
public class RecommendFragmentRabbitAuth extends PositiveEnergyFragmentRabbit {

    public static RecommendFragmentRabbitAuth newInstance(TabMenu tabMenu) {
        RecommendFragmentRabbitAuth fragment = new RecommendFragmentRabbitAuth();
        fragment.setParams(tabMenu);
        return fragment;
    }

    @Override
    public void onFirstLoad() {
        // The first tab is added before the menus come, without one: it lists the recommended users.
        if (tabMenu == null) {
            presenter.setUrl("recommend");
        }
        super.onFirstLoad();
    }
}

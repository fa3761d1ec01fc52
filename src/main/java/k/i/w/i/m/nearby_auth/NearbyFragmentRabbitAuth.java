package k.i.w.i.m.nearby_auth;

import com.app.model.protocol.bean.TabMenu;

import k.i.w.i.m.positiveenergy.PositiveEnergyFragmentRabbit;

/** The nearby tab of the auth home tab: the home tab's user list over the users nearby. */
public class NearbyFragmentRabbitAuth extends PositiveEnergyFragmentRabbit {

    public static NearbyFragmentRabbitAuth newInstance(TabMenu tabMenu) {
        NearbyFragmentRabbitAuth fragment = new NearbyFragmentRabbitAuth();
        fragment.setParams(tabMenu);
        return fragment;
    }
}

package k.i.w.i.m.nearby_auth;

import com.app.model.protocol.bean.TabMenu;

import k.i.w.i.m.nearby.NearbyFragment;

/** The nearby tab of the auth home tab: its twin NearbyFragment. */
public class NearbyFragmentRabbitAuth extends NearbyFragment {

    public static NearbyFragmentRabbitAuth newInstance(TabMenu tabMenu) {
        NearbyFragmentRabbitAuth fragment = new NearbyFragmentRabbitAuth();
        fragment.setParams(tabMenu);
        return fragment;
    }
}

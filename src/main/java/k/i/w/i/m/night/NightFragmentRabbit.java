package k.i.w.i.m.night;

import com.app.model.protocol.bean.TabMenu;

import k.i.w.i.m.positiveenergy.PositiveEnergyFragmentRabbit;

/** The night chat tab of the home tab: the home tab's user list over the users of the night. */
public class NightFragmentRabbit extends PositiveEnergyFragmentRabbit {

    public static NightFragmentRabbit newInstance(TabMenu tabMenu) {
        NightFragmentRabbit fragment = new NightFragmentRabbit();
        fragment.setParams(tabMenu);
        return fragment;
    }
}

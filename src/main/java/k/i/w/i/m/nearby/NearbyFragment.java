package k.i.w.i.m.nearby;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.model.protocol.bean.TabMenu;

import base.BasePresenter2;
import k.i.w.i.m.positiveenergy.PositiveEnergyFragmentRabbit;
import nearby.ui.NearbyPresenter;
import nearby.ui.TelevisionListAdapter;

/** The nearby tab of the home tab: the users nearby, to greet, hear and open. */
public class NearbyFragment extends PositiveEnergyFragmentRabbit {
    public TelevisionListAdapter nearbyAdapter;

    public static NearbyFragment newInstance(TabMenu tabMenu) {
        NearbyFragment fragment = new NearbyFragment();
        fragment.setParams(tabMenu);
        return fragment;
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new NearbyPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        nearbyAdapter = new TelevisionListAdapter(getActivity(), (NearbyPresenter) presenter);
        recyclerView.setAdapter(nearbyAdapter);
    }

    @Override
    public void onFirstLoad() {
        // The fixed tab, added before the menus come, has no menu: it lists the users nearby.
        if (tabMenu == null) {
            presenter.setUrl("near");
        }
        super.onFirstLoad();
    }

    @Override
    public void showContent(boolean isShowDefault) {
        super.showContent(isShowDefault);
        nearbyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nearbyAdapter.releaseAudio();
    }
}

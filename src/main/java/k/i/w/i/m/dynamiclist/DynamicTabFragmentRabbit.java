package k.i.w.i.m.dynamiclist;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.net.api.ApiProvider;
import app.net.api.ServiceLocator;
import app.ui.adapter.TabPagerAdapter;

import com.app.activity.BaseFragment;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.TabMenu;

/**
 * The dynamics tab: the feed's tabs, which come with its first page, one
 * DynamicFragmentRabbit.newInstanceForMenu each; the selected tab shows that page (kept under "dynamictab").
 */
public class DynamicTabFragmentRabbit extends BaseFragment {

    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guard);   // a tab strip over a pager
        super.onCreateContent(savedInstanceState);
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.bindViews(viewPager, findViewById(R.id.slidingTabLayout));
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        ApiProvider.getWishApi().fetchDynamicList(new DynamicListP(), new RequestDataCallback<DynamicListP>() {
            @Override
            public void dataCallback(DynamicListP first) {
                if (!isAdded() || first == null || !first.isSuccess() || first.getTabs() == null) {
                    return;
                }
                ServiceLocator.getNavigator().putValue("dynamictab", first);
                for (TabMenu menu : first.getTabs()) {
                    menu.setFragment(DynamicFragmentRabbit.newInstanceForMenu(menu));
                }
                pagerAdapter.setTabMenus(first.getTabs());
            }
        });
    }

    /** The main screen hides and shows this tab: the shown feed stops its video, or reloads. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(viewPager.getCurrentItem()).onHiddenChanged(hidden);
        }
    }
}

/*
 * Builds a two-tab televisions screen. onCreateContent inflates the layout, fills a
 * TabPagerAdapter with two TelevisionFragment pages keyed by tab title, and binds the adapter to
 * the ViewPager and SlidingTabLayout; onAfterCreate then selects the first page. The header
 * buttons either open a televisions URL through the presenter's router or close the screen.
 * Presenter callbacks are forwarded to TelevisionsViewDefaults, and onDestroy drops the fragment
 * references before the base teardown.
 */
package z.y.c.television.widget;

import app.tv.feed.TelevisionsPresenter;
import app.tv.feed.TelevisionsView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseWidgetK;
import com.app.model.protocol.bean.Televisions;
import com.flyco.tablayout.SlidingTabLayout;

import app.ui.adapter.TabPagerAdapter;

import java.util.List;
import java.util.WeakHashMap;

import z.y.c.television.fragments.TelevisionFragment;
import z.y.c.televisions.R;

final public class TelevisionsWidget extends BaseWidgetK<TelevisionsPresenter> implements TelevisionsView {
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public SlidingTabLayout tabLayout;
    public TelevisionsPresenter presenter;
    /**
     * Tab title to fragment. Adding a title a second time replaces its map entry, while the
     * adapter still receives both fragments.
     */
    public final WeakHashMap<String, Fragment> fragments = new WeakHashMap<>();

    public TelevisionsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.view_top_right, view -> presenter.getRouter().openUrl("url://m/television"));
        setViewOnClick(R.id.view_top_left, view -> finish());
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        //-----默认选中第一页
        viewPager.setCurrentItem(0, true);
        // Notifying the tab layout directly keeps its highlight on the first tab even if the pager
        // reports no page change.
        tabLayout.onPageSelected(0);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_televisions);
        tabLayout = findViewById(R.id.sliding_tab_layout);
        viewPager = findViewById(R.id.viewpager);
        //-----TabLayout和viewPaper绑定配置的地方
        FragmentActivity activity = getActivity();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Created before the addFragment calls, because addFragment only adds pages to the adapter
        // when one exists.
        pagerAdapter = new TabPagerAdapter(fm);
        //-----添加页面fragment
        addFragment("热门", TelevisionFragment.Companion.newInstance("hot_key"));
        addFragment("我的电视墙", TelevisionFragment.Companion.newInstance("mine_key"));
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side alive, so with two tabs both fragments stay created.
        viewPager.setOffscreenPageLimit(1);//预加载一个非当前页面
        tabLayout.setViewPager(viewPager);
    }

    public final void addFragment(final String key, final Fragment fragment) {
        fragments.put(key, fragment);
        if(pagerAdapter != null) {
            pagerAdapter.addFragment(fragment, key);
        }
    }

    @Override
    public void showTopTelevisions(List<Televisions> topMutableList) {
        TelevisionsView.TelevisionsViewDefaults.showTopTelevisions(this, topMutableList);
    }

    @Override
    public void showMessage(String message) {
        TelevisionsView.TelevisionsViewDefaults.showMessage(this, message);
    }

    @Override
    public void showMoreTelevisions(List<Televisions> normalMutableList) {
        TelevisionsView.TelevisionsViewDefaults.showMoreTelevisions(this, normalMutableList);
    }

    @Override
    public void onDestroy() {
        if(pagerAdapter != null) {
            // The adapter's fragments and the map are cleared before the base teardown runs.
            pagerAdapter.clearFragments();
        }
        fragments.clear();
        super.onDestroy();
    }

    @Override
    public TelevisionsPresenter getPresenter() {
        // The first call creates the presenter with this view and caches it in the field that the
        // click handler uses.
        return presenter != null ? presenter : (presenter = new TelevisionsPresenter(this));
    }
}

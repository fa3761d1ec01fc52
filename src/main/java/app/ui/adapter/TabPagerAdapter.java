/*
 * Backs a ViewPager with fragments kept in two parallel lists, fragments and titles, whose indexes
 * must stay aligned. bindViews connects the pager and the tab strip. It has to run before
 * refreshTabs or setTabMenus, because those also notify the strip. getItemPosition reports every
 * page as changed, so a refresh rebuilds all pages. instantiateItem records each created page's
 * fragment-manager tag under the fragment's simple class name.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.model.protocol.bean.TabMenu;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    /**
     * Entries are keyed by simple class name, so two pages of the same fragment class share one
     * entry, and the one instantiated last wins.
     */
    public Map<String, String> fragmentTags = new HashMap<>();
    /** The tab strip of bindViews, told of each change of pages. */
    private SlidingTabLayout tabLayout;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);

    }

    /** Sets this adapter on the pager and the pager on the tab strip. */
    public void bindViews(ViewPager viewPager, SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        viewPager.setAdapter(this);
        tabLayout.setViewPager(viewPager);
    }

    /** After the pages changed: the pager and the tab strip show them. */
    public void refreshTabs() {
        notifyDataSetChanged();
        // tabLayout is only set in bindViews, so calling this earlier throws NullPointerException.
        tabLayout.notifyDataSetChanged();
    }

    /** The fragment already shown under the menu's title, or null. */
    public Fragment findFragment(TabMenu menu) {
        // Matches by title using equals. With duplicate titles, the first one wins.
        int index = titles.indexOf(menu.getTitle());
        return index < 0 ? null : fragments.get(index);
    }

    /** The pages become the menus that carry a fragment, titled by the menus. */
    public void setTabMenus(List<TabMenu> menus) {
        clearFragments();
        for (TabMenu menu : menus) {
            if (menu.getFragment() != null) {
                addFragment(menu.getFragment(), menu.getTitle());
            }
        }
        refreshTabs();
    }



    @Override
    public Fragment getItem(int position) {
        // An empty list returns null instead of throwing.
        if (fragments == null || fragments.size() == 0) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass finds or creates the fragment. For a container id of 7 and item id 2, the
        // recorded tag is "android:switcher:7:2".
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentName = fragment.getClass().getSimpleName();
        long id = getItemId(position);
        String tag = makeFragmentTag(container.getId(), id);
        fragmentTags.put(fragmentName, tag);
        return fragment;
    }

    public String getFragmentTag(String fragmentName) {
        return fragmentTags.get(fragmentName);
    }

    public static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException for a position past titles. Titles match fragments only
        // while both lists are filled through addFragment.
        return titles.get(position);
    }

    /**
     * Every page is reported as changed, so notifyDataSetChanged destroys and re-creates each page
     * instead of keeping old ones.
     */
    @Override
    public int getItemPosition(Object object) {
        //使FragmentPagerAdapter的数据能及时刷新
        return PagerAdapter.POSITION_NONE;
    }

    public void clearFragments() {
        // Clears only the two lists. fragmentTags keeps old entries, and the pager is not notified
        // until refreshTabs.
        fragments.clear();
        titles.clear();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public Fragment getFragmentAt(int index) {
        return fragments.get(index);
    }

    public List<Fragment> getFragments() {
        // Returns the live list, not a copy. Changing it directly skips titles and breaks their
        // alignment.
        return fragments;
    }
}

/*
 * Shows one user's medals as a header plus a tabbed pager of medal lists. onCreateContent loads
 * the layout, makes the title bar and status bar transparent, and finds the pager and tab strip.
 * onAfterCreate then reads the UserForm parameter, gives its user id to the presenter, binds a
 * TabPagerAdapter to the pager and tab strip, and asks the presenter to load data. The presenter
 * answers through showMedals, which gives every tab a fragment and then fills the header.
 * onAfterCreate reads the presenter field directly, so getPresenter must already have created it.
 */
package k.i.w.i.m.medal.tab;

import statusbar.StatusBarHelper2;

import medaltab.MedalTabPresenter;
import medaltab.MedalTabView;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.TabPagerAdapter;

import com.app.activity.BaseWidget;
import com.app.model.form.UserForm;
import com.app.model.protocol.MedalsListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.StatusBarHelper;
import com.flyco.tablayout.SlidingTabLayout;
import com.module.medal.R;

import java.util.List;

import k.i.w.i.m.medal.fragment.MedalFragment;

import listener.ClickListener;

import base.BasePresenter2;

public class MedalTabWidget extends BaseWidget implements MedalTabView {
    /**
     * Stays null until onAfterCreate gets a usable UserForm, and every later use checks for null
     * first.
     */
    public TabPagerAdapter tabAdapter;
    public ViewPager pager;
    public SlidingTabLayout tabLayout;
    public MedalTabPresenter presenter;
    /**
     * Replaced by each showMedals call, even when the new list turns out to be null or empty.
     */
    public List<TabMenu> tabs;

    public MedalTabWidget(Context context) {
        super(context);
    }

    public MedalTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedalTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // The top-left view is wired to the shared listener below, which closes the widget.
        setViewOnClick(R.id.view_top_left, clickListener);
    }

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.view_top_left) {
                finish();
            }
        }
    };

    @Override
    public BasePresenter2 getPresenter() {
        // Created on first call only, so later calls return the same presenter that onAfterCreate
        // and showMedals use.
        if (presenter == null) {
            presenter = new MedalTabPresenter(this);
        }
        return presenter;
    }

    public void showUserInfo(MedalsListP data) {
        if (data.getUser_info() != null) {
            displayImageWithCacheable(R.id.iv_avatar, data.getUser_info().getAvatar_url(), -1);
            setText(R.id.tv_name, data.getUser_info().getNickname());
            // The count is written into the text with %d, so its digits appear there; for a count
            // of 12 the string "12" is searched and the span runs from its first index to that
            // index plus 2.
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format("已获得%d枚勋章", data.getUser_info().getMedal_num()));
            // Highlight the medal count inside the summary text
            builder.setSpan(new ForegroundColorSpan(0xFFFFF864),
                    builder.toString().indexOf(String.valueOf(data.getUser_info().getMedal_num())),
                    builder.toString().indexOf(String.valueOf(data.getUser_info().getMedal_num())) + String.valueOf(data.getUser_info().getMedal_num()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes 12 a dp size rather than pixels, and the span covers the same
            // range as the color span.
            builder.setSpan(new AbsoluteSizeSpan(12, true),
                    builder.toString().indexOf(String.valueOf(data.getUser_info().getMedal_num())),
                    builder.toString().indexOf(String.valueOf(data.getUser_info().getMedal_num())) + String.valueOf(data.getUser_info().getMedal_num()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(R.id.tv_desc, builder);
        }

    }


    @Override
    public void showMedals(MedalsListP data) {
        tabs = data.getTabs();
        // Nothing changes for a null or empty tab list, or when the adapter was never built
        // because the parameter was missing; the header is also left untouched then.
        if (tabs == null || tabAdapter == null || tabs.size() == 0) {
            return;
        }
        for (TabMenu tab : tabs) {
            // Reuses a fragment the adapter already holds for this tab, so reloading does not
            // create duplicate pages; otherwise a new MedalFragment gets the tab's url and the
            // presenter's user id.
            Fragment fr = tabAdapter.findFragment(tab);
            if (fr == null) {
                fr = MedalFragment.newInstance(tab.getUrl(), presenter.getUserId());
            }
            tab.setFragment(fr);
        }
        // Set only after the loop, so every tab passed to the adapter already carries its
        // fragment.
        tabAdapter.setTabMenus(tabs);
        showUserInfo(data);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        UserForm param = null;
        // A parameter that is not a UserForm throws on the cast; the error is printed, param stays
        // null, and the widget returns without loading anything.
        try {
            param = (UserForm) getParam();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (param == null) {
            return;
        }
        presenter.setUserId(param.userid);
        tabAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager());
        tabAdapter.bindViews(pager, tabLayout);
        setText(R.id.txt_top_center, "勋章");
        setTextColor(R.id.txt_top_center, getResources().getColor(R.color.white_normal));
        setImageResource(R.id.iv_top_left, R.mipmap.icon_chat_white_back);
        // Comes last, after the user id is set and the adapter is bound, so the showMedals
        // callback finds a non-null adapter.
        presenter.loadData();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_medal_tab);
        // Makes the status bar transparent and switches it to dark mode before the title layout is
        // adjusted.
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent, true);
        StatusBarHelper.setStatusBarDarkMode(getActivity());
        View titleLayout = findViewById(R.id.layout_title);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.picture_color_transparent));
        StatusBarHelper2.getInstance().fitStatusBar(getActivity(), titleLayout);
        // These must be found here, because onAfterCreate binds the adapter to them.
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        pager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public void onDestroy() {
        // The adapter is null when onAfterCreate returned early, so there are no fragments to
        // clear.
        if (tabAdapter != null) {
            tabAdapter.clearFragments();
        }
        super.onDestroy();
    }
}

/*
 * The launcher screen. Before the content is built, it opens the login screen and finishes when no
 * token is saved. Otherwise it reads the flavour, shows the tab bar and selects the first tab.
 * Each tab's fragment is created on first selection, tagged with its index and kept; selectTab
 * hides the others and shows it. It is registered on EventBus between onAfterCreate and onDestroy
 * for the tabs' Integer events.
 */
package k.i.w.i.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.activity.BaseActivity;
import com.app.router.AppRouter;
import com.app.util.SPManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The launcher: a tab bar (home, dynamics, mailbox, me) over the tab's fragment. The "flavour"
 * setting ("rabbit" or "auth") picks the fragments; a tab shows when the flavour has a fragment for it.
 */
public class MainActivity extends BaseActivity {

    /**
     * These values are indexes into TAB_VIEWS, ICONS_NORMAL and ICONS_SELECT, so the three arrays
     * must keep this order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_DYNAMIC = 1;
    public static final int TAB_MAILBOX = 2;
    public static final int TAB_ME = 3;

    private static final int[] TAB_VIEWS = {R.id.tv_tab_home, R.id.tv_tab_dynamic, R.id.tv_tab_mailbox, R.id.tv_tab_me};
    private static final int[] ICONS_NORMAL = {R.mipmap.icon_home_normal, R.mipmap.icon_discovery_normal,
            R.mipmap.icon_mailbox_normal, R.mipmap.icon_person_normal};
    private static final int[] ICONS_SELECT = {R.mipmap.icon_home_select, R.mipmap.icon_discovery_select,
            R.mipmap.icon_mailbox_select, R.mipmap.icon_person_select};

    private boolean auth;
    /**
     * -1 means no tab is selected yet, so the first selectTab always runs.
     */
    private int currentTab = -1;

    /**
     * The fragment of a tab in the flavour, or null for no such tab.
     */
    private Fragment createFragment(int tab) {
        // Each of the four tab indexes returns a fragment in both flavours, so only an index
        // outside 0 to 3 gives null.
        switch (tab) {
            case TAB_HOME:
                return auth ? new k.i.w.i.m.yuanfen_auth.YuanFenTabFragmentRabbitAuth() : new k.i.w.i.m.yuanfen.YuanFenTabFragmentRabbit();
            case TAB_DYNAMIC:
                return auth ? new k.i.w.i.m.dynamiclist_auth.DynamicFragmentRabbitAuth() : new k.i.w.i.m.dynamiclist.DynamicTabFragmentRabbit();
            case TAB_MAILBOX:
                // The mailbox uses the same fragment whatever the flavour.
                return new k.i.w.i.m.chat.auth.list.MailboxFragmentAuth();
            case TAB_ME:
                return auth ? new k.i.w.i.m.person.PersonFragmentViewRabbitAuth() : new k.i.w.i.m.person.PersonFragmentViewRabbit();
            default:
                return null;
        }
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // A missing or empty saved token counts as no session.
        if (TextUtils.isEmpty(SPManager.getInstance().getString("token", ""))) {
            // no session: the login screen comes first
            AppRouter.getInstance().openLogin();
            finish();
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreateContent(savedInstanceState);
        // Only the exact value "auth" picks the auth fragments, and a missing setting falls back
        // to "rabbit".
        auth = "auth".equals(SPManager.getInstance().getString("flavour", "rabbit"));
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        int first = -1;
        for (int tab = 0; tab < TAB_VIEWS.length; tab++) {
            // A fragment already restored under the tab's tag counts. Otherwise a new instance is
            // built just for this test and then dropped.
            boolean in = fragmentOf(tab) != null || createFragment(tab) != null;
            findViewById(TAB_VIEWS[tab]).setVisibility(in ? View.VISIBLE : View.GONE);
            // Every tab starts unselected, so only the chosen one ends up lit.
            updateTab(tab, false);
            if (in && first < 0) {
                first = tab;
            }
        }
        if (first >= 0) {
            selectTab(first);
        }
        // Registration waits until the tabs exist; onDestroy unregisters before the base teardown.
        EventBus.getDefault().register(this);
    }

    /** The tabs' events for their host: 63, the normal me tab's settings entry, opens the general settings. */
    @Subscribe
    public void onEventMainThread(Integer event) {
        if (event == 63) {
            AppRouter.getInstance().openActivity("k.i.w.i.m.assemble.activity.GeneralSettingActivity", null);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        for (int tab = 0; tab < TAB_VIEWS.length; tab++) {
            final int index = tab;
            findViewById(TAB_VIEWS[tab]).setOnClickListener(v -> selectTab(index));
        }
    }

    /** Shows the tab's fragment (created on first use) and hides the others. */
    public void selectTab(int tab) {
        // Tapping the tab that is already shown does nothing.
        if (tab == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Looking the fragment up by tag first reuses one restored after recreation instead of
        // adding a duplicate.
        Fragment target = fragmentOf(tab);
        if (target == null) {
            target = createFragment(tab);
            if (target == null) {
                return;
            }
        }
        FragmentTransaction transaction = fm.beginTransaction();
        for (int other = 0; other < TAB_VIEWS.length; other++) {
            Fragment fragment = fragmentOf(other);
            // Every other tab's fragment that is visible gets hidden, so only the target shows.
            if (other != tab && fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            // The tag lets fragmentOf find this fragment again on later selections.
            transaction.add(R.id.fl_main_content, target, tag(tab));
        }
        // The commit runs at once, so later fragmentOf lookups see the fragment. It also goes
        // through even after the activity state has been saved, though that change can then be
        // lost.
        transaction.commitNowAllowingStateLoss();
        // The previous tab's look is reset only if a tab was selected before.
        if (currentTab >= 0) {
            updateTab(currentTab, false);
        }
        currentTab = tab;
        updateTab(tab, true);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private Fragment fragmentOf(int tab) {
        return getSupportFragmentManager().findFragmentByTag(tag(tab));
    }

    private static String tag(int tab) {
        // For example, tab 2 gets the tag "main_tab_2".
        return "main_tab_" + tab;
    }

    private void updateTab(int tab, boolean selected) {
        TextView view = findViewById(TAB_VIEWS[tab]);
        view.setSelected(selected);
        // The icon sits above the text and is swapped with the selection along with the text
        // color.
        view.setCompoundDrawablesWithIntrinsicBounds(0, selected ? ICONS_SELECT[tab] : ICONS_NORMAL[tab], 0, 0);
        view.setTextColor(ContextCompat.getColor(this,
                selected ? R.color.main_tab_text_select : R.color.main_tab_text_normal));
    }
}

/*
 * Drives the home tab. Each load method fetches one piece of server data, keeps it in a field and
 * calls one view method, and the view can then read the result through the getters. speedType is
 * set by setSpeedType or a successful throw-ball start and cleared by cancelSpeed. Guide flags
 * live in SPManager under keys ending in the signed-in user's id, so each account keeps its own
 * flags.
 */
package home;


import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AppMenusP;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.TelevisionsListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Televisions;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;
import com.app.util.Util;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import base.BasePresenter;
import k.i.w.i.m.recommend.RecommendFragmentRabbit;
import mvp.BaseView;

/** The presenter of the normal home tab: config, top menus, TV news, the first user list, matches and guides. */
public class TelevisionListAdapter extends BasePresenter {
    /** Whether the home tab is in view. */
    public static boolean fragmentVisible;

    private final YuanFenView view;
    /**
     * Stays null until loadHomeConfig succeeds; getThrowBallNotice checks for that.
     */
    private ClientConfigP clientConfig;
    private UserListP userListP;
    /**
     * Replaced only by a non-empty list, so a failed or empty fetch keeps the previous news.
     */
    private List<Televisions> televisions = new ArrayList<>();
    /** The match under way: "video", "audio", "throw_ball" or null. */
    private String speedType;

    public TelevisionListAdapter(YuanFenView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /** The signed-in user (an empty one until it is loaded). */
    public User getUser() {
        User user = getCurrentUser();
        // Returns an empty User when no user is signed in, so the preference keys below never
        // dereference null.
        return user == null ? new User() : user;
    }

    public ClientConfigP getClientConfig() {
        return clientConfig;
    }

    public UserListP getUserListP() {
        return userListP;
    }

    public void loadHomeConfig() {
        ApiProvider.getImageApi().fetchClientConfig(new RequestDataCallback<ClientConfigP>() {
            @Override
            public void dataCallback(ClientConfigP config) {
                // The config is stored before the view is told, so getClientConfig already returns
                // it in refreshCakeAndGuide and showHomeGuide.
                if (checkCallbackData(config, false) && config.isSuccess()) {
                    clientConfig = config;
                    view.refreshCakeAndGuide();
                    view.showHomeGuide();
                }
            }
        });
    }

    public void loadTopMenus() {
        ApiProvider.getImageApi().fetchAppMenus("home", new RequestDataCallback<AppMenusP>() {
            @Override
            public void dataCallback(AppMenusP menus) {
                if (checkCallbackData(menus, false) && menus.isSuccess() && menus.getMenus() != null) {
                    view.showTopMenus(menus.getMenus());
                }
            }
        });
    }

    public void loadTelevisions() {
        ApiProvider.getImageApi().fetchTelevisions("home", new RequestDataCallback<TelevisionsListP>() {
            @Override
            public void dataCallback(TelevisionsListP list) {
                if (checkCallbackData(list, false) && list.isSuccess() && list.getTelevisions() != null
                        && !list.getTelevisions().isEmpty()) {
                    televisions = list.getTelevisions();
                    view.onTelevisionsLoaded();
                }
            }
        });
    }

    public List<Televisions> getTelevisions() {
        return televisions;
    }

    public Televisions getTelevision(int position) {
        return televisions.get(position);
    }

    public void loadUserList() {
        ApiProvider.getRecommendApi().fetchUserList(RecommendFragmentRabbit.filtered("recommend"), null, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP list) {
                if (!checkCallbackData(list, true) || !list.isSuccess()) {
                    // A failure still calls the view, with null, and leaves userListP unchanged.
                    view.onUserListLoaded(null);
                    return;
                }
                userListP = list;
                view.onUserListLoaded(list);
            }
        });
    }

    public String getSpeedType() {
        return speedType;
    }

    public void setSpeedType(String speedType) {
        this.speedType = speedType;
    }

    /** Opens the speed dating of the type ("video" or "audio"). */
    public void startSpeed(String type) {
        // type is appended to the speed-dating route as its type parameter.
        getRouter().openUrl("url://m/speed_dating?type=" + type);
    }

    public void switchSpeedMode(String type) {
        // First clears speedType and posts event 6 through cancelSpeed, then opens the page for
        // the new type.
        cancelSpeed(speedType);
        startSpeed(type);
    }

    public void cancelSpeed(String type) {
        speedType = null;
        // Clears local state only and sends nothing to the server, unlike cancelMatch.
        EventBus.getDefault().post(6);
    }

    public String getThrowBallNotice() {
        return clientConfig == null ? null : clientConfig.getThrow_ball_notice();
    }

    /** Starts a throw-ball match on the server; while one is under way, asks to end it instead. */
    public void startThrowBall() {
        // A tap during a throw-ball match asks to confirm closing it, tagged "close_throw_ball",
        // and does not start another match.
        if ("throw_ball".equals(speedType)) {
            view.showCloseDialog("close_throw_ball", "确定取消扔球匹配吗？");
            return;
        }
        ApiProvider.getImageApi().runAction("throw_ball", String.valueOf(getUser().getId()), (action, payload) -> {
            // Only an "error" value of "0" counts as success; it records the match and posts event
            // 20. Any other value shows error_reason as a toast.
            if ("0".equals(payload.get("error"))) {
                speedType = "throw_ball";
                EventBus.getDefault().post(20);
            } else {
                view.showToast(String.valueOf(payload.get("error_reason")));
            }
        });
    }

    /** Ends the match of the type on the server. */
    public void cancelMatch(String type) {
        // Success posts event 21; a failure is silent. speedType is not changed here.
        ApiProvider.getImageApi().runAction("cancel_match", type, (action, payload) -> {
            if ("0".equals(payload.get("error"))) {
                EventBus.getDefault().post(21);
            }
        });
    }

    public boolean hasShownRedpacketGuide() {
        long last = SPManager.getInstance().getLong("last_show_redpacket_guide_time" + getUser().getId());
        // A stored 0 means the guide was never shown. Otherwise it counts as shown only if the
        // stored time is today, so by this check it may show again on a later day.
        return last != 0 && Util.isToday(last);
    }

    public boolean isTvGuideShown() {
        return SPManager.getInstance().getBoolean("tv_guide_shown" + getUser().getId(), false);
    }

    public void setTvGuideShown(boolean shown) {
        SPManager.getInstance().putBoolean("tv_guide_shown" + getUser().getId(), shown);
    }

    /** The birthday guide shows once on the day. */
    public boolean isBirthdayGuideShown() {
        // Only a stored time that falls on today counts as shown.
        return Util.isToday(SPManager.getInstance().getLong("birthday_guide_time" + getUser().getId()));
    }

    public void markBirthdayGuideShown() {
        // Stores the current wall-clock time, which isBirthdayGuideShown compares with today.
        SPManager.getInstance().putLong("birthday_guide_time" + getUser().getId(), System.currentTimeMillis());
    }
}

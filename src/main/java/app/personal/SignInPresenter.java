/*
 * Backs the personal page's sign-in section: it loads banners, the user with its two menu lists
 * and the daily sign-in list, and it performs a sign-in, reporting each result to a SignInView.
 * The loaded user and sign-in list are cached in fields that MenuAdapter and SignInAdapter read by
 * position, so the adapters show nothing until the matching load succeeds. The is...Clicked and
 * isRedPacketGuideShown checks read the per-user SPManager keys that MenuAdapter's click listener
 * writes.
 */
package app.personal;

import app.net.api.ApiProvider;
import app.net.api.AppRequestApi;
import app.net.api.SystemApi;

import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.AppMenu;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;
import com.app.util.Util;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;

import mvp.BaseView;

public class SignInPresenter extends BasePresenter {

    /**
     * getSignIn and getSignInCount check this for null, because the field takes whatever
     * daily_bonus list the reply carries.
     */
    public List<SignIn> signIns;
    public User user;
    public SignInListP signInList;

    public SignInView view;

    public AppRequestApi model;
    public SystemApi bannerModel;

    public SignInPresenter(SignInView view) {
        this.view = view;
        this.signIns = new ArrayList<>();
        // Starts as an empty reply object, so isSignInComplete can be called before the first
        // load.
        this.signInList = new SignInListP();
        this.model = ApiProvider.getWishApi();
        this.bannerModel = ApiProvider.getImageApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public User getUserOrDefault() {
        if (user == null) {
            return BaseRuntimeData.getInstance().getUser();
        }
        return user;
    }

    public void loadBanners() {
        bannerModel.fetchBanners("profile", new RequestDataCallback<BannerListP>() {
            @Override
            public void dataCallback(BannerListP result) {
                if (checkCallbackData(result, false)) {
                    if (result.getError() == 0) {
                        view.showBanners(result.getBanners());
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 加载个人中心的用户信息
     */
    public void loadUser() {
        model.fetchUserByPair("", "personal_center", new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User reply) {
                if (checkCallbackData(reply, false)) {
                    if (reply.isSuccess()) {
                        user = reply;
                        view.showUser(reply);
                    } else {
                        view.showToast(reply.getError_reason());
                    }
                }
                // Called whatever the outcome, so the view's loading indicator always ends.
                view.requestDataFinish();
            }
        });
    }

    /**
     * 获取指定位置的菜单，没有用户或菜单时返回null
     */
    public AppMenu getMenu(int position) {
        if (user != null && user.getMenus() != null) {
            // The position must be below getMenus().size(), which is the count MenuAdapter
            // reports.
            return user.getMenus().get(position);
        }
        return null;
    }

    public boolean isInvitationClicked() {
        String uid = "m_invitation" + getCurrentUser().getId();
        return SPManager.getInstance().getBoolean(uid, false);
    }

    public List<AppMenu> getMenus() {
        if (user != null && user.getMenus() != null) {
            return user.getMenus();
        }
        // Returns a fresh empty list when nothing is loaded, so callers can call size() without a
        // null check.
        return new ArrayList<>();
    }

    public boolean isNobleClicked() {
        String uid = "m_users_my_noble" + getCurrentUser().getId();
        return SPManager.getInstance().getBoolean(uid, false);
    }

    public boolean isBillsClicked() {
        String uid = "m_products_bills_hasclick" + getCurrentUser().getId();
        return SPManager.getInstance().getBoolean(uid, false);
    }

    public boolean isMountClicked() {
        String uid = "m_products_mount" + getCurrentUser().getId();
        return SPManager.getInstance().getBoolean(uid, false);
    }

    /**
     * 今天是否已显示过红包引导
     *
     * @return true-保存的时间戳是今天
     */
    public boolean isRedPacketGuideShown() {
        String uid = "last_show_redpacket_guide_time" + getCurrentUser().getId();
        long lastShowRedpacketGuideTime = SPManager.getInstance().getLong(uid);
        // Zero means no tasks click was recorded; otherwise the dot stays hidden only while the
        // stored click time is today, so a click made yesterday shows the dot again.
        return lastShowRedpacketGuideTime != 0 && Util.isToday(lastShowRedpacketGuideTime);
    }

    public List<AppMenu> getTopMenus() {
        if (user != null && user.getTop_menus() != null) {
            return user.getTop_menus();
        }
        return new ArrayList<>();
    }

    /**
     * 获取指定位置的顶部菜单，没有用户或菜单时返回null
     */
    public AppMenu getTopMenu(int position) {
        if (user != null && user.getTop_menus() != null) {
            return user.getTop_menus().get(position);
        }
        return null;
    }

    public SignIn getSignIn(int position) {
        // Returns null for negative or too-large positions, for example index 7 on a 7-entry list.
        if (signIns != null && signIns.size() > position && position >= 0) {
            return signIns.get(position);
        }
        return null;
    }

    public int getSignInCount() {
        if (signIns == null) return 0;
        return signIns.size();
    }

    public boolean isSignInComplete() {
        return signInList.isIs_complete();
    }

    public void loadSignInList() {
        model.fetchSignInList(new RequestDataCallback<SignInListP>(false, false, this) {
            @Override
            public void dataCallback(SignInListP result) {
                if (checkCallbackData(result, true)) {
                    if (result.getError() == 0) {
                        // The old list is emptied before the reference moves to the reply's
                        // daily_bonus list, while signInList keeps the whole reply for
                        // isSignInComplete.
                        signIns.clear();
                        signIns = result.getDaily_bonus();
                        signInList = result;
                        view.showSignInList(result);
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    public void signIn() {
        view.showProgress();
        model.fetchSignIn(new RequestDataCallback<SignIn>() {
            @Override
            public void dataCallback(SignIn result) {
                // Ends the progress shown at the start of signIn before any checks, so it also
                // closes on failures.
                view.requestDataFinish();
                if (checkCallbackData(result, true)) {
                    if (result.getError() == 0) {
                        int num = result.getNum();
                        // num is treated as a 1-based position in the loaded list, so num 3 copies
                        // the active icon of index 2; num 0, or a num beyond the list, gives null
                        // and the reply keeps its own icon.
                        SignIn first = getSignIn(num - 1);
                        if (first != null) {
                            result.setActive_icon(first.getActive_icon());
                        }
                        view.showSignIn(result);
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }
}

package com.app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.activity.CoreActivity;
import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.TopicSquare;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import app.net.api.ApiProvider;
import app.net.api.AppNavigator;
import app.net.api.AppService;
import impl.HttpApi;

/**
 * Opens the app's screens: activities with a param, and "url://m/..." addresses.
 * Each area joins its screens here (open methods and ROUTES entries).
 */
public class AppRouter extends HttpApi implements AppNavigator {

    /** Intent extra holding a String param (getParamStr). */
    public static final String EXTRA_PARAM = "param";
    /** Intent extra holding the key of an object param (getParam). */
    private static final String EXTRA_PARAM_ID = "param_id";

    private static final AppRouter INSTANCE = new AppRouter();
    private static final Map<String, Object> PARAMS = new HashMap<>();
    /** url://m/PATH -> what opens it. */
    private static final Map<String, Consumer<Uri>> ROUTES = new HashMap<>();

    /** The activities alive, oldest first (kept by CoreActivity). */
    public static final List<Activity> ACTIVITIES = new ArrayList<>();
    /** Values handed between screens (getValueOf / putValue). */
    private final Map<String, Object> values = new HashMap<>();

    // ROUTES entries are added by the areas whose screens exist (url path without "url://m/").
    static {
        // settings and about us: pages the app has no screen for open in the browser
        ROUTES.put("users/cancel", AppRouter::openWeb);
        ROUTES.put("product_channels/agree", AppRouter::openWeb);
        ROUTES.put("product_channels/privacy", AppRouter::openWeb);
        // me tab menus, 客服, the feed's love stories: web pages of the server
        for (String page : new String[]{"products/bills", "invitation", "tasks", "products/mount", "users/my_noble", "products/diamond",
                "service", "love_stories"}) {
            ROUTES.put(page, AppRouter::openWeb);
        }
        // TV wall: the home tab's TV strip and top menu
        ROUTES.put("television", uri -> INSTANCE.openActivity("z.y.c.television.fuck.TelevisionsActivity", null));
        // relations: me tab menus, the intimacy rule (a web page of the server)
        ROUTES.put("users/dear_friends", uri -> INSTANCE.openActivity("k.i.w.i.m.assemble.activity.DearFriendActivityRabbit", null));
        ROUTES.put("users/blacklist", uri -> INSTANCE.openActivity("k.i.w.i.m.assemble.activity.BlackListActivityRabbit", null));
        ROUTES.put("users/visitors", uri -> INSTANCE.openActivity("k.i.w.i.m.seenwho.SeenWhoActivityKiwi", null));
        ROUTES.put("intimacy/rule", AppRouter::openWeb);
        // my verification and video goddess: their screens; the verification pages are web pages of the server
        ROUTES.put("users/auth", uri -> INSTANCE.openActivity("k.i.w.i.m.assemble.activity.MyAuthActivityRabbit", null));
        ROUTES.put("users/video_goddess", uri -> INSTANCE.openActivity("k.i.w.i.m.assemble.activity.VideoGoddessActivityRabbit", null));
        for (String page : new String[]{"users/real_person", "users/real_name", "users/bind_mobile", "users/cover_video", "users/album"}) {
            ROUTES.put(page, AppRouter::openWeb);
        }
        // family home, group-chat square (me tab menus)
        ROUTES.put("families", uri -> INSTANCE.openFamilyPage());
        ROUTES.put("groups", uri -> INSTANCE.openActivity("k.i.w.i.m.assemble.activity.GroupChatListActivity", null));
        // my guards and who guards me (me tab menu)
        ROUTES.put("guards", uri -> INSTANCE.openActivity("k.i.w.i.m.assemble.activity.GuardActivity", null));
        // live room managers and muted users, the voice room's share card
        ROUTES.put("live/managers", uri -> INSTANCE.openUserManage(uri.getQueryParameter("room_id"), "manger"));
        ROUTES.put("live/banned", uri -> INSTANCE.openUserManage(uri.getQueryParameter("room_id"), "banned"));
        ROUTES.put("voice_room", uri -> INSTANCE.openActivity("com.module.voiceroom.VoiceRoomActivity", uri.getQueryParameter("room_id")));
        // my dynamics (me tab) and a user's dynamics (user detail)
        ROUTES.put("users/dynamics", uri -> {
            if (uri.getQueryParameter("user_id") == null) INSTANCE.openMyDynamic();
            else INSTANCE.openActivity(isAuth() ? "k.i.w.i.m.assemble.auth.UserDynamicActivityAuth"
                    : "k.i.w.i.m.assemble.activity.UserDynamicActivity", uri.getQueryParameter("user_id"));
        });
        // speed dating: the home tab's 视频速配/语音速配 menus
        ROUTES.put("speed_dating", uri -> INSTANCE.openActivity("k.i.w.i.m.speeddating.SpeedDatingActivityRabbit", uri.getQueryParameter("type")));
        // notices on my dynamics (me tab menu)
        ROUTES.put("dynamics/notify", uri -> INSTANCE.openDynamicNotify());
    }

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    /** Opens an "url://m/path?query" address; unknown addresses are logged and ignored. */
    public void openUrl(String url) {
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        Consumer<Uri> route = "url".equals(uri.getScheme()) ? ROUTES.get(path) : null;
        if (route == null) {
            MLog.i("AppRouter", "no screen for " + url);
            return;
        }
        route.accept(uri);
    }

    public void openSettings() {
        openActivity("k.i.w.i.m.assemble.auth.MySettingActivityAuth", null);
    }

    public void openAboutUs() {
        openActivity("k.i.w.i.m.assemble.auth.AboutUsActivityAuth", null);
    }

    /** The system's permission page of the app. */
    public void openPermissionManager() {
        start(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context().getPackageName(), null)));
    }

    /** The other choice of the log-out dialog: 0 leaves the app. */
    public void handleExitSelection(int index) {
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        if (index == 0 && activity != null) {
            activity.finishAffinity();
        }
    }

    public void openProfile(int userId) {
        openActivity("k.i.w.i.m.assemble.activity.EditInfoActivityRabbitAuth", null);
    }

    public void openRealNameAuth() {
        openActivity("k.i.w.i.m.assemble.auth.MyAuthActivityAuth", null);
    }

    /** Real-person verification (a selfie check). */
    public void openRealPersonAuth() {
        openUrl("url://m/users/real_person");
    }

    /** Real-name verification (the ID card) of the given kind ("normal_verify"). */
    public void openRealNameAuth(String type) {
        openUrl("url://m/users/real_name?type=" + type);
    }

    public void openBindMobile() {
        openUrl("url://m/users/bind_mobile");
    }

    public void toCoverVideo() {
        openUrl("url://m/users/cover_video");
    }

    public void toAlbum() {
        openUrl("url://m/users/album");
    }

    /** The image picker for one image; the choice reaches the current screen's onActivityResult with request code 15. */
    public void toSelectAvatar() {
        PictureSelectUtil.selectImage(getCurrentActivity(), 1, 15);
    }

    /** My dynamics, in the flavour's screen. */
    public void openMyDynamic() {
        openActivity(isAuth() ? "k.i.w.i.m.assemble.auth.MineDynamicActivityAuth"
                : "k.i.w.i.m.assemble.activity.MineDynamicActivityRabbit", null);
    }

    /** The publish screen of the flavour (feed, my dynamics). */
    public void openCreatePage() {
        openActivity(isAuth() ? "k.i.w.i.m.assemble.activity.CreateDynamicActivityRabbitAuth"
                : "k.i.w.i.m.assemble.activity.CreateDynamicActivityRabbit", null);
    }

    public static boolean isAuth() {
        return "auth".equals(SPManager.getInstance().getString("flavour", "rabbit"));
    }

    /** A live room's managers (userType "manger") or muted users ("banned"). */
    public void openUserManage(String roomId, String userType) {
        start(intent("k.i.w.i.m.live.UserManageActivity", roomId).putExtra("user_type", userType));
    }

    /** The likes and comments on my dynamics, in the flavour's notice screen. */
    public void openDynamicNotify() {
        openActivity(isAuth() ? "k.i.w.i.m.assemble.auth.DynamicNotifyActivityAuth"
                : "k.i.w.i.m.assemble.activity.DynamicNotifyActivityRabbit", null);
    }

    /** The topic square (dynamics feed header). */
    public void openTopicsList() {
        openActivity("k.i.w.i.m.assemble.activity.TopicSquareListActivityRabbit", null);
    }

    /** The flavour's publish screen on the topic (topic square). */
    public void openCreatePage(TopicSquare topic) {
        openActivity(isAuth() ? "k.i.w.i.m.assemble.activity.CreateDynamicActivityRabbitAuth"
                : "k.i.w.i.m.assemble.activity.CreateDynamicActivityRabbit", topic);
    }

    /** Customer service page of the given type. */
    public void openService(int type) {
        openUrl("url://m/service?type=" + type);
    }

    /** A user's detail page (me tab). */
    public void openUserDetail(int userId) {
        openActivity("k.i.w.i.m.assemble.activity.UserDetailActivityRabbit", String.valueOf(userId));
    }

    /** Full-screen cards of a user list: userList is a UserListP as JSON (type, select_index). */
    public void openUserTransition(String userList) {
        putValue("user_list_key", userList);
        openActivity("k.i.w.i.m.assemble.activity.UserTransitionActivityRabbit", null);
    }

    /** The gifts the user received (user detail). */
    public void openGiftWall(User user) {
        openActivity("k.i.w.i.m.assemble.activity.GiftWallActivity", user);
    }

    /** The user's medals by category (user detail). */
    public void openMedals(int userId) {
        UserForm form = new UserForm();
        form.userid = userId;
        openActivity("k.i.w.i.m.assemble.activity.MedalActivity", form);
    }

    /** The follows / fans / friends page on the tab named "follow_fragment", "fans_fragment" or "friends_fragment". */
    public void openFragment(String name) {
        openActivity("k.i.w.i.m.assemble.activity.RelationshipActivityRabbit", name);
    }

    public void openEditInfo() {
        openActivity("k.i.w.i.m.assemble.activity.EditInfoActivityRabbit", null);
    }

    /** The family rank by day, week and all time. */
    public void openFamilyRank() {
        openActivity("k.i.w.i.m.assemble.activity.FamilyRankActivity", null);
    }

    /** The family home: my family, sign in, search, create, the recommended families. */
    public void openFamilyPage() {
        openActivity("k.i.w.i.m.assemble.activity.FamilyListActivity", null);
    }

    /** The families found by the family code. */
    public void openFamilySearch(String code) {
        openActivity("k.i.w.i.m.assemble.activity.FamilySearchActivity", code);
    }

    /** The notices of the family familyId: exit notices and join applications. */
    public void openFamilyNotice(String familyId) {
        openActivity("k.i.w.i.m.assemble.activity.FamilyNoticeActivity", familyId);
    }

    /**
     * A post's detail with its comments and likes (both flavours): form.dynamicid names the post;
     * the feed's row position goes along and comes back with the like state (request 25).
     */
    public void openDynamicDetail(UserForm form, int position) {
        Intent intent = intent("k.i.w.i.m.assemble.auth.DynamicDetailActivityAuth", form);
        intent.putExtra("ADAPTER_POSITION", position);
        RuntimeData.getInstance().getCurrentActivity().startActivityForResult(intent, 25);
    }

    /** The chat with form's user, in the flavour's chat screen (message list). */
    public void openChat(UserForm form) {
        boolean auth = isAuth();
        if (form.userid == 1) {   // the system's conversation: its messages to me
            openActivity(auth ? "k.i.w.i.m.assemble.auth.SystemChatActivityRabbitAuth"
                    : "k.i.w.i.m.assemble.activity.SystemChatActivityRabbit", null);
            return;
        }
        openActivity(auth ? "k.i.w.i.m.assemble.auth.ChatActivityRabbitAuth"
                : "k.i.w.i.m.assemble.activity.ChatActivityRabbit", form);
    }

    /** The chat with the user userId. */
    public void openChat(int userId) {
        openChat(new UserForm(userId, null, null));
    }

    /** An activity (a dialog-like screen) about the user. */
    public void openDialog(Class<? extends Activity> cls, User user) {
        openActivity(cls, user);
    }

    /** Reports the user to the server; its answer is shown. */
    public void openReport(int userId) {
        ApiProvider.getDialogApi().sendReport(String.valueOf(userId), "", "chat", 0, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                showMessage(reply.getError_reason());
            }
        });
    }

    /** The common words (the chat input's shortcut). */
    public void openShortcut() {
        openActivity("k.i.w.i.m.assemble.activity.CommondWordsActivityRabbit", null);
    }

    /** The quick voice replies and the live room have no screen in the build yet: their addresses are logged. */
    public void openQuickAudio(String action) {
        openUrl("url://m/quick_audio?action=" + action);
    }

    public void openLiveRoom(LiveRoomP liveRoom) {
        openUrl("url://m/live_room");
    }

    /** The router shows its messages as toasts over any screen: it holds no view, and nothing to clear. */
    public void setCurrentView(View view) {
    }

    public void clear() {
    }

    /** A family's group chat. */
    public void openFamilyChat(Family family) {
        GroupChat group = new GroupChat();
        group.id = family.getId();
        group.name = family.getName();
        openGroupChat(group);
    }

    /** A group's conversation. */
    public void openGroupChat(GroupChat group) {
        openActivity("k.i.w.i.m.assemble.activity.GroupChatActivity", group);
    }

    /** The members of a group by sex, to send them gifts (the group's conversation). */
    public void openGroupMembers(GroupChat group) {
        openActivity("k.i.w.i.m.assemble.activity.GroupMembersActivity", group);
    }

    /** url://m/PATH?QUERY in the browser, at the server's /m/PATH?QUERY, with the session's token. */
    private static void openWeb(Uri uri) {
        Uri page = Uri.parse(HttpApi.baseUrl() + "/m" + uri.getPath()).buildUpon().encodedQuery(uri.getEncodedQuery())
                .appendQueryParameter("token", prefs().getString("token", "")).build();
        getInstance().start(new Intent(Intent.ACTION_VIEW, page));
    }

    /** Opens the login screen. */
    public void openLogin() {
        openActivity("com.module.phonelogin.PhoneLoginActivity", null);
    }

    /** One-key (carrier) login: it always fails in this build, the reason is shown. */
    public void startOneKeyLogin() {
        onekey.OneKeyLogin.login(context(), this::showMessage);
    }

    public void openActivity(Class<? extends Activity> cls, Object param) {
        openActivity(cls.getName(), param);
    }

    /** Opens the activity named className; param: a String or an object the screen reads with getParam. */
    public void openActivity(String className, Object param) {
        start(intent(className, param));
    }

    private Intent intent(String className, Object param) {
        Intent intent = new Intent();
        intent.setClassName(context(), className);
        putParam(intent, param);
        return intent;
    }

    private void start(Intent intent) {
        Context from = RuntimeData.getInstance().getCurrentActivity();
        if (from == null) {
            from = context();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /** Puts a param into the intent: a String as is, any other object by key. */
    private static void putParam(Intent intent, Object param) {
        if (param instanceof String) {
            intent.putExtra(EXTRA_PARAM, (String) param);
        } else if (param != null) {
            String key = UUID.randomUUID().toString();
            synchronized (PARAMS) {
                PARAMS.put(key, param);
            }
            intent.putExtra(EXTRA_PARAM_ID, key);
        }
    }

    /** The param put by putParam (the String one when there is no object). */
    public static Object getParam(Intent intent) {
        if (intent == null) {
            return null;
        }
        String key = intent.getStringExtra(EXTRA_PARAM_ID);
        if (key != null) {
            synchronized (PARAMS) {
                return PARAMS.get(key);
            }
        }
        return intent.getStringExtra(EXTRA_PARAM);
    }

    // ----- AppNavigator

    @Override
    public void showToastRes(Context context, int resId, String content) {
        Toast.makeText(context, TextUtils.isEmpty(content) ? context.getString(resId) : content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestRemote(String apiUrl, String requestDataID, String itemClass, int requestID,
                              RequestDataCallback<GeneralResultP> callback) {
        post(apiUrl, callback, GeneralResultP.class, "request_data_id", requestDataID, "item_class", itemClass,
                "request_id", requestID);
    }

    @Override
    public void getGeneralResult(RequestDataCallback<GeneralResultP> callback) {
        post("/app/getGeneralResult", callback, GeneralResultP.class);
    }

    @Override
    public void requestGeneralResult(String key, RequestDataCallback<GeneralResultP> callback) {
        post("/app/requestGeneralResult", callback, GeneralResultP.class, "key", key);
    }

    @Override
    public void requestLegacy(String requestDataID, int requestID, RequestDataCallback<GeneralResultP> callback) {
        post("/app/requestLegacy", callback, GeneralResultP.class, "request_data_id", requestDataID, "request_id", requestID);
    }

    @Override
    public void loadProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback) {
        post("/app/loadProtocolUrls", callback, ProtocolUrlListP.class);
    }

    @Override
    public void initConfig(Context context, AppConfig appConfig, RuntimeData runtimeData) {
        runtimeData.setContext(context.getApplicationContext());
        runtimeData.getAppConfig().mainActivity = appConfig.mainActivity;
    }

    @Override
    public AppService getAppService() {
        return AppServiceImpl.getInstance();
    }

    @Override
    public Object getUserApi() {
        return impl.UserApiImpl.getInstance();
    }

    /** The value put under key; remove: take it out of the store. */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getValueOf(String key, boolean remove) {
        synchronized (values) {
            return (T) (remove ? values.remove(key) : values.get(key));
        }
    }

    @Override
    public String getStringOr(String key, boolean autoEncrypt) {
        Object value = getValueOf(key, false);
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public void setFlags(boolean isMemCache, boolean mapping) {
        // values are always kept in memory: nothing to set
    }

    @Override
    public String getValue(String key) {
        Object value = getValueOf(key, false);
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public void putValue(String key, Object value) {
        synchronized (values) {
            values.put(key, value);
        }
    }

    @Override
    public void locate(RequestDataCallback<Location> callback) {
        callback.dataCallback(RuntimeData.getInstance().getLocation());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getIntentExtra(Intent intent) {
        return (T) getParam(intent);
    }

    @Override
    public String getIntentAction(Intent intent) {
        return intent == null ? null : intent.getAction();
    }

    @Override
    public AppConfig getAppConfig() {
        return RuntimeData.getInstance().getAppConfig();
    }

    @Override
    public AppCompatActivity getCurrentActivity() {
        return RuntimeData.getInstance().getCurrentActivity();
    }

    @Override
    public String getLocalized(String name) {
        Context context = context();
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }

    @Override
    public void dismissLoading() {
        if (getCurrentActivity() instanceof CoreActivity) {
            ((CoreActivity) getCurrentActivity()).hideProgress();
        }
    }

    @Override
    public void setLoadingCancelable(boolean loadingCancelable) {
        if (getCurrentActivity() instanceof CoreActivity) {
            ((CoreActivity) getCurrentActivity()).setProgressCancelable(loadingCancelable);
        }
    }

    @Override
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void openActivityWithTitle(Class<? extends Activity> cls, String parameter) {
        openActivity(cls, parameter);
    }

    @Override
    public void openActivityWithFlag(Class<? extends Activity> cls, String parameter, int flag) {
        Intent intent = intent(cls.getName(), parameter);
        intent.addFlags(flag);
        start(intent);
    }

    @Override
    public void openActivityForResult(Class<? extends Activity> cls, int requestCode) {
        openFormActivity(getCurrentActivity(), cls, null, false, requestCode);
    }

    @Override
    public void openFormWithFlag(Class<? extends Activity> cls, Form form, boolean transparent, int flag) {
        Intent intent = intent(cls.getName(), form);
        intent.addFlags(flag);
        start(intent);
    }

    @Override
    public void openFormForResult(Class<? extends Activity> cls, Form form, int requestCode) {
        openFormActivity(getCurrentActivity(), cls, form, false, requestCode);
    }

    /** Starts the main screen in a new task, the others closed. */
    @Override
    public void restartApp() {
        Intent intent = new Intent(context(), getAppConfig().mainActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context().startActivity(intent);
    }

    @Override
    public void startIntentWithForm(Intent intent, Form form) {
        putParam(intent, form);
        start(intent);
    }

    @Override
    public void finishAll() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Context getAppContext() {
        return context();
    }

    /** Starts cls from activity with the form; for a result when requestCode > 0. */
    @Override
    public void openFormActivity(Activity activity, Class<? extends Activity> cls, Form form, boolean transparent,
                                 int requestCode) {
        if (activity == null) {
            openActivity(cls, form);
            return;
        }
        Intent intent = new Intent(activity, cls);
        putParam(intent, form);
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}

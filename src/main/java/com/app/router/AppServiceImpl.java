/*
 * Implements AppService as one process-wide instance that keeps session data and settings in the
 * preferences from prefs(), sends server calls through the inherited post and send, and reads the
 * user and location from RuntimeData. The token written by saveToken is read by getToken and
 * removed by clearSession, which also drops the cached user that hasBoundPhone checks. Calls for
 * push, third-party login and binding never reach the network: they only log, or answer the
 * callback at once with the error payload from unavailable.
 */
package com.app.router;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import app.net.api.AppService;
import app.net.api.UrlHelper;
import callback.ActionCallback;
import impl.HttpApi;
import impl.UserApiImpl;
import com.alibaba.fastjson.JSONObject;

/**
 * App-wide services: session token and settings (the "app" preferences), server requests, sharing.
 * Push, third-party login and payment SDKs are not in this build: those calls say so.
 */
public class AppServiceImpl extends HttpApi implements AppService {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share one set of state, including the single urlHelper.
     */
    private static final AppServiceImpl INSTANCE = new AppServiceImpl();
    /**
     * One helper per instance, so every getUrlHelper call returns the same object and URLs saved
     * through it stay visible to later callers.
     */
    private final UrlHelper urlHelper = new UrlHelperImpl();

    public static AppServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void setPref(int key, String value) {
        // Integer keys get a "pref_" prefix, so setPref(3, "x") writes "pref_3", and
        // removeSetting("pref_") would clear all of them.
        prefs().edit().putString("pref_" + key, value).apply();
    }

    @Override
    public void requestNotify(boolean disableTransition, RequestDataCallback<Boolean> callback) {
        // Answers synchronously from the system's current notification setting; nothing is asked
        // of the user or the server.
        callback.dataCallback(NotificationManagerCompat.from(context()).areNotificationsEnabled());
    }

    /** Shares the picture through the system's share sheet. */
    @Override
    public void shareContent(ShareB shareB) {
        if (shareB == null || shareB.compress_bitmap == null) {
            return;
        }
        // insertImage copies the bitmap into the shared media store and returns its content URI
        // string, or null when the insert fails, in which case nothing is shared.
        String uri = android.provider.MediaStore.Images.Media.insertImage(context().getContentResolver(),
                shareB.compress_bitmap, "share", null);
        if (uri == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse(uri));
        // The new-task flag lets the chooser start from a context that is not an Activity, where
        // starting without it throws.
        context().startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public boolean hasBoundPhone() {
        User user = RuntimeData.getInstance().getUser();
        // False both when no user is cached, as after clearSession, and when the cached user has
        // no bound mobile.
        return user != null && user.isIs_bind_mobile();
    }

    @Override
    public void loginThirdParty(ThirdLogin thirdLogin, String shareId, ActionCallback actionCallback) {
        // The shareId goes into the reason text, so shareId "x" yields "x is not available in this
        // build".
        actionCallback.onAction("third_login", unavailable(shareId));
    }

    @Override
    public void bindThirdParty(String accessToken, ActionCallback actionCallback) {
        actionCallback.onAction("third_bind", unavailable("third party"));
    }

    private static JSONObject unavailable(String what) {
        JSONObject payload = new JSONObject();
        // Callers get error -1 plus a readable reason, the same shape for login, third-party
        // binding and account binding.
        payload.put("error", -1);
        payload.put("error_reason", what + " is not available in this build");
        return payload;
    }

    @Override
    public void bindAccount(String user, ActionCallback actionCallback) {
        actionCallback.onAction("bind_account", unavailable("account binding"));
    }

    @Override
    public void requestGeneral(RequestDataCallback<GeneralResultP> callback) {
        post("/app/requestGeneral", callback, GeneralResultP.class);
    }

    @Override
    public void requestProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback) {
        post("/app/requestProtocolUrls", callback, ProtocolUrlListP.class);
    }

    @Override
    public void setEnabled(String key, boolean enable) {
        // Unlike setPref, the key is stored exactly as given, with no prefix.
        prefs().edit().putBoolean(key, enable).apply();
    }

    @Override
    public boolean isBound(String shareId) {
        // Reads flags stored under "bound_" plus the id; a missing key reads as false.
        return prefs().getBoolean("bound_" + shareId, false);
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Both null checks matter: the service may be absent, and getActiveNetworkInfo returns
        // null when no network is active.
        return info != null && info.isConnected();
    }

    @Override
    public void submitFeedback(String feedbackId, String content, String extra, String email,
                               RequestDataCallback<GeneralResultP> callback) {
        // The trailing arguments alternate field name and value.
        post("/app/submitFeedback", callback, GeneralResultP.class, "feedback_id", feedbackId, "content", content,
                "extra", extra, "email", email);
    }

    @Override
    public void requestThemes(RequestDataCallback<ClientThemesP> callback) {
        post("/app/requestThemes", callback, ClientThemesP.class);
    }

    @Override
    public void showToast(String content) {
        Toast.makeText(context(), content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getToken() {
        // An empty string, not null, means no token is saved.
        return prefs().getString("token", "");
    }

    @Override
    public void saveToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    @Override
    public void refreshToken() {
        send("/app/refreshToken");
    }

    @Override
    public void clearSession() {
        // Removing the token and the cached user together keeps getToken and hasBoundPhone
        // consistent: afterwards they give "" and false.
        prefs().edit().remove("token").apply();
        RuntimeData.getInstance().setUser(null);
    }

    /** Ends the session on the server and here. */
    @Override
    public void logout() {
        UserApiImpl.getInstance().logout(new RequestDataCallback<BaseProtocol>());
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    @Override
    public boolean isValidPhone(String phone) {
        // matches needs the whole string to fit, so "12345678901" passes while "+8612345678901"
        // fails; null gives false.
        return phone != null && phone.matches("1\\d{10}");
    }

    @Override
    public void showNotification(Notification notification) {
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // Every call uses id 1, so a new notification replaces the one shown before instead of
            // adding another.
            nm.notify(1, notification);
        }
    }

    /** Removes the settings whose key contains the text. */
    @Override
    public void removeSetting(String contain) {
        SharedPreferences.Editor editor = prefs().edit();
        // Removals are staged on the editor and applied once after the loop, so the keys being
        // walked stay fixed; an empty contain matches every key and clears all settings.
        for (String key : prefs().getAll().keySet()) {
            if (key.contains(contain)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    @Override
    public void syncData() {
        send("/app/syncData");
    }

    /** Keeps the user name only; passwords are not stored. */
    @Override
    public void saveCredentials(String userName, String password) {
        prefs().edit().putString("user_name", userName).apply();
    }

    @Override
    public void checkUpdate(boolean disableTransition, RequestDataCallback<UpdateP> callback) {
        post("/app/checkUpdate", callback, UpdateP.class);
    }

    @Override
    public void resetPassword() {
        send("/app/resetPassword");
    }

    @Override
    public void requestPayments(String provider, RequestDataCallback<PaymentsP> callback) {
        post("/app/requestPayments", callback, PaymentsP.class, "provider", provider);
    }

    @Override
    public void requestLocation(RequestDataCallback<Location> callback) {
        // No request is made; the callback gets whatever location RuntimeData holds at that
        // moment.
        callback.dataCallback(RuntimeData.getInstance().getLocation());
    }

    @Override
    public UrlHelper getUrlHelper() {
        return urlHelper;
    }

    @Override
    public void saveLanguage(String language) {
        prefs().edit().putString("language", language).apply();
    }

    // push service: not in this build

    @Override
    public void startService() {
        MLog.i("AppService", "no push service in this build");
    }

    @Override
    public void stopService() {
        MLog.i("AppService", "no push service in this build");
    }

    @Override
    public void initSdk() {
        MLog.i("AppService", "no push or share SDK in this build");
    }

    @Override
    public void setPushConfig(boolean forceUpdate, String userName, String password, String extra) {
        MLog.i("AppService", "no push service in this build");
    }

    @Override
    public void saveAlias(String user) {
        // Kept in preferences even though no push service runs in this build.
        prefs().edit().putString("push_alias", user).apply();
    }
}

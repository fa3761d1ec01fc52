/*
 * Declares the app-level services the rest of the app calls: preferences and settings, login and
 * account binding, tokens and stored credentials, feedback, themes, payments, location, update
 * checks, notifications, and startService/stopService. Most requests return nothing and deliver
 * their result later through a RequestDataCallback or an ActionCallback. A few queries, such as
 * hasBoundPhone, isBound, isNetworkAvailable, getToken and isValidPhone, answer directly.
 */
package app.net.api;

import android.app.Notification;

import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.ThirdLogin;

import callback.ActionCallback;

public interface AppService {
    /**
     * Preference keys here are ints, while setEnabled and removeSetting take String keys.
     */
    void setPref(int key, String value);

    void requestNotify(boolean disableTransition, RequestDataCallback<Boolean> callback);

    void shareContent(ShareB shareB);

    boolean hasBoundPhone();

    void loginThirdParty(ThirdLogin thirdLogin, String shareId, ActionCallback actionCallback);

    void requestGeneral(RequestDataCallback<GeneralResultP> callback);

    void requestProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback);

    void setEnabled(String key, boolean enable);

    boolean isBound(String shareId);

    boolean isNetworkAvailable();

    void submitFeedback(String feedbackId, String content, String extra, String email, RequestDataCallback<GeneralResultP> callback);

    void requestThemes(RequestDataCallback<ClientThemesP> callback);

    void showToast(String content);

    String getToken();

    void stopService();

    void syncData();

    void saveCredentials(String userName, String password);

    void checkUpdate(boolean disableTransition, RequestDataCallback<UpdateP> callback);

    void resetPassword();

    void refreshToken();

    void setPushConfig(boolean forceUpdate, String userName, String password, String extra);

    void bindThirdParty(String accessToken, ActionCallback actionCallback);

    void requestPayments(String provider, RequestDataCallback<PaymentsP> callback);

    void startService();

    void initSdk();

    void requestLocation(RequestDataCallback<Location> callback);

    void clearSession();

    void removeSetting(String contain);

    /**
     * Gives the UrlHelper that resolves a URL type to a string.
     */
    UrlHelper getUrlHelper();

    void saveToken(String token);

    void saveLanguage(String username);

    void saveAlias(String user);

    void bindAccount(String user, ActionCallback actionCallback);

    void showNotification(Notification notification);

    void logout();

    boolean isValidPhone(String phone);
}

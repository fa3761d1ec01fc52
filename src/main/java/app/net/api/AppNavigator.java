/*
 * Declares one app-wide service contract covering several jobs: starting and finishing activities
 * and forms, user feedback (toasts, messages and the loading dialog), a key-value store, config
 * and location lookups, and remote requests. Request results are not returned; they go to a
 * RequestDataCallback typed with the protocol class the call yields.
 */
package app.net.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.bean.Location;

/**
 * 导航与应用数据访问服务。
 */
public interface AppNavigator {

    void showToastRes(Context context, int resId, String content);

    void requestRemote(String apiUrl, String requestDataID, String itemClass, int requestID, RequestDataCallback<GeneralResultP> callback);

    /** 请求 {@link GeneralResultP}。 */
    void getGeneralResult(RequestDataCallback<GeneralResultP> callback);

    void requestGeneralResult(String key, RequestDataCallback<GeneralResultP> callback);

    void initConfig(Context context, AppConfig appConfig, RuntimeData runtimeData);

    /** 取当前域服务。 */
    AppService getAppService();

    /** The session object that ApiProvider.getSessionApi() hands out (an impl.UserApiImpl). */
    Object getUserApi();

    <T> T getValueOf(String key, boolean brackets);

    String getStringOr(String key, boolean autoEncrypt);

    void setFlags(boolean isMemCache, boolean mapping);

    String getValue(String key);

    /**
     * putValue takes any Object, but getValue is typed String, so a non-String value cannot come
     * back through these two signatures as the same object.
     */
    void putValue(String key, Object value);

    /** 取当前位置。 */
    void locate(RequestDataCallback<Location> getLocationResult);

    /** 取 {@code Intent} 值。 */
    <T> T getIntentExtra(Intent intent);

    String getIntentAction(Intent intent);

    AppConfig getAppConfig();

    /** 取实时 Activity。 */
    AppCompatActivity getCurrentActivity();

    @Deprecated
    void requestLegacy(String requestDataID, int requestID, RequestDataCallback<GeneralResultP> callback);

    void loadProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback);

    String getLocalized(String name);

    void dismissLoading();

    void setLoadingCancelable(boolean loadingCancelable);

    void finishActivity(Activity activity);

    /**
     * Every open method is bounded to Class<? extends Activity>, so passing a class that is not an
     * Activity fails at compile time.
     */
    void openActivityWithTitle(Class<? extends Activity> cls, String parameter);

    void openActivityWithFlag(Class<? extends Activity> cls, String parameter, int flag);

    void openActivityForResult(Class<? extends Activity> cls, int requestCode);

    void openFormWithFlag(Class<? extends Activity> cls, Form form, boolean transparent, int flag);

    void openFormForResult(Class<? extends Activity> cls, Form form, int requestCode);

    void restartApp();

    void startIntentWithForm(Intent intent, Form form);

    void finishAll();

    void showMessage(String message);

    Context getAppContext();

    /**
     * Unlike openFormForResult, this takes the launching Activity explicitly, together with the
     * transparent flag and requestCode.
     */
    void openFormActivity(Activity activity, Class<? extends Activity> cls, Form form, boolean transparent, int requestCode);
}

package impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;
import com.app.router.AppRouter;
import com.app.router.AppServiceImpl;

import media.MediaStateManager;

/** The session: the signed-in user kept in RuntimeData, its token in the "app" preferences. */
public class UserApiImpl {
    private static final UserApiImpl INSTANCE = new UserApiImpl();

    public static UserApiImpl getInstance() {
        return INSTANCE;
    }

    /** The token whose user was last fetched: a refused one is not asked again. */
    private String fetchedFor;

    /** The session's user from the server, waited for; null without a session or when the server refuses it. */
    public User fetchSessionUser() {
        String token = HttpApi.prefs().getString("token", "");
        if (token.isEmpty() || token.equals(fetchedFor)) {
            return null;
        }
        fetchedFor = token;
        return WishApiImpl.getInstance().awaitUser("/app/fetchSelfUser");
    }

    public void saveUser(User user) {
        RuntimeData.getInstance().setUser(user);
    }

    /** Ends the session: the server drops the token, then the token and the user are dropped here. */
    public void logout(RequestDataCallback<BaseProtocol> callback) {
        WishApiImpl.getInstance().post("/app/logout", new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                AppServiceImpl.getInstance().clearSession();
                callback.dataCallback(reply);
            }
        }, BaseProtocol.class);
    }

    /** Starts the page with the intent flags given. */
    public void openPage(Class<? extends Activity> page, int flags) {
        Context context = HttpApi.context();
        context.startActivity(new Intent(context, page).addFlags(flags | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The chat with form's user. */
    public void openChat(UserForm form) {
        AppRouter.getInstance().openChat(form);
    }

    /** True while the app records, plays or calls (no video then). */
    public boolean isBusy() {
        return MediaStateManager.getInstance().isBusy();
    }

    /** True in the auth flavour. */
    public boolean isAuthed() {
        return AppRouter.isAuth();
    }
}

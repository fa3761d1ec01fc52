package user;

import android.view.View;

import com.app.model.protocol.bean.User;

import app.net.api.ApiProvider;

/** Keeps a user sent by the server as the session's user. */
public class UserHelper {
    public static void updateUser(View view, User user) {
        ApiProvider.getSessionApi().saveUser(user);
    }
}

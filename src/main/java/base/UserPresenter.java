package base;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

import java.util.Collections;
import java.util.Map;

import app.net.api.ApiProvider;
import mvp.BaseView;

/**
 * Presenter of the signed-in user's own screens (profile, verification, video goddess): loads the
 * user, changes its fields and uploads its avatar on the server, and keeps the user as last answered.
 */
public abstract class UserPresenter<V extends BaseView> extends BasePresenter {
    protected final V view;
    protected User user;

    protected UserPresenter(V view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public User getUser() {
        return user;
    }

    /** Fetches the signed-in user; it reaches onUser. */
    public void loadUser() {
        ApiProvider.getWishApi().fetchSelfUser(callback(false));
    }

    /** Changes the user's fields (nickname, monologue, birthday, avatar_url); the changed user reaches onUpdated. */
    public void updateUser(Map<String, String> params) {
        ApiProvider.getWishApi().updateUserByParams(params, callback(true));
    }

    /** Uploads the image at path; its address reaches onAvatarUploaded. */
    public void uploadAvatar(String path) {
        ApiProvider.getImageApi().uploadProgress(path, "avatar", (url, reply) -> {
            if (TextUtils.isEmpty(url)) {
                view.showToast((String) reply.get("error_reason"));
            } else {
                onAvatarUploaded(url);
            }
        }, null);
    }

    /** By default the uploaded image becomes the user's avatar at once. */
    protected void onAvatarUploaded(String url) {
        updateUser(Collections.singletonMap("avatar_url", url));
    }

    private RequestDataCallback<User> callback(final boolean update) {
        return new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User reply) {
                if (!checkCallbackData(reply, true)) {
                    return;
                }
                if (!reply.isSuccess()) {
                    view.showToast(reply.getError_reason());
                } else {
                    user = reply;
                    if (update) {
                        onUpdated(reply);
                    } else {
                        onUser(reply);
                    }
                }
            }
        };
    }

    protected abstract void onUser(User user);

    protected void onUpdated(User user) {
        onUser(user);
    }
}

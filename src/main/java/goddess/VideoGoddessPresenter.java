package goddess;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;

import app.net.api.ApiProvider;
import base.UserPresenter;

/** The video goddess application: the user's requirements, the avatar upload and the application. */
public class VideoGoddessPresenter extends UserPresenter<VideoGoddessView> {
    public VideoGoddessPresenter(VideoGoddessView view) {
        super(view);
    }

    public void getUserInfo() {
        loadUser();
    }

    @Override
    protected void onUser(User user) {
        view.onUserInfo(user);
    }

    @Override
    protected void onUpdated(User user) {
        view.refreshAvatarStatus();
    }

    public void submitVideoGoddess() {
        ApiProvider.getWishApi().sendBase("video_goddess", new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (!checkCallbackData(reply, true)) {
                    return;
                }
                if (!reply.isSuccess()) {
                    view.showToast(reply.getError_reason());
                } else {
                    // The user is fetched again, so that a second tap finds the application under review.
                    loadUser();
                    view.onVideoSubmitted(reply);
                }
            }
        });
    }
}

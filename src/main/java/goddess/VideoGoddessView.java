package goddess;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;

import mvp.BaseView;

public interface VideoGoddessView extends BaseView {

    void onUserInfo(User user);

    /** The uploaded avatar is the user's now. */
    void refreshAvatarStatus();

    void onVideoSubmitted(BaseProtocol baseProtocol);
}

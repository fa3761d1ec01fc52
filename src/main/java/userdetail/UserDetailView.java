package userdetail;

import com.app.model.protocol.bean.User;

import mvp.BaseView;

/** User detail: the user, the album and the dynamics as they arrive, the follow state. */
public interface UserDetailView extends BaseView {

    void showUser(User user);

    void showAlbums();

    void showDynamics();

    void showFollow(boolean following);
}

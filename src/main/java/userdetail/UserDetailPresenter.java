/*
 * Loads one user's profile and, once it arrives, that user's album and dynamics, keeping them for
 * the view to read; it also toggles following and opens a chat. Every later request takes the
 * user's id from the stored user, so loadUser must succeed before albums, dynamics, follow or chat
 * can work.
 */
package userdetail;

import android.text.TextUtils;

import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AlbumListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import app.net.api.AppRequestApi;
import base.BasePresenter;
import dynamic.TelevisionListAdapter;

/** A user's detail: the stored user (the server records the visit), album, dynamics, follow. */
public class UserDetailPresenter extends BasePresenter implements TelevisionListAdapter {
    /** submitByType content type that toggles following. */
    private static final int TYPE_FOLLOW = 1;

    private final UserDetailView iView;
    /**
     * The same request object serves album, dynamics and follow; only the user itself comes from
     * the recommend API.
     */
    private final AppRequestApi api = ApiProvider.getWishApi();
    private final List<Album> albums = new ArrayList<>();
    private final List<Dynamic> dynamics = new ArrayList<>();
    private User user;

    public UserDetailPresenter(UserDetailView iView) {
        this.iView = iView;
    }

    @Override
    public UserDetailView getIView() {
        return iView;
    }

    public User getUser() {
        return user;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    @Override
    public Dynamic getDynamic(int position) {
        return dynamics.get(position);
    }

    @Override
    public List<Dynamic> getDynamics() {
        return dynamics;
    }

    /** Loads the user, then its album and its dynamics. */
    public void loadUser(String userId) {
        ApiProvider.getRecommendApi().fetchUser(userId, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User reply) {
                // A failed or empty reply keeps any earlier user and shows the server's reason if
                // it gave one.
                if (!checkCallbackData(reply, true) || !reply.isSuccess()) {
                    showReason(reply);
                    return;
                }
                // The user is stored before the two loads start, as both read its id; their
                // replies may come back in either order.
                user = reply;
                iView.showUser(user);
                loadAlbums();
                loadDynamics();
            }
        });
    }

    private void loadAlbums() {
        api.fetchAlbumList(String.valueOf(user.getId()), new RequestDataCallback<AlbumListP>() {
            @Override
            public void dataCallback(AlbumListP reply) {
                // A reply without albums leaves the old list and the view untouched rather than
                // clearing them.
                if (checkCallbackData(reply, false) && reply.isSuccess() && reply.getAlbums() != null) {
                    albums.clear();
                    albums.addAll(reply.getAlbums());
                    iView.showAlbums();
                }
            }
        });
    }

    private void loadDynamics() {
        DynamicListP request = new DynamicListP();
        // The request carries only an address built from the user's id.
        request.url = "url://m/users/dynamics?user_id=" + user.getId();
        api.fetchDynamicList(request, new RequestDataCallback<DynamicListP>() {
            @Override
            public void dataCallback(DynamicListP reply) {
                if (checkCallbackData(reply, false) && reply.isSuccess() && reply.getDynamics() != null) {
                    dynamics.clear();
                    dynamics.addAll(reply.getDynamics());
                    iView.showDynamics();
                }
            }
        });
    }

    /** Follows the user, or stops following; the server's state is shown. */
    public void changeFollow() {
        // Nothing to follow until loadUser has stored a user.
        if (user == null) return;
        api.submitByType(String.valueOf(user.getId()), TYPE_FOLLOW, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    // On success the stored flag is inverted, matching a request that toggles the
                    // server's state.
                    user.setFollowing(!user.isFollowing());
                    iView.showFollow(user.isFollowing());
                }
                // Runs on success too, so any message the server sends with a successful toggle is
                // also shown.
                showReason(reply);
            }
        });
    }

    public void openChat() {
        if (user != null) {
            getRouter().openChat(new UserForm(user.getId(), user.getNickname(), user.getAvatar_url()));
        }
    }

    private void showReason(BaseProtocol reply) {
        // Null replies and empty reasons show nothing.
        if (reply != null && !TextUtils.isEmpty(reply.getError_reason())) {
            iView.showToast(reply.getError_reason());
        }
    }
}

package seenwholist;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import base.BasePresenter;
import mvp.BaseView;

/**
 * One user list of the me tab, page by page from the server: its type names it ("visitors" who
 * viewed me, "follow", "fans", "friends", "dear_friends", "blacklist"). A row's action follows or
 * unfollows its user; on the blacklist it takes the user off.
 */
public class SeenWhoPresenter extends BasePresenter {
    /** submitByType content types: toggle following, toggle the blacklist. */
    private static final int TYPE_FOLLOW = 1;
    private static final int TYPE_BLACK = 2;
    private final SeenWhoView view;
    private final String type;
    private final List<User> users = new ArrayList<>();
    /** The last page received (an empty one before the first). */
    private UserListP listPage = new UserListP();

    public SeenWhoPresenter(SeenWhoView view) {
        this(view, "visitors");
    }

    public SeenWhoPresenter(SeenWhoView view, String type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public boolean isBlacklist() {
        return "blacklist".equals(type);
    }

    public UserListP getListPage() {
        return listPage;
    }

    public int getCount() {
        return users.size();
    }

    public User getUser(int position) {
        return users.get(position);
    }

    public void loadFirstPage() {
        load(null);
    }

    public void loadNextPage() {
        load(listPage);
    }

    private void load(final UserListP previous) {
        ApiProvider.getRecommendApi().fetchUserList(type, previous, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    if (previous == null) {
                        users.clear();
                    }
                    listPage = reply;
                    if (reply.getUsers() != null) {
                        users.addAll(reply.getUsers());
                    }
                } else if (reply != null) {
                    view.showToast(reply.getError_reason());
                }
                view.onDataUpdated(users.isEmpty(), -1);
            }
        });
    }

    /** The row's button: follows or unfollows its user, or takes the user off the blacklist (and out of the list). */
    public void onUserAction(int position) {
        final User user = users.get(position);
        ApiProvider.getWishApi().submitByType(String.valueOf(user.getId()), isBlacklist() ? TYPE_BLACK : TYPE_FOLLOW,
                new RequestDataCallback<BaseProtocol>() {
                    @Override
                    public void dataCallback(BaseProtocol reply) {
                        if (checkCallbackData(reply, true) && reply.isSuccess()) {
                            if (isBlacklist()) {
                                users.remove(user);
                            } else {
                                user.setFollowing(!user.isFollowing());
                            }
                            view.onDataUpdated(users.isEmpty(), isBlacklist() ? -1 : users.indexOf(user));
                        }
                        if (reply != null) {
                            view.showToast(reply.getError_reason());
                        }
                    }
                });
    }

    /** The row's user detail page. */
    public void openUser(int position) {
        getRouter().openUserDetail(users.get(position).getId());
    }
}

package transition;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.net.api.ApiProvider;
import base.BasePresenter;
import mvp.BaseView;

/**
 * The presenter of the full-screen user cards: the users handed over by a home list, the next
 * pages of that list from the server, follow and the call guide.
 */
public class TelevisionListAdapter extends BasePresenter {
    /** submitByType content type that toggles following. */
    private static final int TYPE_FOLLOW = 1;
    private static final String GUIDE_SHOWN = "user_transition_guide_shown";

    private final TransitionCallback callback;
    private final List<User> users = new ArrayList<>();
    private final Set<Integer> callGuideShown = new HashSet<>();
    /** The user each page showed: a page keeps it when more users arrive. */
    private final Map<Integer, User> pageUsers = new HashMap<>();
    /** The first page of the pass the cards start in (the widget starts there plus select_index). */
    private int firstPage;
    private UserListP userList = new UserListP();
    private boolean loading;

    public TelevisionListAdapter(TransitionCallback callback) {
        this.callback = callback;
    }

    @Override
    public BaseView getIView() {
        return callback;
    }

    /** Takes the list handed over as JSON (a UserListP with its type and select_index). */
    public void parseUserList(String data) {
        userList = new Gson().fromJson(data, UserListP.class);
        users.clear();
        if (userList.getUsers() != null) {
            users.addAll(userList.getUsers());
        }
        firstPage = Integer.MAX_VALUE / 2 / users.size() * users.size();
    }

    public UserListP getUserList() {
        return userList;
    }

    public List<User> getUsers() {
        return users;
    }

    /** The user of a page; pages loop over the users from the first page on, and keep the user they showed. */
    public User getUser(int position) {
        if (!pageUsers.containsKey(position)) {
            pageUsers.put(position, users.get(Math.floorMod(position - firstPage, users.size())));
        }
        return pageUsers.get(position);
    }

    public boolean isLastPage() {
        return userList.isLastPaged();
    }

    /** Adds the list's next page from the server. */
    public void loadMore() {
        if (loading) {
            return;
        }
        loading = true;
        UserListP previous = new UserListP();
        previous.current_page = userList.current_page;
        ApiProvider.getRecommendApi().fetchUserList(userList.type, previous, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP reply) {
                loading = false;
                if (checkCallbackData(reply, false) && reply.isSuccess()) {
                    reply.type = userList.type;
                    userList = reply;
                    if (reply.getUsers() != null) {
                        users.addAll(reply.getUsers());
                    }
                    callback.onDataRefresh(false);
                }
            }
        });
    }

    /** Follows the user of the page; the server's answer is shown. */
    public void follow(final int position) {
        final User user = getUser(position);
        ApiProvider.getWishApi().submitByType(String.valueOf(user.getId()), TYPE_FOLLOW, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    callback.onFollowClick(position);
                    EventBus.getDefault().post(user);
                } else if (reply != null) {
                    callback.showToast(reply.getError_reason());
                }
            }
        });
    }

    /** The swipe guide shows once. */
    public boolean isShowGuide() {
        return !SPManager.getInstance().getBoolean(GUIDE_SHOWN, false);
    }

    public void markGuideShown() {
        SPManager.getInstance().putBoolean(GUIDE_SHOWN, true);
    }

    public boolean isCallGuideShown(User user) {
        return callGuideShown.contains(user.getId());
    }

    public void addCallGuideShown(User user) {
        callGuideShown.add(user.getId());
    }

    /** Tells the server that the call guide of the user was shown. */
    public void reportCallGuide(String userId) {
        ApiProvider.getImageApi().reportAction(String.valueOf(getCurrentUser().getId()), "call_guide", userId,
                new RequestDataCallback<BaseProtocol>() {
                    @Override
                    public void dataCallback(BaseProtocol reply) {
                    }
                });
    }
}

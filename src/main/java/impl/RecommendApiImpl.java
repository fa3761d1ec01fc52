/*
 * User and follow-list requests each become one call of the inherited post with the path, the
 * callback, the reply class and then alternating key and value. The methods return nothing, so
 * replies reach callers only through their callbacks. Keys here are in snake case, such as
 * "user_id", "dynamic_id" and "live_id". List objects travel whole under the short key "p".
 */
package impl;

import app.net.api.UserApi;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

/** UserApi over HTTP: each call posts to /user/<method name>. */
public class RecommendApiImpl extends HttpApi implements UserApi {
    /**
     * Created once at class initialisation; getInstance hands back this object on each call.
     */
    private static final RecommendApiImpl INSTANCE = new RecommendApiImpl();

    public static RecommendApiImpl getInstance() {
        return INSTANCE;
    }

    public void fetchUser(String user_id, RequestDataCallback<User> callback) { post("/user/fetchUser", callback, User.class, "user_id", user_id); }
    /**
     * The UserListP passed in goes whole under "p", and the reply is read as the same type.
     */
    public void fetchFollowing(UserListP p, RequestDataCallback<UserListP> callback) { post("/user/fetchFollowing", callback, UserListP.class, "p", p); }
    public void updateDynamics(String dynamic_id, DynamicListP p, RequestDataCallback<DynamicListP> callback) { post("/user/updateDynamics", callback, DynamicListP.class, "dynamic_id", dynamic_id, "p", p); }
    public void fetchFans(UserListP p, RequestDataCallback<UserListP> callback) { post("/user/fetchFans", callback, UserListP.class, "p", p); }
    public void fetchFansPage(UserListP p, RequestDataCallback<UserListP> callback) { post("/user/fetchFansPage", callback, UserListP.class, "p", p); }
    /**
     * No key/value pairs are sent, so which list is returned is set by the path alone.
     */
    public void fetchBlacklist(RequestDataCallback<UserListP> callback) { post("/user/fetchBlacklist", callback, UserListP.class); }
    public void fetchDynamics(RequestDataCallback<DynamicListP> callback) { post("/user/fetchDynamics", callback, DynamicListP.class); }
    public void fetchFollowers(RequestDataCallback<UserListP> callback) { post("/user/fetchFollowers", callback, UserListP.class); }
    public void fetchFollowersPage(UserListP p, RequestDataCallback<UserListP> callback) { post("/user/fetchFollowersPage", callback, UserListP.class, "p", p); }
    public void fetchLiveRooms(RequestDataCallback<LiveRoomP> callback) { post("/user/fetchLiveRooms", callback, LiveRoomP.class); }
    /**
     * The live id is a String under "live_id", followed by the whole LiveRoomP under "p".
     */
    public void fetchLiveRoom(String live_id, LiveRoomP p, RequestDataCallback<LiveRoomP> callback) { post("/user/fetchLiveRoom", callback, LiveRoomP.class, "live_id", live_id, "p", p); }
    /**
     * type is a free String passed on unchecked, followed by the list object under "p".
     */
    public void fetchUserList(String type, UserListP p, RequestDataCallback<UserListP> callback) { post("/user/fetchUserList", callback, UserListP.class, "type", type, "p", p); }
}

/*
 * Declares user-related calls. Each returns void and delivers a User, UserListP, DynamicListP or
 * LiveRoomP through its RequestDataCallback. Several calls also take an instance of the list type
 * they yield, passed in next to the callback.
 */
package app.net.api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

/** 用户 API。 */
public interface UserApi {
    void fetchUser(String user_id, RequestDataCallback<User> callback);
    void fetchFollowing(UserListP p, RequestDataCallback<UserListP> callback);
    void updateDynamics(String dynamic_id, DynamicListP p, RequestDataCallback<DynamicListP> callback);
    /**
     * Same parameter and callback types as fetchFansPage. fetchFollowing and fetchFollowersPage
     * match each other the same way, so a mix-up between either pair still compiles.
     */
    void fetchFans(UserListP p, RequestDataCallback<UserListP> callback);
    void fetchFansPage(UserListP p, RequestDataCallback<UserListP> callback);
    void fetchBlacklist(RequestDataCallback<UserListP> callback);
    void fetchDynamics(RequestDataCallback<DynamicListP> callback);
    void fetchFollowers(RequestDataCallback<UserListP> callback);
    void fetchFollowersPage(UserListP p, RequestDataCallback<UserListP> callback);
    void fetchLiveRooms(RequestDataCallback<LiveRoomP> callback);
    void fetchLiveRoom(String live_id, LiveRoomP p, RequestDataCallback<LiveRoomP> callback);
    void fetchUserList(String type, UserListP p, RequestDataCallback<UserListP> callback);
}

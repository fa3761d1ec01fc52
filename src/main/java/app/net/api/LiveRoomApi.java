/*
 * Declares the requests for live rooms: barrage, gifts, wishes, room chats and details, user
 * lists, forbidden users, fights and room info updates. Every method returns nothing and delivers
 * its answer through a RequestDataCallback typed with the protocol class it expects. Room ids are
 * a String in some methods and an int in others, so callers must pass the form each signature
 * names.
 */
package app.net.api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.RoomChatListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.WishChildP;
import com.app.model.protocol.WishP;
import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.LiveUser;
import com.app.model.protocol.bean.LiveUserListP;
import com.app.model.protocol.bean.RecommendHot;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.Wish;

public interface LiveRoomApi {
    void sendLiveBarrage(String userId, String name, String roomId, String content, RequestDataCallback<BarrageMessage> callback);

    void getRecommendHot(String payload, int roomId, RequestDataCallback<RecommendHot> callback);

    void getForbiddenByName(String name, String roomId, RequestDataCallback<Forbidden> callback);

    /**
     * Takes a Wish bean but gets a WishP back, unlike getWishByName, which takes a name and a room
     * id.
     */
    void getWish(Wish wish, RequestDataCallback<WishP> callback);

    /**
     * Takes a GiftListP and returns a GiftListP through the callback. The same in-and-out shape
     * recurs in getLiveUsers, saveUserList, saveUsers, updateUsers, updateLiveRoomInfo and
     * getLiveUserList.
     */
    void getGifts(GiftListP giftListP, RequestDataCallback<GiftListP> callback);

    void getRoomChats(String roomId, RequestDataCallback<RoomChatListP> callback);

    void getRoomByTitle(String title, RequestDataCallback<Room> callback);

    void getBaseByIds(int id1, int id2, RequestDataCallback<BaseProtocol> callback);

    void getBaseByCount(String name, int roomId, RequestDataCallback<BaseProtocol> callback);

    void getGeneralByName(String name, RequestDataCallback<GeneralResultP> callback);

    void getUserList(String userId, String roomId, RequestDataCallback<UserListP> callback);

    void getLiveUsers(LiveUserListP liveUserListP, RequestDataCallback<LiveUserListP> callback);

    void saveUserList(String name, UserListP userListP, RequestDataCallback<UserListP> callback);

    void sendGeneralRequest(String name, String roomId, String payload, RequestDataCallback<GeneralResultP> callback);

    void saveUsers(String userId, UserListP userListP, RequestDataCallback<UserListP> callback);

    void getUserInfo(String userId, int roomId, RequestDataCallback<User> callback);

    void updateUsers(String name, UserListP userListP, RequestDataCallback<UserListP> callback);

    void getBaseInfo(int type, int roomId, RequestDataCallback<BaseProtocol> callback);

    /**
     * The rank is an int, not a user or room id; sendBase and getLiveFightById pair it with an int
     * roomId.
     */
    void getLiveUser(int rank, RequestDataCallback<LiveUser> callback);

    void queryGeneralResult(String roomId, RequestDataCallback<GeneralResultP> callback);

    /**
     * Takes no argument besides the callback, as do getBase, getUsers, getRoomFirst and
     * getWishChild.
     */
    void getLiveRoom(RequestDataCallback<LiveRoomP> callback);

    void getBase(RequestDataCallback<BaseProtocol> callback);

    void updateLiveRoomInfo(LiveRoomP liveRoomP, RequestDataCallback<LiveRoomP> callback);

    void getUsers(RequestDataCallback<UserListP> callback);

    void getRoomFirst(RequestDataCallback<Room> callback);

    void postBase(String roomId, String userId, String payload, RequestDataCallback<BaseProtocol> callback);

    void getRoomByIds(String name, String roomId, RequestDataCallback<Room> callback);

    /**
     * Takes the room id as an int, while getForbiddenByName takes it as a String; both return
     * Forbidden.
     */
    void getForbidden(String name, int roomId, RequestDataCallback<Forbidden> callback);

    void postGeneralResult(String name, String roomId, RequestDataCallback<GeneralResultP> callback);

    void getRoomDetail(String name, RequestDataCallback<Room> callback);

    void sendBase(int rank, int roomId, String payload, RequestDataCallback<BaseProtocol> callback);

    void getRoomInfo(String userId, RequestDataCallback<Room> callback);

    void getWishByName(String name, String roomId, RequestDataCallback<WishP> callback);

    /**
     * Takes roomId first and name second, the reverse of getRoomByIds, so the two orders are easy
     * to swap.
     */
    void getRoomByName(int roomId, String name, RequestDataCallback<Room> callback);

    void getBaseSimple(int type, RequestDataCallback<BaseProtocol> callback);

    void getGeneralByTitle(String name, String roomId, RequestDataCallback<GeneralResultP> callback);

    void getBaseByType(int type, RequestDataCallback<BaseProtocol> callback);

    /**
     * Works like updateLiveRoomInfo but with a name string first; both return a LiveRoomP through
     * the callback.
     */
    void updateLiveRoom(String name, LiveRoomP liveRoomP, RequestDataCallback<LiveRoomP> callback);

    void fetchGeneralResult(String name, String roomId, RequestDataCallback<GeneralResultP> callback);

    /**
     * Returns a LiveFight through the callback, as getLiveFightById does when given a rank and a
     * room id instead.
     */
    void getLiveFight(String name, int roomId, String payload, RequestDataCallback<LiveFight> callback);

    void getLiveUserList(String roomId, String userId, UserListP userListP, RequestDataCallback<UserListP> callback);

    void getLiveFightById(int rank, int roomId, RequestDataCallback<LiveFight> callback);

    void getWishChild(RequestDataCallback<WishChildP> callback);
}

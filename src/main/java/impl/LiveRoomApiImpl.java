/*
 * Live-room requests become calls of the inherited post, one per method. Each call passes the
 * endpoint path, the caller's callback and the class the reply is read as, then its arguments as
 * alternating key and value. In each method here the reply class matches the callback's type
 * parameter; for example, getWish pairs WishP.class with RequestDataCallback<WishP>. The methods
 * return nothing, so any reply reaches the caller only through its callback. Apart from the shared
 * instance the class holds no state of its own, so the methods need no particular call order.
 * Whole model objects such as Wish, GiftListP or UserListP go in as a single value under one key.
 */
package impl;

import app.net.api.LiveRoomApi;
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

/** LiveRoomApi over HTTP: each call posts to /liveroom/<method name>. */
public class LiveRoomApiImpl extends HttpApi implements LiveRoomApi {
    /**
     * The one instance is created during class initialisation, so it already exists at the first
     * getInstance call and needs no locking.
     */
    private static final LiveRoomApiImpl INSTANCE = new LiveRoomApiImpl();

    /**
     * Returns the same object on each call, so all callers share one instance.
     */
    public static LiveRoomApiImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Four Strings go in the order userId, name, roomId, content, each under a key spelled like
     * its parameter; the reply is read as BarrageMessage.
     */
    public void sendLiveBarrage(String userId, String name, String roomId, String content, RequestDataCallback<BarrageMessage> callback) { post("/liveroom/sendLiveBarrage", callback, BarrageMessage.class, "userId", userId, "name", name, "roomId", roomId, "content", content); }
    /**
     * Here roomId is an int, while getForbiddenByName, getUserList and others take it as a String
     * under the same "roomId" key, so the value's type in the request follows each method's
     * declared parameter type.
     */
    public void getRecommendHot(String payload, int roomId, RequestDataCallback<RecommendHot> callback) { post("/liveroom/getRecommendHot", callback, RecommendHot.class, "payload", payload, "roomId", roomId); }
    public void getForbiddenByName(String name, String roomId, RequestDataCallback<Forbidden> callback) { post("/liveroom/getForbiddenByName", callback, Forbidden.class, "name", name, "roomId", roomId); }
    /**
     * The whole Wish object is one value under "wish"; how its fields are laid out is left to
     * post.
     */
    public void getWish(Wish wish, RequestDataCallback<WishP> callback) { post("/liveroom/getWish", callback, WishP.class, "wish", wish); }
    /**
     * A GiftListP goes out under "giftListP" and the reply is read as the same type.
     */
    public void getGifts(GiftListP giftListP, RequestDataCallback<GiftListP> callback) { post("/liveroom/getGifts", callback, GiftListP.class, "giftListP", giftListP); }
    public void getRoomChats(String roomId, RequestDataCallback<RoomChatListP> callback) { post("/liveroom/getRoomChats", callback, RoomChatListP.class, "roomId", roomId); }
    public void getRoomByTitle(String title, RequestDataCallback<Room> callback) { post("/liveroom/getRoomByTitle", callback, Room.class, "title", title); }
    /**
     * Two ints go under "id1" and "id2"; the callback receives the base protocol type, not a more
     * specific reply class.
     */
    public void getBaseByIds(int id1, int id2, RequestDataCallback<BaseProtocol> callback) { post("/liveroom/getBaseByIds", callback, BaseProtocol.class, "id1", id1, "id2", id2); }
    public void getBaseByCount(String name, int roomId, RequestDataCallback<BaseProtocol> callback) { post("/liveroom/getBaseByCount", callback, BaseProtocol.class, "name", name, "roomId", roomId); }
    public void getGeneralByName(String name, RequestDataCallback<GeneralResultP> callback) { post("/liveroom/getGeneralByName", callback, GeneralResultP.class, "name", name); }
    public void getUserList(String userId, String roomId, RequestDataCallback<UserListP> callback) { post("/liveroom/getUserList", callback, UserListP.class, "userId", userId, "roomId", roomId); }
    /**
     * The same type goes out under "liveUserListP" and comes back as the reply, as with getGifts.
     */
    public void getLiveUsers(LiveUserListP liveUserListP, RequestDataCallback<LiveUserListP> callback) { post("/liveroom/getLiveUsers", callback, LiveUserListP.class, "liveUserListP", liveUserListP); }
    /**
     * A name and a whole UserListP go out together, and the reply is read as UserListP; saveUsers
     * and updateUsers follow the same shape with userId or name as the first value.
     */
    public void saveUserList(String name, UserListP userListP, RequestDataCallback<UserListP> callback) { post("/liveroom/saveUserList", callback, UserListP.class, "name", name, "userListP", userListP); }
    public void sendGeneralRequest(String name, String roomId, String payload, RequestDataCallback<GeneralResultP> callback) { post("/liveroom/sendGeneralRequest", callback, GeneralResultP.class, "name", name, "roomId", roomId, "payload", payload); }
    public void saveUsers(String userId, UserListP userListP, RequestDataCallback<UserListP> callback) { post("/liveroom/saveUsers", callback, UserListP.class, "userId", userId, "userListP", userListP); }
    /**
     * userId is a String, but roomId is an int here.
     */
    public void getUserInfo(String userId, int roomId, RequestDataCallback<User> callback) { post("/liveroom/getUserInfo", callback, User.class, "userId", userId, "roomId", roomId); }
    public void updateUsers(String name, UserListP userListP, RequestDataCallback<UserListP> callback) { post("/liveroom/updateUsers", callback, UserListP.class, "name", name, "userListP", userListP); }
    public void getBaseInfo(int type, int roomId, RequestDataCallback<BaseProtocol> callback) { post("/liveroom/getBaseInfo", callback, BaseProtocol.class, "type", type, "roomId", roomId); }
    public void getLiveUser(int rank, RequestDataCallback<LiveUser> callback) { post("/liveroom/getLiveUser", callback, LiveUser.class, "rank", rank); }
    public void queryGeneralResult(String roomId, RequestDataCallback<GeneralResultP> callback) { post("/liveroom/queryGeneralResult", callback, GeneralResultP.class, "roomId", roomId); }
    /**
     * No key/value pairs follow the reply class, so post receives only the path, callback and
     * LiveRoomP.class.
     */
    public void getLiveRoom(RequestDataCallback<LiveRoomP> callback) { post("/liveroom/getLiveRoom", callback, LiveRoomP.class); }
    public void getBase(RequestDataCallback<BaseProtocol> callback) { post("/liveroom/getBase", callback, BaseProtocol.class); }
    /**
     * The LiveRoomP passed in travels whole under "liveRoomP"; updateLiveRoom does the same but
     * also sends a name.
     */
    public void updateLiveRoomInfo(LiveRoomP liveRoomP, RequestDataCallback<LiveRoomP> callback) { post("/liveroom/updateLiveRoomInfo", callback, LiveRoomP.class, "liveRoomP", liveRoomP); }
    public void getUsers(RequestDataCallback<UserListP> callback) { post("/liveroom/getUsers", callback, UserListP.class); }
    public void getRoomFirst(RequestDataCallback<Room> callback) { post("/liveroom/getRoomFirst", callback, Room.class); }
    /**
     * Three Strings go under "roomId", "userId" and "payload" in that order; the reply is read as
     * BaseProtocol.
     */
    public void postBase(String roomId, String userId, String payload, RequestDataCallback<BaseProtocol> callback) { post("/liveroom/postBase", callback, BaseProtocol.class, "roomId", roomId, "userId", userId, "payload", payload); }
    public void getRoomByIds(String name, String roomId, RequestDataCallback<Room> callback) { post("/liveroom/getRoomByIds", callback, Room.class, "name", name, "roomId", roomId); }
    /**
     * Same keys as getForbiddenByName, but here roomId is an int, not a String.
     */
    public void getForbidden(String name, int roomId, RequestDataCallback<Forbidden> callback) { post("/liveroom/getForbidden", callback, Forbidden.class, "name", name, "roomId", roomId); }
    public void postGeneralResult(String name, String roomId, RequestDataCallback<GeneralResultP> callback) { post("/liveroom/postGeneralResult", callback, GeneralResultP.class, "name", name, "roomId", roomId); }
    public void getRoomDetail(String name, RequestDataCallback<Room> callback) { post("/liveroom/getRoomDetail", callback, Room.class, "name", name); }
    /**
     * rank and roomId are ints and payload a String; the Chat API's sendBase of the same name
     * takes different arguments and posts to its own path.
     */
    public void sendBase(int rank, int roomId, String payload, RequestDataCallback<BaseProtocol> callback) { post("/liveroom/sendBase", callback, BaseProtocol.class, "rank", rank, "roomId", roomId, "payload", payload); }
    public void getRoomInfo(String userId, RequestDataCallback<Room> callback) { post("/liveroom/getRoomInfo", callback, Room.class, "userId", userId); }
    public void getWishByName(String name, String roomId, RequestDataCallback<WishP> callback) { post("/liveroom/getWishByName", callback, WishP.class, "name", name, "roomId", roomId); }
    /**
     * The parameter order is roomId then name, the reverse of getRoomByIds, and roomId is an int
     * here but a String there, so moving a caller between the two needs both arguments rechecked.
     */
    public void getRoomByName(int roomId, String name, RequestDataCallback<Room> callback) { post("/liveroom/getRoomByName", callback, Room.class, "roomId", roomId, "name", name); }
    /**
     * Same key and argument as getBaseByType, but posted to a different path.
     */
    public void getBaseSimple(int type, RequestDataCallback<BaseProtocol> callback) { post("/liveroom/getBaseSimple", callback, BaseProtocol.class, "type", type); }
    public void getGeneralByTitle(String name, String roomId, RequestDataCallback<GeneralResultP> callback) { post("/liveroom/getGeneralByTitle", callback, GeneralResultP.class, "name", name, "roomId", roomId); }
    public void getBaseByType(int type, RequestDataCallback<BaseProtocol> callback) { post("/liveroom/getBaseByType", callback, BaseProtocol.class, "type", type); }
    public void updateLiveRoom(String name, LiveRoomP liveRoomP, RequestDataCallback<LiveRoomP> callback) { post("/liveroom/updateLiveRoom", callback, LiveRoomP.class, "name", name, "liveRoomP", liveRoomP); }
    /**
     * Same arguments and keys as postGeneralResult and getGeneralByTitle; only the path differs.
     */
    public void fetchGeneralResult(String name, String roomId, RequestDataCallback<GeneralResultP> callback) { post("/liveroom/fetchGeneralResult", callback, GeneralResultP.class, "name", name, "roomId", roomId); }
    /**
     * name and payload are Strings around an int roomId; the reply is read as LiveFight.
     */
    public void getLiveFight(String name, int roomId, String payload, RequestDataCallback<LiveFight> callback) { post("/liveroom/getLiveFight", callback, LiveFight.class, "name", name, "roomId", roomId, "payload", payload); }
    /**
     * Three values go out, with the whole UserListP last under "userListP".
     */
    public void getLiveUserList(String roomId, String userId, UserListP userListP, RequestDataCallback<UserListP> callback) { post("/liveroom/getLiveUserList", callback, UserListP.class, "roomId", roomId, "userId", userId, "userListP", userListP); }
    /**
     * This variant looks a fight up by two ints, rank and roomId, where getLiveFight takes name,
     * roomId and payload.
     */
    public void getLiveFightById(int rank, int roomId, RequestDataCallback<LiveFight> callback) { post("/liveroom/getLiveFightById", callback, LiveFight.class, "rank", rank, "roomId", roomId); }
    /**
     * No arguments beyond path, callback and reply class; the reply is read as WishChildP.
     */
    public void getWishChild(RequestDataCallback<WishChildP> callback) { post("/liveroom/getWishChild", callback, WishChildP.class); }
}

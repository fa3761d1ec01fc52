/*
 * Voice-room requests each become one call of the inherited post with the path, the callback, the
 * reply class and then alternating key and value. The methods return nothing, so replies reach
 * callers only through their callbacks. Room ids, user ids and seat indexes are ints wherever they
 * appear, while uid, name and text values are Strings. Most methods fix the reply class. A few
 * instead take a Class from the caller and pass it straight on, so the caller decides which
 * VoiceRoomBaseP subtype the reply is read as.
 */
package impl;

import app.net.api.VoiceRoomApi;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.EmoticonListP;
import com.app.model.protocol.RoomChatListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.VoiceAuthListP;
import com.app.model.protocol.VoiceRoomForbiddenUserP;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.VoiceRoom;
import com.app.model.protocol.bean.VoiceRoomBaseP;
import com.app.model.protocol.bean.VoiceRoomDetail;
import com.app.model.protocol.bean.VoiceRoomModeP;
import com.app.model.protocol.bean.VoiceRoomPrepare;

/** VoiceRoomApi over HTTP: each call posts to /voiceroom/<method name>. */
public class VoiceRoomApiImpl extends HttpApi implements VoiceRoomApi {
    /**
     * Created once when the class initialises, so getInstance needs no locking.
     */
    private static final VoiceRoomApiImpl INSTANCE = new VoiceRoomApiImpl();

    /**
     * Returns the same object on each call.
     */
    public static VoiceRoomApiImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The int roomId and the String uid go under "roomId" and "uid"; the reply is read as
     * VoiceRoom.
     */
    public void getVoiceRoom(int roomId, String uid, RequestDataCallback<VoiceRoom> callback) { post("/voiceroom/getVoiceRoom", callback, VoiceRoom.class, "roomId", roomId, "uid", uid); }
    public void getStatus(int roomId, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/getStatus", callback, BaseProtocol.class, "roomId", roomId); }
    public void getEmoticons(int roomId, RequestDataCallback<EmoticonListP> callback) { post("/voiceroom/getEmoticons", callback, EmoticonListP.class, "roomId", roomId); }
    public void getAuthList(int roomId, RequestDataCallback<VoiceAuthListP> callback) { post("/voiceroom/getAuthList", callback, VoiceAuthListP.class, "roomId", roomId); }
    public void getForbiddenUsers(int roomId, RequestDataCallback<VoiceRoomForbiddenUserP> callback) { post("/voiceroom/getForbiddenUsers", callback, VoiceRoomForbiddenUserP.class, "roomId", roomId); }
    public void getRoomModes(int roomId, RequestDataCallback<VoiceRoomModeP> callback) { post("/voiceroom/getRoomModes", callback, VoiceRoomModeP.class, "roomId", roomId); }
    /**
     * Unlike getRoomByType, the reply class is fixed to VoiceRoomBaseP, so the callback gets the
     * base type.
     */
    public void getRoomBase(int roomId, String type, RequestDataCallback<VoiceRoomBaseP> callback) { post("/voiceroom/getRoomBase", callback, VoiceRoomBaseP.class, "roomId", roomId, "type", type); }
    /**
     * Because the Class parameter is raw, the compiler accepts any class here, so the caller must
     * pass the class matching the callback's type, such as X.class with a RequestDataCallback<X>,
     * where X extends VoiceRoomBaseP.
     */
    public void getRoomByType(int roomId, String type, String uid, Class clazz, RequestDataCallback<? extends VoiceRoomBaseP> callback) { post("/voiceroom/getRoomByType", callback, clazz, "roomId", roomId, "type", type, "uid", uid); }
    /**
     * The caller-chosen reply class works as in getRoomByType, with roomId as the only key.
     */
    public void loadRoomBean(int roomId, Class clazz, RequestDataCallback<? extends VoiceRoomBaseP> callback) { post("/voiceroom/loadRoomBean", callback, clazz, "roomId", roomId); }
    public void loadRoomByType(int roomId, String type, Class clazz, RequestDataCallback<? extends VoiceRoomBaseP> callback) { post("/voiceroom/loadRoomByType", callback, clazz, "roomId", roomId, "type", type); }
    public void getRoom(int roomId, RequestDataCallback<Room> callback) { post("/voiceroom/getRoom", callback, Room.class, "roomId", roomId); }
    /**
     * Same arguments as loadRoomBean, but posted to a different path.
     */
    public void loadBeanByType(int roomId, Class clazz, RequestDataCallback<? extends VoiceRoomBaseP> callback) { post("/voiceroom/loadBeanByType", callback, clazz, "roomId", roomId); }
    public void prepareVoiceRoom(String uid, RequestDataCallback<VoiceRoomPrepare> callback) { post("/voiceroom/prepareVoiceRoom", callback, VoiceRoomPrepare.class, "uid", uid); }
    public void getRoomMode(int roomId, RequestDataCallback<VoiceRoomModeP> callback) { post("/voiceroom/getRoomMode", callback, VoiceRoomModeP.class, "roomId", roomId); }
    /**
     * The int mode, the uid and a whole VoiceRoomModeP under "modeData" go out together; the reply
     * is read as VoiceRoomModeP.
     */
    public void setRoomMode(int mode, String uid, VoiceRoomModeP modeData, RequestDataCallback<VoiceRoomModeP> callback) { post("/voiceroom/setRoomMode", callback, VoiceRoomModeP.class, "mode", mode, "uid", uid, "modeData", modeData); }
    public void searchUsers(int roomId, String name, String uid, RequestDataCallback<UserListP> callback) { post("/voiceroom/searchUsers", callback, UserListP.class, "roomId", roomId, "name", name, "uid", uid); }
    public void getRoomDetail(String uid, RequestDataCallback<VoiceRoomDetail> callback) { post("/voiceroom/getRoomDetail", callback, VoiceRoomDetail.class, "uid", uid); }
    /**
     * Both ids are ints, sent under "roomId" and "userId".
     */
    public void kickUser(int roomId, int userId, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/kickUser", callback, BaseProtocol.class, "roomId", roomId, "userId", userId); }
    public void getRoomChats(String uid, RequestDataCallback<RoomChatListP> callback) { post("/voiceroom/getRoomChats", callback, RoomChatListP.class, "uid", uid); }
    public void getUser(int roomId, int userId, RequestDataCallback<User> callback) { post("/voiceroom/getUser", callback, User.class, "roomId", roomId, "userId", userId); }
    public void exitRoom(int roomId, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/exitRoom", callback, BaseProtocol.class, "roomId", roomId); }
    /**
     * The seat is chosen by an int seatIndex; the seat methods that follow use the same key.
     */
    public void muteSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/muteSeat", callback, BaseProtocol.class, "roomId", roomId, "seatIndex", seatIndex); }
    public void inviteToSeat(int roomId, int userId, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/inviteToSeat", callback, BaseProtocol.class, "roomId", roomId, "userId", userId); }
    public void getRoomUsers(int roomId, String uid, RequestDataCallback<UserListP> callback) { post("/voiceroom/getRoomUsers", callback, UserListP.class, "roomId", roomId, "uid", uid); }
    public void sendBarrage(int roomId, String name, RequestDataCallback<BarrageMessage> callback) { post("/voiceroom/sendBarrage", callback, BarrageMessage.class, "roomId", roomId, "name", name); }
    /**
     * The list goes under "userList", not "p" as in the user and gift APIs, followed by a String
     * cursor.
     */
    public void updateUsers(int roomId, UserListP userList, String cursor, RequestDataCallback<UserListP> callback) { post("/voiceroom/updateUsers", callback, UserListP.class, "roomId", roomId, "userList", userList, "cursor", cursor); }
    /**
     * The whole VoiceRoomForbiddenUserP goes under "forbiddenUser", and the reply is read as the
     * same type.
     */
    public void updateForbidden(int roomId, VoiceRoomForbiddenUserP forbiddenUser, RequestDataCallback<VoiceRoomForbiddenUserP> callback) { post("/voiceroom/updateForbidden", callback, VoiceRoomForbiddenUserP.class, "roomId", roomId, "forbiddenUser", forbiddenUser); }
    public void joinRoom(int roomId, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/joinRoom", callback, BaseProtocol.class, "roomId", roomId); }
    public void setAdmin(int roomId, int userId, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/setAdmin", callback, BaseProtocol.class, "roomId", roomId, "userId", userId); }
    public void removeAdmin(int roomId, int userId, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/removeAdmin", callback, BaseProtocol.class, "roomId", roomId, "userId", userId); }
    public void setRoomTitle(int roomId, String title, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/setRoomTitle", callback, BaseProtocol.class, "roomId", roomId, "title", title); }
    public void requestSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/requestSeat", callback, BaseProtocol.class, "roomId", roomId, "seatIndex", seatIndex); }
    public void lockSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/lockSeat", callback, BaseProtocol.class, "roomId", roomId, "seatIndex", seatIndex); }
    public void setMuted(int roomId, int userId, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/setMuted", callback, BaseProtocol.class, "roomId", roomId, "userId", userId); }
    /**
     * state is an int passed on as given, with no range check here.
     */
    public void updateMicState(int roomId, int state, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/updateMicState", callback, BaseProtocol.class, "roomId", roomId, "state", state); }
    /**
     * flag is an int sent unchanged; cancelRoom takes the same pair of arguments.
     */
    public void refreshRoom(int roomId, int flag, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/refreshRoom", callback, BaseProtocol.class, "roomId", roomId, "flag", flag); }
    public void closeRoom(int roomId, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/closeRoom", callback, BaseProtocol.class, "roomId", roomId); }
    public void resetSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/resetSeat", callback, BaseProtocol.class, "roomId", roomId, "seatIndex", seatIndex); }
    public void leaveSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/leaveSeat", callback, BaseProtocol.class, "roomId", roomId, "seatIndex", seatIndex); }
    /**
     * The room is named by uid rather than roomId, and extra is a free String sent after content.
     */
    public void sendRoomBarrage(String uid, String content, String extra, RequestDataCallback<BarrageMessage> callback) { post("/voiceroom/sendRoomBarrage", callback, BarrageMessage.class, "uid", uid, "content", content, "extra", extra); }
    /**
     * Three ints go out: room, seat and the new state.
     */
    public void changeSeatState(int roomId, int seatIndex, int state, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/changeSeatState", callback, BaseProtocol.class, "roomId", roomId, "seatIndex", seatIndex, "state", state); }
    /**
     * type is an int and notice a String, sent in that order after roomId.
     */
    public void setRoomNotice(int roomId, int type, String notice, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/setRoomNotice", callback, BaseProtocol.class, "roomId", roomId, "type", type, "notice", notice); }
    public void cancelRoom(int roomId, int flag, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/cancelRoom", callback, BaseProtocol.class, "roomId", roomId, "flag", flag); }
    public void unlockSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback) { post("/voiceroom/unlockSeat", callback, BaseProtocol.class, "roomId", roomId, "seatIndex", seatIndex); }
    /**
     * modeData comes first and name second, the reverse of the argument order in setRoomMode.
     */
    public void updateRoomMode(VoiceRoomModeP modeData, String name, RequestDataCallback<VoiceRoomModeP> callback) { post("/voiceroom/updateRoomMode", callback, VoiceRoomModeP.class, "modeData", modeData, "name", name); }
    /**
     * Six Strings follow the path in the order written here, and the reply class is chosen by the
     * caller, as in getRoomByType.
     */
    public void uploadRoomInfo(String name, String cover, String title, String announcement, String desc, String type, Class clazz, RequestDataCallback<? extends VoiceRoomBaseP> callback) { post("/voiceroom/uploadRoomInfo", callback, clazz, "name", name, "cover", cover, "title", title, "announcement", announcement, "desc", desc, "type", type); }
}

/*
 * Declares the requests for voice rooms: room and detail lookups, mode, seat control, admins,
 * muting, kicking, barrage, forbidden users and room settings. Every method returns nothing and
 * hands its result to a RequestDataCallback. Most identify the room by an int roomId, while a few,
 * such as prepareVoiceRoom, getRoomDetail, getRoomChats and sendRoomBarrage, key on a String uid
 * instead.
 */
package app.net.api;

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

public interface VoiceRoomApi {
    void getVoiceRoom(int roomId, String uid, RequestDataCallback<VoiceRoom> callback);

    void getStatus(int roomId, RequestDataCallback<BaseProtocol> callback);

    void getEmoticons(int roomId, RequestDataCallback<EmoticonListP> callback);

    void getAuthList(int roomId, RequestDataCallback<VoiceAuthListP> callback);

    void getForbiddenUsers(int roomId, RequestDataCallback<VoiceRoomForbiddenUserP> callback);

    void getRoomModes(int roomId, RequestDataCallback<VoiceRoomModeP> callback);

    /**
     * Fixes the callback to VoiceRoomBaseP itself, while getRoomByType takes a Class and accepts a
     * callback for any subtype.
     */
    void getRoomBase(int roomId, String type, RequestDataCallback<VoiceRoomBaseP> callback);

    /**
     * Pairs a raw Class with a wildcard callback, so the compiler does not check that clazz agrees
     * with the callback's type argument. The same holds for loadRoomBean, loadRoomByType,
     * loadBeanByType and uploadRoomInfo.
     */
    void getRoomByType(int roomId, String type, String uid, Class clazz, RequestDataCallback<? extends VoiceRoomBaseP> callback);

    void loadRoomBean(int roomId, Class clazz, RequestDataCallback<? extends VoiceRoomBaseP> callback);

    void loadRoomByType(int roomId, String type, Class clazz, RequestDataCallback<? extends VoiceRoomBaseP> callback);

    void getRoom(int roomId, RequestDataCallback<Room> callback);

    void loadBeanByType(int roomId, Class clazz, RequestDataCallback<? extends VoiceRoomBaseP> callback);

    void prepareVoiceRoom(String uid, RequestDataCallback<VoiceRoomPrepare> callback);

    void getRoomMode(int roomId, RequestDataCallback<VoiceRoomModeP> callback);

    /**
     * Takes the mode as an int plus a uid and a VoiceRoomModeP, and returns a VoiceRoomModeP;
     * updateRoomMode instead sends a VoiceRoomModeP with a name.
     */
    void setRoomMode(int mode, String uid, VoiceRoomModeP modeData, RequestDataCallback<VoiceRoomModeP> callback);

    void searchUsers(int roomId, String name, String uid, RequestDataCallback<UserListP> callback);

    void getRoomDetail(String uid, RequestDataCallback<VoiceRoomDetail> callback);

    void kickUser(int roomId, int userId, RequestDataCallback<BaseProtocol> callback);

    void getRoomChats(String uid, RequestDataCallback<RoomChatListP> callback);

    void getUser(int roomId, int userId, RequestDataCallback<User> callback);

    void exitRoom(int roomId, RequestDataCallback<BaseProtocol> callback);

    /**
     * Seat operations take an int seatIndex after roomId, while user operations such as kickUser,
     * setAdmin and inviteToSeat take an int userId in the same place, so the compiler cannot catch
     * the two ints being mixed up.
     */
    void muteSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void inviteToSeat(int roomId, int userId, RequestDataCallback<BaseProtocol> callback);

    void getRoomUsers(int roomId, String uid, RequestDataCallback<UserListP> callback);

    void sendBarrage(int roomId, String name, RequestDataCallback<BarrageMessage> callback);

    /**
     * Takes a UserListP and a cursor string, and returns a UserListP through the callback.
     */
    void updateUsers(int roomId, UserListP userList, String cursor, RequestDataCallback<UserListP> callback);

    /**
     * Takes a VoiceRoomForbiddenUserP and returns the same type, whereas getForbiddenUsers takes
     * only the room id.
     */
    void updateForbidden(int roomId, VoiceRoomForbiddenUserP forbiddenUser, RequestDataCallback<VoiceRoomForbiddenUserP> callback);

    void joinRoom(int roomId, RequestDataCallback<BaseProtocol> callback);

    void setAdmin(int roomId, int userId, RequestDataCallback<BaseProtocol> callback);

    void removeAdmin(int roomId, int userId, RequestDataCallback<BaseProtocol> callback);

    void setRoomTitle(int roomId, String title, RequestDataCallback<BaseProtocol> callback);

    void requestSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void lockSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void setMuted(int roomId, int userId, RequestDataCallback<BaseProtocol> callback);

    void updateMicState(int roomId, int state, RequestDataCallback<BaseProtocol> callback);

    void refreshRoom(int roomId, int flag, RequestDataCallback<BaseProtocol> callback);

    void closeRoom(int roomId, RequestDataCallback<BaseProtocol> callback);

    void resetSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void leaveSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void sendRoomBarrage(String uid, String content, String extra, RequestDataCallback<BarrageMessage> callback);

    void changeSeatState(int roomId, int seatIndex, int state, RequestDataCallback<BaseProtocol> callback);

    void setRoomNotice(int roomId, int type, String notice, RequestDataCallback<BaseProtocol> callback);

    void cancelRoom(int roomId, int flag, RequestDataCallback<BaseProtocol> callback);

    void unlockSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void updateRoomMode(VoiceRoomModeP modeData, String name, RequestDataCallback<VoiceRoomModeP> callback);

    /**
     * Sends the room settings as separate strings for name, cover, title, announcement, desc and
     * type, with the same raw Class and wildcard callback as getRoomByType.
     */
    void uploadRoomInfo(String name, String cover, String title, String announcement, String desc, String type, Class clazz, RequestDataCallback<? extends VoiceRoomBaseP> callback);
}

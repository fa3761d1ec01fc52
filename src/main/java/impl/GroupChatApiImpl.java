/*
 * Sends the group chat requests. Each method posts its arguments to /groupchat/ plus its name via
 * HttpApi. All of them except clearChats answer the callback on the main thread, with the parsed
 * reply or an error reply. Bean arguments such as UserListP, GroupChatListP, Chat and LoveListP
 * are sent as Gson JSON.
 */
package impl;

import app.net.api.GroupChatApi;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.LoveListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.User;

/** GroupChatApi over HTTP: each call posts to /groupchat/<method name>. */
public class GroupChatApiImpl extends HttpApi implements GroupChatApi {
    /**
     * Shared instance; its calls run on HttpApi's pool of four threads.
     */
    private static final GroupChatApiImpl INSTANCE = new GroupChatApiImpl();

    public static GroupChatApiImpl getInstance() {
        return INSTANCE;
    }

    /**
     * cursor is passed through as text, and the UserListP goes as JSON under "userList".
     */
    public void getUserList(String groupId, String cursor, UserListP userList, RequestDataCallback<UserListP> callback) { post("/groupchat/getUserList", callback, UserListP.class, "groupId", groupId, "cursor", cursor, "userList", userList); }
    public void updateGroup(GroupChatListP groupChatListP, String roomId, RequestDataCallback<GroupChatListP> callback) { post("/groupchat/updateGroup", callback, GroupChatListP.class, "groupChatListP", groupChatListP, "roomId", roomId); }
    /**
     * Fire and forget: send takes no callback, so the caller never learns whether the chats were
     * cleared.
     */
    public void clearChats(String chatId) { send("/groupchat/clearChats", "chatId", chatId); }
    public void getForbiddenList(String groupId, String cursor, RequestDataCallback<Forbidden> callback) { post("/groupchat/getForbiddenList", callback, Forbidden.class, "groupId", groupId, "cursor", cursor); }
    public void getChat(String roomId, String chatId, RequestDataCallback<Chat> callback) { post("/groupchat/getChat", callback, Chat.class, "roomId", roomId, "chatId", chatId); }
    public void getGroupUser(String roomId, String userId, RequestDataCallback<User> callback) { post("/groupchat/getGroupUser", callback, User.class, "roomId", roomId, "userId", userId); }
    public void sendGroupRequest(String roomId, String payload, RequestDataCallback<BaseProtocol> callback) { post("/groupchat/sendGroupRequest", callback, BaseProtocol.class, "roomId", roomId, "payload", payload); }
    /**
     * Here roomId is an int, sent as decimal text like the string ids elsewhere.
     */
    public void getUsers(int roomId, String chatId, UserListP userList, RequestDataCallback<UserListP> callback) { post("/groupchat/getUsers", callback, UserListP.class, "roomId", roomId, "chatId", chatId, "userList", userList); }
    /**
     * The Chat is serialized whole into "chat", and the reply parses into a Chat.
     */
    public void sendChat(Chat chat, RequestDataCallback<Chat> callback) { post("/groupchat/sendChat", callback, Chat.class, "chat", chat); }
    public void getGroup(String roomId, String cursor, RequestDataCallback<GroupChat> callback) { post("/groupchat/getGroup", callback, GroupChat.class, "roomId", roomId, "cursor", cursor); }
    public void getForbidden(String roomId, String chatId, RequestDataCallback<Forbidden> callback) { post("/groupchat/getForbidden", callback, Forbidden.class, "roomId", roomId, "chatId", chatId); }
    /**
     * Sends the int roomId plus the LoveListP bean as JSON.
     */
    public void getLoves(int roomId, LoveListP loveListP, RequestDataCallback<LoveListP> callback) { post("/groupchat/getLoves", callback, LoveListP.class, "roomId", roomId, "loveListP", loveListP); }
    /**
     * A null cursor is sent as an empty value.
     */
    public void getMessages(String roomId, String cursor, RequestDataCallback<GroupChatMessageListP> callback) { post("/groupchat/getMessages", callback, GroupChatMessageListP.class, "roomId", roomId, "cursor", cursor); }
}

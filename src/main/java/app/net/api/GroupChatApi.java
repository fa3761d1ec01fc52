/*
 * Declares group-chat requests: member and forbidden lists, group info, messages, love lists,
 * sending chats and group requests. Every method except clearChats reports its result through a
 * RequestDataCallback; clearChats takes only a chat id and reports nothing back.
 */
package app.net.api;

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

public interface GroupChatApi {
    /**
     * Pages with a cursor string, and also takes a UserListP while returning a UserListP through
     * the callback.
     */
    void getUserList(String groupId, String cursor, UserListP userList, RequestDataCallback<UserListP> callback);

    void updateGroup(GroupChatListP groupChatListP, String roomId, RequestDataCallback<GroupChatListP> callback);

    void clearChats(String chatId);

    void getForbiddenList(String groupId, String cursor, RequestDataCallback<Forbidden> callback);

    void getChat(String roomId, String chatId, RequestDataCallback<Chat> callback);

    void getGroupUser(String roomId, String userId, RequestDataCallback<User> callback);

    void sendGroupRequest(String roomId, String payload, RequestDataCallback<BaseProtocol> callback);

    /**
     * Unlike most methods here, the room id is an int rather than a String.
     */
    void getUsers(int roomId, String chatId, UserListP userList, RequestDataCallback<UserListP> callback);

    void sendChat(Chat chat, RequestDataCallback<Chat> callback);

    void getGroup(String roomId, String cursor, RequestDataCallback<GroupChat> callback);

    void getForbidden(String roomId, String chatId, RequestDataCallback<Forbidden> callback);

    void getLoves(int roomId, LoveListP loveListP, RequestDataCallback<LoveListP> callback);

    void getMessages(String roomId, String cursor, RequestDataCallback<GroupChatMessageListP> callback);
}

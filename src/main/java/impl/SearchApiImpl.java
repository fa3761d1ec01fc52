/*
 * Chat requests map one to one onto calls of the inherited post, each passing the path, the
 * callback, the reply class and then alternating key and value. The earlier methods use camel-case
 * keys such as "chatId" and "userId". The later per-user methods send their int userId under the
 * key "user_id", so the key string, not the parameter name, labels the value. A whole ChatMsgDM
 * from the dao bean package can also go in as one value. The methods return nothing, so replies
 * arrive only through the callbacks.
 */
package impl;

import app.net.api.ChatApi;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.ChatListP;
import com.app.model.protocol.ChatMsgListP;
import com.app.model.protocol.EmoticonListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.QuickReplyListP;
import com.app.model.protocol.TopicListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.InputReport;
import com.app.model.protocol.bean.User;

/** ChatApi over HTTP: each call posts to /chat/<method name>. */
public class SearchApiImpl extends HttpApi implements ChatApi {
    /**
     * Created once when the class initialises, so it exists before any caller asks for it.
     */
    private static final SearchApiImpl INSTANCE = new SearchApiImpl();

    /**
     * Returns the same object on each call.
     */
    public static SearchApiImpl getInstance() {
        return INSTANCE;
    }

    public void getQuickReplyByName(String name, RequestDataCallback<QuickReplyListP> callback) { post("/chat/getQuickReplyByName", callback, QuickReplyListP.class, "name", name); }
    /**
     * The boolean parameter is sent under the key "name" after payload, and the reply is read as
     * GeneralResultP.
     */
    public void updateChat(String payload, boolean name, RequestDataCallback<GeneralResultP> callback) { post("/chat/updateChat", callback, GeneralResultP.class, "payload", payload, "name", name); }
    public void getBaseResult(String chatId, RequestDataCallback<BaseProtocol> callback) { post("/chat/getBaseResult", callback, BaseProtocol.class, "chatId", chatId); }
    public void getGeneralResult(String chatId, RequestDataCallback<GeneralResultP> callback) { post("/chat/getGeneralResult", callback, GeneralResultP.class, "chatId", chatId); }
    /**
     * The ChatMsgDM goes whole under "chatMsgDM", and the reply is read as a Chat.
     */
    public void getChat(ChatMsgDM chatMsgDM, RequestDataCallback<Chat> callback) { post("/chat/getChat", callback, Chat.class, "chatMsgDM", chatMsgDM); }
    public void getQuickReply(String chatId, RequestDataCallback<QuickReplyListP> callback) { post("/chat/getQuickReply", callback, QuickReplyListP.class, "chatId", chatId); }
    public void getQuickReplies(String userId, String chatId, RequestDataCallback<QuickReplyListP> callback) { post("/chat/getQuickReplies", callback, QuickReplyListP.class, "userId", userId, "chatId", chatId); }
    /**
     * Here chatId is an int, while most other methods take it as a String under the same "chatId"
     * key.
     */
    public void getInputReport(int chatId, String userId, String payload, RequestDataCallback<InputReport> callback) { post("/chat/getInputReport", callback, InputReport.class, "chatId", chatId, "userId", userId, "payload", payload); }
    public void getChatByLabel(String name, RequestDataCallback<Chat> callback) { post("/chat/getChatByLabel", callback, Chat.class, "name", name); }
    public void getEmoticonList(String name, String chatId, RequestDataCallback<EmoticonListP> callback) { post("/chat/getEmoticonList", callback, EmoticonListP.class, "name", name, "chatId", chatId); }
    /**
     * Two Strings and no payload; sendSimple sends chatId with payload instead of userId.
     */
    public void sendBase(String chatId, String userId, RequestDataCallback<BaseProtocol> callback) { post("/chat/sendBase", callback, BaseProtocol.class, "chatId", chatId, "userId", userId); }
    public void getQuickReplyAll(RequestDataCallback<QuickReplyListP> callback) { post("/chat/getQuickReplyAll", callback, QuickReplyListP.class); }
    public void sendSimple(String chatId, String payload, RequestDataCallback<BaseProtocol> callback) { post("/chat/sendSimple", callback, BaseProtocol.class, "chatId", chatId, "payload", payload); }
    public void getMenuList(RequestDataCallback<MenuListP> callback) { post("/chat/getMenuList", callback, MenuListP.class); }
    /**
     * time is an int here but a String in sendChatRequest, though the key is "time" in both.
     */
    public void getTopics(String chatId, String userId, int time, RequestDataCallback<TopicListP> callback) { post("/chat/getTopics", callback, TopicListP.class, "chatId", chatId, "userId", userId, "time", time); }
    public void getChatByName(String name, String chatId, RequestDataCallback<Chat> callback) { post("/chat/getChatByName", callback, Chat.class, "name", name, "chatId", chatId); }
    /**
     * Four Strings go out in the order chatId, payload, name, time.
     */
    public void sendChatRequest(String chatId, String payload, String name, String time, RequestDataCallback<BaseProtocol> callback) { post("/chat/sendChatRequest", callback, BaseProtocol.class, "chatId", chatId, "payload", payload, "name", name, "time", time); }
    public void getChatById(String chatId, RequestDataCallback<Chat> callback) { post("/chat/getChatById", callback, Chat.class, "chatId", chatId); }
    public void getChatList(RequestDataCallback<ChatListP> callback) { post("/chat/getChatList", callback, ChatListP.class); }
    /**
     * The parameter is named userId, but the key is "user_id"; renaming the parameter leaves the
     * request unchanged, while editing the key string changes it.
     */
    public void deleteChat(int userId, RequestDataCallback<BaseProtocol> callback) { post("/chat/deleteChat", callback, BaseProtocol.class, "user_id", userId); }
    public void getChatUser(int userId, RequestDataCallback<User> callback) { post("/chat/getChatUser", callback, User.class, "user_id", userId); }
    /**
     * Both cursors are Strings under "after_id" and "before_id" and are passed through unchanged,
     * so what a null cursor does is left to post.
     */
    public void getMessages(int userId, String afterId, String beforeId, RequestDataCallback<ChatMsgListP> callback) { post("/chat/getMessages", callback, ChatMsgListP.class, "user_id", userId, "after_id", afterId, "before_id", beforeId); }
    public void updateRemark(int userId, String remark, RequestDataCallback<User> callback) { post("/chat/updateRemark", callback, User.class, "user_id", userId, "remark", remark); }
    /**
     * Only the user id is sent, so the request names no target state for the toggle.
     */
    public void toggleTop(int userId, RequestDataCallback<BaseProtocol> callback) { post("/chat/toggleTop", callback, BaseProtocol.class, "user_id", userId); }
    public void getAbilities(int userId, RequestDataCallback<AbilitiesP> callback) { post("/chat/getAbilities", callback, AbilitiesP.class, "user_id", userId); }
    /**
     * type is a free-form String sent next to the int user id.
     */
    public void requestCall(int userId, String type, RequestDataCallback<BaseProtocol> callback) { post("/chat/requestCall", callback, BaseProtocol.class, "user_id", userId, "type", type); }
    public void getFeedSealStatus(int userId, RequestDataCallback<GeneralResultP> callback) { post("/chat/getFeedSealStatus", callback, GeneralResultP.class, "user_id", userId); }
    /**
     * status is an int passed on as given, with no range check here.
     */
    public void setFeedForbidden(int userId, int status, RequestDataCallback<BaseProtocol> callback) { post("/chat/setFeedForbidden", callback, BaseProtocol.class, "user_id", userId, "status", status); }
}

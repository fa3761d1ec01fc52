package app.net.api;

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

/**
 * Chat calls that report through RequestDataCallback. chatId is a String everywhere except
 * getInputReport, which takes an int.
 */
public interface ChatApi {
    void getQuickReplyByName(String name, RequestDataCallback<QuickReplyListP> callback);

    /**
     * The boolean parameter is named name. Go by its type, not its name.
     */
    void updateChat(String payload, boolean name, RequestDataCallback<GeneralResultP> callback);

    void getBaseResult(String chatId, RequestDataCallback<BaseProtocol> callback);

    void getGeneralResult(String chatId, RequestDataCallback<GeneralResultP> callback);

    void getChat(ChatMsgDM chatMsgDM, RequestDataCallback<Chat> callback);

    void getQuickReply(String chatId, RequestDataCallback<QuickReplyListP> callback);

    void getQuickReplies(String userId, String chatId, RequestDataCallback<QuickReplyListP> callback);

    void getInputReport(int chatId, String userId, String payload, RequestDataCallback<InputReport> callback);

    void getChatByLabel(String name, RequestDataCallback<Chat> callback);

    void getEmoticonList(String name, String chatId, RequestDataCallback<EmoticonListP> callback);

    void sendBase(String chatId, String userId, RequestDataCallback<BaseProtocol> callback);

    void getQuickReplyAll(RequestDataCallback<QuickReplyListP> callback);

    void sendSimple(String chatId, String payload, RequestDataCallback<BaseProtocol> callback);

    void getMenuList(RequestDataCallback<MenuListP> callback);

    /**
     * time is an int here, while sendChatRequest takes time as a String.
     */
    void getTopics(String chatId, String userId, int time, RequestDataCallback<TopicListP> callback);

    void getChatByName(String name, String chatId, RequestDataCallback<Chat> callback);

    /**
     * Four String parameters in a row. Keep the declared order, since a swap compiles without
     * error.
     */
    void sendChatRequest(String chatId, String payload, String name, String time, RequestDataCallback<BaseProtocol> callback);

    void getChatById(String chatId, RequestDataCallback<Chat> callback);

    /** The signed-in user's conversations (the message list). */
    void getChatList(RequestDataCallback<ChatListP> callback);

    /** Deletes the conversation with the user userId. */
    void deleteChat(int userId, RequestDataCallback<BaseProtocol> callback);

    /** The user userId as the signed-in user sees them (remark as showName, following, blacking). */
    void getChatUser(int userId, RequestDataCallback<User> callback);

    /** Messages with userId, oldest first: those after afterId, or a page before beforeId, or the latest page. */
    void getMessages(int userId, String afterId, String beforeId, RequestDataCallback<ChatMsgListP> callback);

    void updateRemark(int userId, String remark, RequestDataCallback<User> callback);

    /** Pins the conversation with userId to the top, or unpins it. */
    void toggleTop(int userId, RequestDataCallback<BaseProtocol> callback);

    /** The calls the user can ask userId for (dialog buttons with their price). */
    void getAbilities(int userId, RequestDataCallback<AbilitiesP> callback);

    /** Asks for a call of type "video" or "audio" with userId. */
    void requestCall(int userId, String type, RequestDataCallback<BaseProtocol> callback);

    /** Whether userId's feeds are shown to the user (status 1) or hidden (0). */
    void getFeedSealStatus(int userId, RequestDataCallback<GeneralResultP> callback);

    /** Shows (status 1) or hides (0) userId's feeds to the user. */
    void setFeedForbidden(int userId, int status, RequestDataCallback<BaseProtocol> callback);
}

/*
 * Sends the family, member and family-chat requests. Each method posts its arguments as name/value
 * form pairs to /family/ plus its own name through HttpApi.post. The parsed reply reaches the
 * callback on the main thread. Strings, numbers and booleans go as text, null goes as an empty
 * value, and bean arguments go as Gson JSON. HttpApi also adds the saved token. A failed call
 * hands the callback an error reply in place of an exception.
 */
package impl;

import app.net.api.FamilyApi;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FamilyDecorateP;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.LoveListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.User;

/** FamilyApi over HTTP: each call posts to /family/<method name>. */
public class ChatApiImpl extends HttpApi implements FamilyApi {
    /**
     * One shared instance with no fields of its own, so calls from any thread are independent
     * requests.
     */
    private static final ChatApiImpl INSTANCE = new ChatApiImpl();

    public static ChatApiImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The UserListP p travels as one JSON form field named "p", not as separate fields.
     */
    public void fetchNotice(String type, String families_id, UserListP p, RequestDataCallback<UserListP> callback) { post("/family/fetchNotice", callback, UserListP.class, "type", type, "families_id", families_id, "p", p); }
    /**
     * content goes as decimal text, and the Family named size is serialized whole into the "size"
     * field.
     */
    public void fetchFamilyTask(int content, Family size, RequestDataCallback<Family> callback) { post("/family/fetchFamilyTask", callback, Family.class, "content", content, "size", size); }
    /**
     * A null content, content2 or member_number is sent as an empty value rather than left out.
     */
    public void createFamily(String content, String content2, String member_number, RequestDataCallback<Family> callback) { post("/family/createFamily", callback, Family.class, "content", content, "content2", content2, "member_number", member_number); }
    /**
     * screen_code is the only int here; the reply is parsed into a Family.
     */
    public void updateFamily(String user_id, int screen_code, String member_id, String content, RequestDataCallback<Family> callback) { post("/family/updateFamily", callback, Family.class, "user_id", user_id, "screen_code", screen_code, "member_id", member_id, "content", content); }
    public void joinFamily(String content, String families_id, RequestDataCallback<Family> callback) { post("/family/joinFamily", callback, Family.class, "content", content, "families_id", families_id); }
    public void fetchFamily(String content, String content2, RequestDataCallback<Family> callback) { post("/family/fetchFamily", callback, Family.class, "content", content, "content2", content2); }
    public void fetchFamilyByCode(String user_id, String state, RequestDataCallback<Family> callback) { post("/family/fetchFamilyByCode", callback, Family.class, "user_id", user_id, "state", state); }
    /**
     * Answers a plain BaseProtocol. On failure its error is -1, with a reason such as "HTTP 500
     * /family/stopFamilyTask".
     */
    public void stopFamilyTask(int story_code, int page, RequestDataCallback<BaseProtocol> callback) { post("/family/stopFamilyTask", callback, BaseProtocol.class, "story_code", story_code, "page", page); }
    /**
     * FamilyDecorateP is both sent, as field "p", and the type the reply is parsed into.
     */
    public void updateDecorate(int position, String content3, FamilyDecorateP p, RequestDataCallback<FamilyDecorateP> callback) { post("/family/updateDecorate", callback, FamilyDecorateP.class, "position", position, "content3", content3, "p", p); }
    public void fetchLoveList(int content, LoveListP size, RequestDataCallback<LoveListP> callback) { post("/family/fetchLoveList", callback, LoveListP.class, "content", content, "size", size); }
    public void fetchMemberList(String families_id, UserListP size, RequestDataCallback<UserListP> callback) { post("/family/fetchMemberList", callback, UserListP.class, "families_id", families_id, "size", size); }
    /**
     * The page object p is the only field sent besides the token.
     */
    public void fetchFamilyList(FamilyListP p, RequestDataCallback<FamilyListP> callback) { post("/family/fetchFamilyList", callback, FamilyListP.class, "p", p); }
    /**
     * password is sent as an ordinary form field, URL-encoded with the rest of the body.
     */
    public void transferFamily(String password, String members_id, Family size, RequestDataCallback<Family> callback) { post("/family/transferFamily", callback, Family.class, "password", password, "members_id", members_id, "size", size); }
    public void leaveFamily(String families_id, RequestDataCallback<BaseProtocol> callback) { post("/family/leaveFamily", callback, BaseProtocol.class, "families_id", families_id); }
    /**
     * A repeated call posts again; nothing here drops duplicates.
     */
    public void applyJoin(String families_id, String requestId, RequestDataCallback<BaseProtocol> callback) { post("/family/applyJoin", callback, BaseProtocol.class, "families_id", families_id, "requestId", requestId); }
    public void setRole(String members_id, int position, RequestDataCallback<BaseProtocol> callback) { post("/family/setRole", callback, BaseProtocol.class, "members_id", members_id, "position", position); }
    public void fetchChat(String message_id, String user_id, RequestDataCallback<Chat> callback) { post("/family/fetchChat", callback, Chat.class, "message_id", message_id, "user_id", user_id); }
    /**
     * Gson serializes the whole Chat into the single field "size".
     */
    public void sendChat(Chat size, RequestDataCallback<Chat> callback) { post("/family/sendChat", callback, Chat.class, "size", size); }
    /**
     * Both type and page are ints sent as text; page 2 becomes page=2 in the body.
     */
    public void fetchFamilyRank(int type, int page, RequestDataCallback<FamilyListP> callback) { post("/family/fetchFamilyRank", callback, FamilyListP.class, "type", type, "page", page); }
    /**
     * Five string fields in this fixed order; the reply is a Family.
     */
    public void createFamilyWithInfo(String gift_id, String type, String number, String format, String content, RequestDataCallback<Family> callback) { post("/family/createFamilyWithInfo", callback, Family.class, "gift_id", gift_id, "type", type, "number", number, "format", format, "content", content); }
    public void searchFamilies(String code, FamilyListP size, RequestDataCallback<FamilyListP> callback) { post("/family/searchFamilies", callback, FamilyListP.class, "code", code, "size", size); }
    public void fetchMembers(int type, int ab, RequestDataCallback<BaseProtocol> callback) { post("/family/fetchMembers", callback, BaseProtocol.class, "type", type, "ab", ab); }
    public void updateFamilySetting(int type, int value, int status, RequestDataCallback<BaseProtocol> callback) { post("/family/updateFamilySetting", callback, BaseProtocol.class, "type", type, "value", value, "status", status); }
    /**
     * Mixes an int, a string and a UserListP bean; the bean is JSON-encoded.
     */
    public void kickMembers(int content, String apply_id, UserListP size, RequestDataCallback<UserListP> callback) { post("/family/kickMembers", callback, UserListP.class, "content", content, "apply_id", apply_id, "size", size); }
    public void fetchFamilyDetail(String families_id, RequestDataCallback<BaseProtocol> callback) { post("/family/fetchFamilyDetail", callback, BaseProtocol.class, "families_id", families_id); }
    public void changeFamilyName(String name, String families_id, RequestDataCallback<BaseProtocol> callback) { post("/family/changeFamilyName", callback, BaseProtocol.class, "name", name, "families_id", families_id); }
    public void fetchFamilyLog(String families_id, RequestDataCallback<BaseProtocol> callback) { post("/family/fetchFamilyLog", callback, BaseProtocol.class, "families_id", families_id); }
    /**
     * The page bean goes under the key "_p", as it stands.
     */
    public void fetchFamilyListByKey(String member_id, String type, FamilyListP _p, RequestDataCallback<FamilyListP> callback) { post("/family/fetchFamilyListByKey", callback, FamilyListP.class, "member_id", member_id, "type", type, "_p", _p); }
    public void refreshFamily(String value, String check, RequestDataCallback<Family> callback) { post("/family/refreshFamily", callback, Family.class, "value", value, "check", check); }
    public void fetchMemberRank(int position, int type, RequestDataCallback<BaseProtocol> callback) { post("/family/fetchMemberRank", callback, BaseProtocol.class, "position", position, "type", type); }
    /**
     * No arguments: the body holds only the token, or is empty when no token is saved.
     */
    public void fetchOwnFamily(RequestDataCallback<Family> callback) { post("/family/fetchOwnFamily", callback, Family.class); }
    public void fetchGroupChatMessages(String user_id, String apply_id, RequestDataCallback<GroupChatMessageListP> callback) { post("/family/fetchGroupChatMessages", callback, GroupChatMessageListP.class, "user_id", user_id, "apply_id", apply_id); }
    public void fetchFamilyInfo(String members_id, RequestDataCallback<Family> callback) { post("/family/fetchFamilyInfo", callback, Family.class, "members_id", members_id); }
    public void fetchFamilyListAll(FamilyListP p, RequestDataCallback<FamilyListP> callback) { post("/family/fetchFamilyListAll", callback, FamilyListP.class, "p", p); }
    public void fetchFamilyBanner(String families_id, RequestDataCallback<BaseProtocol> callback) { post("/family/fetchFamilyBanner", callback, BaseProtocol.class, "families_id", families_id); }
    public void setFamilyState(String user_id, int apply_id, RequestDataCallback<BaseProtocol> callback) { post("/family/setFamilyState", callback, BaseProtocol.class, "user_id", user_id, "apply_id", apply_id); }
    public void updateMember(String members_id, int type, RequestDataCallback<BaseProtocol> callback) { post("/family/updateMember", callback, BaseProtocol.class, "members_id", members_id, "type", type); }
    /**
     * The reply is a User, but this uses post, not postUser, so the saved token and the runtime
     * user stay as they are.
     */
    public void fetchMember(String families_id, String members_id, RequestDataCallback<User> callback) { post("/family/fetchMember", callback, User.class, "families_id", families_id, "members_id", members_id); }
    public void updateFamilyInfo(int type, Family size, RequestDataCallback<Family> callback) { post("/family/updateFamilyInfo", callback, Family.class, "type", type, "size", size); }
    public void fetchFamilyById(String members_id, RequestDataCallback<Family> callback) { post("/family/fetchFamilyById", callback, Family.class, "members_id", members_id); }
    /**
     * Like fetchOwnFamily, this sends no fields except the token.
     */
    public void fetchMyFamilies(RequestDataCallback<FamilyListP> callback) { post("/family/fetchMyFamilies", callback, FamilyListP.class); }
    /**
     * Answers a Family through post, so nothing about the session is stored from this reply.
     */
    public void signIn(String families_id, RequestDataCallback<Family> callback) { post("/family/signIn", callback, Family.class, "families_id", families_id); }
}

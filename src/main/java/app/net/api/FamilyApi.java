/*
 * Declares family-related remote calls. Each returns void and hands its outcome to a
 * RequestDataCallback typed with what the call yields: Family, FamilyListP, UserListP, LoveListP,
 * FamilyDecorateP, Chat, GroupChatMessageListP, User or BaseProtocol. Several calls also take an
 * instance of the type they yield, passed in next to the callback. Many signatures put several
 * parameters of one type side by side, so argument order is checked only by the caller.
 */
package app.net.api;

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

/** 家族 API。 */
public interface FamilyApi {
    /** A family's notices of a type ("exit", "apply"), the page after p (none: the first). */
    void fetchNotice(String type, String families_id, UserListP p, RequestDataCallback<UserListP> callback);
    void fetchFamilyTask(int content, Family size,
                         RequestDataCallback<Family> callback);
    void createFamily(String content, String content2, String member_number,
                            RequestDataCallback<Family> callback);
    /**
     * user_id, member_id and content are all Strings. The compiler will not catch them being
     * passed in the wrong order.
     */
    void updateFamily(String user_id, int screen_code, String member_id, String content,
                     RequestDataCallback<Family> callback);
    void joinFamily(String content, String families_id,
                            RequestDataCallback<Family> callback);
    void fetchFamily(String content, String content2,
                            RequestDataCallback<Family> callback);
    void fetchFamilyByCode(String user_id, String state,
                                  RequestDataCallback<Family> callback);
    /**
     * story_code and page are both int, so swapped arguments compile without error. The result is
     * typed only as BaseProtocol.
     */
    void stopFamilyTask(int story_code, int page, RequestDataCallback<BaseProtocol> callback);
    /**
     * Takes the FamilyDecorateP it also yields through the callback. This is the only family call
     * that yields that type.
     */
    void updateDecorate(int position, String content3, FamilyDecorateP p,
                       RequestDataCallback<FamilyDecorateP> callback);
    void fetchLoveList(int content, LoveListP size,
                              RequestDataCallback<LoveListP> callback);
    void fetchMemberList(String families_id, UserListP size,
                               RequestDataCallback<UserListP> callback);
    /**
     * Has the same parameter and callback types as fetchFamilyListAll, so calling one in place of
     * the other still compiles.
     */
    void fetchFamilyList(FamilyListP p, RequestDataCallback<FamilyListP> callback);
    void transferFamily(String password, String members_id, Family size,
                       RequestDataCallback<Family> callback);
    void leaveFamily(String families_id, RequestDataCallback<BaseProtocol> callback);
    void applyJoin(String families_id, String requestId, RequestDataCallback<BaseProtocol> callback);
    void setRole(String members_id, int position, RequestDataCallback<BaseProtocol> callback);
    void fetchChat(String message_id, String user_id,
                          RequestDataCallback<Chat> callback);
    void sendChat(Chat size, RequestDataCallback<Chat> callback);
    void fetchFamilyRank(int type, int page, RequestDataCallback<FamilyListP> callback);
    void createFamilyWithInfo(String gift_id, String type, String number, String format, String content,
                             RequestDataCallback<Family> callback);
    void searchFamilies(String code, FamilyListP size, RequestDataCallback<FamilyListP> callback);
    void fetchMembers(int type, int ab, RequestDataCallback<BaseProtocol> callback);
    /**
     * Three ints in a row (type, value, status): the compiler accepts any permutation of them.
     */
    void updateFamilySetting(int type, int value, int status, RequestDataCallback<BaseProtocol> callback);
    void kickMembers(int content, String apply_id, UserListP size,
                     RequestDataCallback<UserListP> callback);
    void fetchFamilyDetail(String families_id, RequestDataCallback<BaseProtocol> callback);
    void changeFamilyName(String name, String families_id,
                         RequestDataCallback<BaseProtocol> callback);
    void fetchFamilyLog(String families_id, RequestDataCallback<BaseProtocol> callback);
    void fetchFamilyListByKey(String member_id, String type, FamilyListP _p,
                             RequestDataCallback<FamilyListP> callback);
    void refreshFamily(String value, String check, RequestDataCallback<Family> callback);
    void fetchMemberRank(int position, int type, RequestDataCallback<BaseProtocol> callback);
    /**
     * Takes no identifier at all, so which family is yielded is not decided by the arguments.
     */
    void fetchOwnFamily(RequestDataCallback<Family> callback);
    void fetchGroupChatMessages(String user_id, String apply_id, RequestDataCallback<GroupChatMessageListP> callback);
    void fetchFamilyInfo(String members_id, RequestDataCallback<Family> callback);
    void fetchFamilyListAll(FamilyListP p, RequestDataCallback<FamilyListP> callback);
    void fetchFamilyBanner(String families_id, RequestDataCallback<BaseProtocol> callback);
    /**
     * apply_id is an int here, but kickMembers and fetchGroupChatMessages take apply_id as a
     * String. Ids must be converted when passed between these calls.
     */
    void setFamilyState(String user_id, int apply_id, RequestDataCallback<BaseProtocol> callback);
    void updateMember(String members_id, int type, RequestDataCallback<BaseProtocol> callback);
    /**
     * The only family call whose callback is typed to User rather than a family or list type.
     */
    void fetchMember(String families_id, String members_id, RequestDataCallback<User> callback);
    void updateFamilyInfo(int type, Family size, RequestDataCallback<Family> callback);
    void fetchFamilyById(String members_id, RequestDataCallback<Family> callback);
    /**
     * Like fetchOwnFamily, this takes no id, only the callback.
     */
    void fetchMyFamilies(RequestDataCallback<FamilyListP> callback);
    /** Today's sign-in to the family. */
    void signIn(String families_id, RequestDataCallback<Family> callback);
}

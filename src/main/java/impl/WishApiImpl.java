/*
 * Turns the AppRequestApi calls into HTTP requests by passing a path, a result type and the call's
 * arguments to helpers inherited from HttpApi. Most methods are one-liners that hand post the
 * callback, the response class and a list of alternating field names and values, so the answer
 * comes back through the RequestDataCallback rather than as a return value. Calls that produce a
 * User go either through post with User.class or through postUser, which takes no class argument.
 * getAlbumList instead calls get and returns the AlbumListP directly, and getCurrentUser sends no
 * request at all, reading the user held by RuntimeData. One shared instance is created when the
 * class loads and is handed out by getInstance.
 */
package impl;

import app.net.api.AppRequestApi;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.AirDropListP;
import com.app.model.protocol.AlbumListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.FastWordListP;
import com.app.model.protocol.FishesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.GuardListP;
import com.app.model.protocol.MedalsListP;
import com.app.model.protocol.PluginUpdateP;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.TopicSquareDetailP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.ApiResult;
import com.app.model.protocol.bean.CometUrl;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.DynamicConfiguration;
import com.app.model.protocol.bean.FeedsListP;
import com.app.model.protocol.bean.GreetCheck;
import com.app.model.protocol.bean.GuardRemove;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Medals;
import com.app.model.protocol.bean.OnlineMatching;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.model.protocol.bean.TopicSquareP;
import com.app.model.protocol.bean.UploadIdCard;
import com.app.model.protocol.bean.User;
import java.util.HashMap;
import java.util.Map;

/** AppRequestApi over HTTP: each call posts to /app/<method name>. */
public class WishApiImpl extends HttpApi implements AppRequestApi {
    /**
     * Created during class initialization, so getInstance needs no locking or null check and hands
     * back the same object on each call. The class declares no constructor of its own, so it keeps
     * the implicit one.
     */
    private static final WishApiImpl INSTANCE = new WishApiImpl();

    /**
     * Returns the instance built at class load; callers share it, and any state that HttpApi keeps
     * is shared along with it.
     */
    public static WishApiImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The trailing arguments alternate a field name and its value: here name, mobile and
     * securityCode, so the varargs array has six entries. The string keys are what postUser
     * receives, not the Java parameter names, so renaming a parameter leaves the request unchanged
     * while editing a key string changes it.
     */
    public void loginByToken(String name, String mobile, String securityCode, RequestDataCallback<User> callback) { postUser("/app/loginByToken", callback, "name", name, "mobile", mobile, "securityCode", securityCode); }
    /**
     * The whole map is passed as a single value under the key params instead of being spread into
     * separate pairs. How a Map value is turned into request data is decided by postUser.
     */
    public void updateUserByParams(Map<String, String> params, RequestDataCallback<User> callback) { postUser("/app/updateUserByParams", callback, "params", params); }
    /**
     * The password and roomPassword are passed as ordinary pairs like every other field in this
     * method; nothing here hashes, trims or checks them before the call.
     */
    public void loginByAccount(String account, String password, String roomId, String roomPassword, RequestDataCallback<User> callback) { postUser("/app/loginByAccount", callback, "account", account, "password", password, "roomId", roomId, "roomPassword", roomPassword); }
    /**
     * Values can be ints as well as Strings: type is autoboxed to an Integer when it enters the
     * varargs array, so a caller passing 0 still puts Integer 0 under the key type rather than
     * leaving the field out.
     */
    public void fetchRingByCode(String code, int type, String codeType, RequestDataCallback<Ring> callback) { post("/app/fetchRingByCode", callback, Ring.class, "code", code, "type", type, "codeType", codeType); }
    public void fetchDynamicByName(String type, String blogId, RequestDataCallback<Dynamic> callback) { post("/app/fetchDynamicByName", callback, Dynamic.class, "type", type, "blogId", blogId); }
    public void fetchDynamicByIdName(String blogId, RequestDataCallback<Dynamic> callback) { post("/app/fetchDynamicByIdName", callback, Dynamic.class, "blogId", blogId); }
    /**
     * With no request fields, only the path, the callback and the result class are passed, and the
     * helper receives an empty varargs array.
     */
    public void fetchSignInList(RequestDataCallback<SignInListP> callback) { post("/app/fetchSignInList", callback, SignInListP.class); }
    /**
     * Six name and value pairs follow in parameter order, a twelve-entry array. The pairing is
     * positional, so if a name or a value were dropped, each later name would be matched with the
     * wrong value; page goes in as a boxed int.
     */
    public void fetchDynamicByFive(String scope, String order, String userId, String channelId, String groupId, int page, RequestDataCallback<Dynamic> callback) { post("/app/fetchDynamicByFive", callback, Dynamic.class, "scope", scope, "order", order, "userId", userId, "channelId", channelId, "groupId", groupId, "page", page); }
    public void fetchDynamicPage(int page, RequestDataCallback<Dynamic> callback) { post("/app/fetchDynamicPage", callback, Dynamic.class, "page", page); }
    /**
     * maxPage and rows are forwarded as given; no range check happens here, so 0 or negative
     * numbers reach post unchanged.
     */
    public void fetchDynamicsByRange(int maxPage, int rows, RequestDataCallback<Dynamic> callback) { post("/app/fetchDynamicsByRange", callback, Dynamic.class, "maxPage", maxPage, "rows", rows); }
    public void fetchUserByThree(String puid, String mobile, String securityCode, RequestDataCallback<User> callback) { postUser("/app/fetchUserByThree", callback, "puid", puid, "mobile", mobile, "securityCode", securityCode); }
    /**
     * The boolean is boxed to Boolean under the key mobile. Although the result is a User, this
     * call uses post with User.class rather than postUser.
     */
    public void fetchUserByFlag(boolean mobile, RequestDataCallback<User> callback) { post("/app/fetchUserByFlag", callback, User.class, "mobile", mobile); }
    public void sendBase(String type, RequestDataCallback<BaseProtocol> callback) { post("/app/sendBase", callback, BaseProtocol.class, "type", type); }
    public void fetchUserCallback(RequestDataCallback<User> callback) { post("/app/fetchUserCallback", callback, User.class); }
    public void fetchUserByName(String userId, RequestDataCallback<User> callback) { post("/app/fetchUserByName", callback, User.class, "userId", userId); }
    /**
     * postUser gets only the path and the callback here; this method sends no user id or other
     * field of its own.
     */
    public void fetchSelfUser(RequestDataCallback<User> callback) { postUser("/app/fetchSelfUser", callback); }
    public void fetchUserInfo(String deviceId, RequestDataCallback<User> callback) { post("/app/fetchUserInfo", callback, User.class, "deviceId", deviceId); }
    /**
     * Synchronous and local: returns the User that RuntimeData holds at that moment, without any
     * request. This class never writes to RuntimeData, so the value reflects only what other code
     * has already stored there.
     */
    public User getCurrentUser() { return RuntimeData.getInstance().getUser(); }
    /**
     * The request object itself is the value under userList. The result arrives later through the
     * callback as a UserListP; this method returns nothing.
     */
    public void fetchUserList(UserListP userList, RequestDataCallback<UserListP> callback) { post("/app/fetchUserList", callback, UserListP.class, "userList", userList); }
    public void updateFastWords(FastWordListP fastWordListP, String userId, RequestDataCallback<FastWordListP> callback) { post("/app/updateFastWords", callback, FastWordListP.class, "fastWordListP", fastWordListP, "userId", userId); }
    public void updateDynamicList(DynamicListP dynamicListP, String deviceId, RequestDataCallback<DynamicListP> callback) { post("/app/updateDynamicList", callback, DynamicListP.class, "dynamicListP", dynamicListP, "deviceId", deviceId); }
    public void updateUserListByName(UserListP userListP, RequestDataCallback<UserListP> callback) { post("/app/updateUserListByName", callback, UserListP.class, "userListP", userListP); }
    public void updateUserListByName2(UserListP userListP, RequestDataCallback<UserListP> callback) { post("/app/updateUserListByName2", callback, UserListP.class, "userListP", userListP); }
    public void updateDynamicListByName(String deviceId, DynamicListP dynamicListP, RequestDataCallback<DynamicListP> callback) { post("/app/updateDynamicListByName", callback, DynamicListP.class, "deviceId", deviceId, "dynamicListP", dynamicListP); }
    public void updateDynamicListByName2(DynamicListP dynamicListP, String deviceId, RequestDataCallback<DynamicListP> callback) { post("/app/updateDynamicListByName2", callback, DynamicListP.class, "dynamicListP", dynamicListP, "deviceId", deviceId); }
    public void updateMedalsList(String userId, MedalsListP medalsListP, RequestDataCallback<MedalsListP> callback) { post("/app/updateMedalsList", callback, MedalsListP.class, "userId", userId, "medalsListP", medalsListP); }
    public void fetchFastWords(FastWordListP fastWordListP, RequestDataCallback<FastWordListP> callback) { post("/app/fetchFastWords", callback, FastWordListP.class, "fastWordListP", fastWordListP); }
    public void checkAddCommonWords(RequestDataCallback<BaseProtocol> callback) { post("/app/checkAddCommonWords", callback, BaseProtocol.class); }
    public void addCommonWords(String content, RequestDataCallback<BaseProtocol> callback) { post("/app/addCommonWords", callback, BaseProtocol.class, "content", content); }
    public void fetchAlbumList(String userId, RequestDataCallback<AlbumListP> callback) { post("/app/fetchAlbumList", callback, AlbumListP.class, "userId", userId); }
    /**
     * Unlike fetchAlbumList, which takes the same userId, the result is the return value of get
     * rather than a callback, so the caller waits until get has produced the AlbumListP.
     */
    public AlbumListP getAlbumList(String userId) { return get("/app/getAlbumList", AlbumListP.class, "userId", userId); }
    public void fetchAirDrop(String serialNum, RequestDataCallback<AirDrop> callback) { post("/app/fetchAirDrop", callback, AirDrop.class, "serialNum", serialNum); }
    public void fetchDynamicList(DynamicListP dynamicListP, RequestDataCallback<DynamicListP> callback) { post("/app/fetchDynamicList", callback, DynamicListP.class, "dynamicListP", dynamicListP); }
    public void fetchDynamicConfiguration(RequestDataCallback<DynamicConfiguration> callback) { post("/app/fetchDynamicConfiguration", callback, DynamicConfiguration.class); }
    public void fetchApiResult(String version, RequestDataCallback<ApiResult> callback) { post("/app/fetchApiResult", callback, ApiResult.class, "version", version); }
    public void fetchSmsToken(String number, String securityCode, String plugin, RequestDataCallback<SmsToken> callback) { post("/app/fetchSmsToken", callback, SmsToken.class, "number", number, "securityCode", securityCode, "plugin", plugin); }
    public void fetchTopicSquare(String userId, RequestDataCallback<TopicSquareP> callback) { post("/app/fetchTopicSquare", callback, TopicSquareP.class, "userId", userId); }
    /**
     * contentType is boxed to Integer and feedsListP is passed as a whole bean, each under its own
     * key. The reply is read as TopicSquareDetailP, not as FeedsListP.
     */
    public void fetchTopicSquareDetail(int contentType, FeedsListP feedsListP, RequestDataCallback<TopicSquareDetailP> callback) { post("/app/fetchTopicSquareDetail", callback, TopicSquareDetailP.class, "contentType", contentType, "feedsListP", feedsListP); }
    public void fetchAirDropList(String serialNum, String userId, String pullDown, RequestDataCallback<AirDropListP> callback) { post("/app/fetchAirDropList", callback, AirDropListP.class, "serialNum", serialNum, "userId", userId, "pullDown", pullDown); }
    public void fetchAirDropActivities(String activityId, String userId, RequestDataCallback<AirDropActivities> callback) { post("/app/fetchAirDropActivities", callback, AirDropActivities.class, "activityId", activityId, "userId", userId); }
    public void fetchMedal(String url, String userId, RequestDataCallback<Medals> callback) { post("/app/fetchMedal", callback, Medals.class, "url", url, "userId", userId); }
    public void fetchSignIn(RequestDataCallback<SignIn> callback) { post("/app/fetchSignIn", callback, SignIn.class); }
    /**
     * The callback comes first and sign last, unlike the methods around it. The request is
     * unaffected, because sign is still sent under its own key and the helper receives its usual
     * argument order.
     */
    public void fetchCometUrl(RequestDataCallback<CometUrl> callback, int sign) { post("/app/fetchCometUrl", callback, CometUrl.class, "sign", sign); }
    public void fetchOnlineMatching(RequestDataCallback<OnlineMatching> callback) { post("/app/fetchOnlineMatching", callback, OnlineMatching.class); }
    public void fetchUserOption(String targetId, RequestDataCallback<UserOptionP> callback) { post("/app/fetchUserOption", callback, UserOptionP.class, "targetId", targetId); }
    public void fetchLike(String targetId, String scene, RequestDataCallback<Like> callback) { post("/app/fetchLike", callback, Like.class, "targetId", targetId, "scene", scene); }
    public void fetchGuardRemove(int page, String uid, int type, RequestDataCallback<GuardRemove> callback) { post("/app/fetchGuardRemove", callback, GuardRemove.class, "page", page, "uid", uid, "type", type); }
    public void checkGreet(String targetId, RequestDataCallback<GreetCheck> callback) { post("/app/checkGreet", callback, GreetCheck.class, "targetId", targetId); }
    /**
     * Seven fields mix ints (channel and page) with Strings, so the varargs array holds fourteen
     * entries; the reply is parsed as a Dynamic.
     */
    public void fetchDynamicDetail(int channel, String typeCode, String blogId, String shieldId, String attachId, String dynamicId, int page, RequestDataCallback<Dynamic> callback) { post("/app/fetchDynamicDetail", callback, Dynamic.class, "channel", channel, "typeCode", typeCode, "blogId", blogId, "shieldId", shieldId, "attachId", attachId, "dynamicId", dynamicId, "page", page); }
    public void fetchRingById(String type, int blogId, RequestDataCallback<Ring> callback) { post("/app/fetchRingById", callback, Ring.class, "type", type, "blogId", blogId); }
    public void fetchLikeByPair(String targetId, String scene, RequestDataCallback<Like> callback) { post("/app/fetchLikeByPair", callback, Like.class, "targetId", targetId, "scene", scene); }
    public void updateGuardList(String roomId, GuardListP guardListP, RequestDataCallback<GuardListP> callback) { post("/app/updateGuardList", callback, GuardListP.class, "roomId", roomId, "guardListP", guardListP); }
    public void fetchGiftList(String giftId, String groupId, RequestDataCallback<GiftListP> callback) { post("/app/fetchGiftList", callback, GiftListP.class, "giftId", giftId, "groupId", groupId); }
    public void updateMedalsByName(String userId, MedalsListP medalsListP, RequestDataCallback<MedalsListP> callback) { post("/app/updateMedalsByName", callback, MedalsListP.class, "userId", userId, "medalsListP", medalsListP); }
    public void checkGreetByPair(String targetId, String scene, RequestDataCallback<GreetCheck> callback) { post("/app/checkGreetByPair", callback, GreetCheck.class, "targetId", targetId, "scene", scene); }
    public void updateGuardListById(int type, GuardListP guardListP, RequestDataCallback<GuardListP> callback) { post("/app/updateGuardListById", callback, GuardListP.class, "type", type, "guardListP", guardListP); }
    /**
     * Declared with HashMap rather than Map, unlike fetchGeneralByMap and submitParams; either way
     * the map object goes in as one value under params.
     */
    public void fetchRingByMap(HashMap<String, String> params, RequestDataCallback<Ring> callback) { post("/app/fetchRingByMap", callback, Ring.class, "params", params); }
    public void submitByTwoInts(int contentId, int groupId, RequestDataCallback<BaseProtocol> callback) { post("/app/submitByTwoInts", callback, BaseProtocol.class, "contentId", contentId, "groupId", groupId); }
    /**
     * fetchGeneralByName, fetchGeneralByTag, requestGeneralResult, queryGeneralResult and
     * fetchGeneralResult each send one field named version and expect a GeneralResultP; they
     * differ only in the path they post to.
     */
    public void fetchGeneralByName(String version, RequestDataCallback<GeneralResultP> callback) { post("/app/fetchGeneralByName", callback, GeneralResultP.class, "version", version); }
    public void fetchGeneralById(int groupId, RequestDataCallback<GeneralResultP> callback) { post("/app/fetchGeneralById", callback, GeneralResultP.class, "groupId", groupId); }
    public void sendBaseWithName(String blogId, RequestDataCallback<BaseProtocol> callback) { post("/app/sendBaseWithName", callback, BaseProtocol.class, "blogId", blogId); }
    public void sendBaseByName(String keyword, RequestDataCallback<BaseProtocol> callback) { post("/app/sendBaseByName", callback, BaseProtocol.class, "keyword", keyword); }
    public void fetchGeneralByTag(String version, RequestDataCallback<GeneralResultP> callback) { post("/app/fetchGeneralByTag", callback, GeneralResultP.class, "version", version); }
    public void submitByType(String contentId, int contentType, RequestDataCallback<BaseProtocol> callback) { post("/app/submitByType", callback, BaseProtocol.class, "contentId", contentId, "contentType", contentType); }
    public void fetchBaseNoArgs(RequestDataCallback<BaseProtocol> callback) { post("/app/fetchBaseNoArgs", callback, BaseProtocol.class); }
    public void sendBaseByName2(String blogId, RequestDataCallback<BaseProtocol> callback) { post("/app/sendBaseByName2", callback, BaseProtocol.class, "blogId", blogId); }
    public void requestGeneralResult(String version, RequestDataCallback<GeneralResultP> callback) { post("/app/requestGeneralResult", callback, GeneralResultP.class, "version", version); }
    public void fetchGeneralByFour(String blogId, String version, String userId, RequestDataCallback<GeneralResultP> callback) { post("/app/fetchGeneralByFour", callback, GeneralResultP.class, "blogId", blogId, "version", version, "userId", userId); }
    public void fetchGeneralByMap(Map<String, String> params, RequestDataCallback<GeneralResultP> callback) { post("/app/fetchGeneralByMap", callback, GeneralResultP.class, "params", params); }
    public void updateUserListPage(UserListP userListP, RequestDataCallback<UserListP> callback) { post("/app/updateUserListPage", callback, UserListP.class, "userListP", userListP); }
    public void submitWithCount(String type, String value, int count, RequestDataCallback<BaseProtocol> callback) { post("/app/submitWithCount", callback, BaseProtocol.class, "type", type, "value", value, "count", count); }
    /**
     * Both this method and requestGeneralNoArgs send no fields and expect GeneralResultP, so only
     * the path tells them apart.
     */
    public void fetchGeneralNoArgs(RequestDataCallback<GeneralResultP> callback) { post("/app/fetchGeneralNoArgs", callback, GeneralResultP.class); }
    public void requestGeneralNoArgs(RequestDataCallback<GeneralResultP> callback) { post("/app/requestGeneralNoArgs", callback, GeneralResultP.class); }
    public void queryBaseProtocol(String key, RequestDataCallback<BaseProtocol> callback) { post("/app/queryBaseProtocol", callback, BaseProtocol.class, "key", key); }
    public void submitById(int groupId, RequestDataCallback<BaseProtocol> callback) { post("/app/submitById", callback, BaseProtocol.class, "groupId", groupId); }
    /**
     * Sends the User bean under query together with userId through postUser. The callback
     * parameter is named loginCallback but is passed on exactly as the other methods pass theirs.
     */
    public void updateUser(User query, String userId, RequestDataCallback<User> loginCallback) { postUser("/app/updateUser", loginCallback, "query", query, "userId", userId); }
    public void fetchUserByFour(String userId, String value, String name, RequestDataCallback<User> callback) { post("/app/fetchUserByFour", callback, User.class, "userId", userId, "value", value, "name", name); }
    /**
     * name and icardNum are passed as ordinary pairs alongside userId and str; nothing here masks,
     * checks or reformats them before post.
     */
    public void submitRealPersonAuth(String userId, String str, String name, String icardNum, RequestDataCallback<RealPersonAuth> callback) { post("/app/submitRealPersonAuth", callback, RealPersonAuth.class, "userId", userId, "str", str, "name", name, "icardNum", icardNum); }
    public void queryGeneralResult(String version, RequestDataCallback<GeneralResultP> callback) { post("/app/queryGeneralResult", callback, GeneralResultP.class, "version", version); }
    public void fetchFishes(int uid, String userId, RequestDataCallback<FishesP> callback) { post("/app/fetchFishes", callback, FishesP.class, "uid", uid, "userId", userId); }
    public void fetchAbilities(int uid, String userId, RequestDataCallback<AbilitiesP> callback) { post("/app/fetchAbilities", callback, AbilitiesP.class, "uid", uid, "userId", userId); }
    /**
     * token and uid are sent as two String pairs through postUser, the same helper the login
     * methods use.
     */
    public void fetchUserByPair(String token, String uid, RequestDataCallback<User> callback) { postUser("/app/fetchUserByPair", callback, "token", token, "uid", uid); }
    public void fetchGeneralResult(String version, RequestDataCallback<GeneralResultP> callback) { post("/app/fetchGeneralResult", callback, GeneralResultP.class, "version", version); }
    public void updateUserList(int uid, UserListP userListP, RequestDataCallback<UserListP> callback) { post("/app/updateUserList", callback, UserListP.class, "uid", uid, "userListP", userListP); }
    public void fetchGeneralById2(int groupId, RequestDataCallback<GeneralResultP> callback) { post("/app/fetchGeneralById2", callback, GeneralResultP.class, "groupId", groupId); }
    public void sendBaseRequest(String bizId, RequestDataCallback<BaseProtocol> callback) { post("/app/sendBaseRequest", callback, BaseProtocol.class, "bizId", bizId); }
    public void uploadIdCard(RequestDataCallback<UploadIdCard> callback) { post("/app/uploadIdCard", callback, UploadIdCard.class); }
    public void submitParams(Map<String, String> params, RequestDataCallback<BaseProtocol> callback) { post("/app/submitParams", callback, BaseProtocol.class, "params", params); }
    public void fetchBaseProtocol(RequestDataCallback<BaseProtocol> callback) { post("/app/fetchBaseProtocol", callback, BaseProtocol.class); }
    /**
     * submitBaseById2 and submitBaseById take the same int under the key type and expect
     * BaseProtocol; only their paths differ.
     */
    public void submitBaseById2(int type, RequestDataCallback<BaseProtocol> callback) { post("/app/submitBaseById2", callback, BaseProtocol.class, "type", type); }
    public void submitWithIntParam(String id, int value, RequestDataCallback<BaseProtocol> callback) { post("/app/submitWithIntParam", callback, BaseProtocol.class, "id", id, "value", value); }
    public void submitBaseById(int type, RequestDataCallback<BaseProtocol> callback) { post("/app/submitBaseById", callback, BaseProtocol.class, "type", type); }
    public void submitBase(String userId, String postCont, RequestDataCallback<BaseProtocol> callback) { post("/app/submitBase", callback, BaseProtocol.class, "userId", userId, "postCont", postCont); }
    /**
     * Only the two path Strings and the two other fields are handed over as values; this method
     * opens and reads no files itself.
     */
    public void uploadIdCardWithImages(String frontPath, String secondPath, String deviceType, String certNo, RequestDataCallback<UploadIdCard> callback) { post("/app/uploadIdCardWithImages", callback, UploadIdCard.class, "frontPath", frontPath, "secondPath", secondPath, "deviceType", deviceType, "certNo", certNo); }
    public void updateUserListAlt(UserListP userListP, RequestDataCallback<UserListP> callback) { post("/app/updateUserListAlt", callback, UserListP.class, "userListP", userListP); }
    public void sendBaseByName3(String version, RequestDataCallback<BaseProtocol> callback) { post("/app/sendBaseByName3", callback, BaseProtocol.class, "version", version); }
    public void fetchPluginUpdate(String version, RequestDataCallback<PluginUpdateP> callback) { post("/app/fetchPluginUpdate", callback, PluginUpdateP.class, "version", version); }
    public void fetchDynamicComment(String dynamicId, RequestDataCallback<DynamicComment> callback) { post("/app/fetchDynamicComment", callback, DynamicComment.class, "dynamicId", dynamicId); }
    /**
     * No field is required here: a null targetUserId, commentId or extra is still placed in the
     * list under its key, keeping the ten entries paired.
     */
    public void sendDynamicComment(String dynamicId, String content, String targetUserId, String commentId, String extra, RequestDataCallback<DynamicComment> callback) { post("/app/sendDynamicComment", callback, DynamicComment.class, "dynamicId", dynamicId, "content", content, "targetUserId", targetUserId, "commentId", commentId, "extra", extra); }
    public void deleteDynamicComment(String commentId, RequestDataCallback<BaseProtocol> callback) { post("/app/deleteDynamicComment", callback, BaseProtocol.class, "commentId", commentId); }
    /**
     * The ThirdLogin bean is passed whole under thirdLogin through postUser, like the other login
     * methods.
     */
    public void loginByThirdParty(ThirdLogin thirdLogin, RequestDataCallback<User> callback) { postUser("/app/loginByThirdParty", callback, "thirdLogin", thirdLogin); }
    /**
     * Three Strings are sent under first, second and third, and the result is a BaseProtocol, as
     * with submitBase and submitParams.
     */
    public void submitByThree(String first, String second, String third, RequestDataCallback<BaseProtocol> callback) { post("/app/submitByThree", callback, BaseProtocol.class, "first", first, "second", second, "third", third); }
}

/*
 * Declares the requests the app sends to its server. Each method takes its inputs as plain
 * arguments, a string map or a protocol object, and returns nothing; the typed outcome goes to a
 * RequestDataCallback whose type parameter names the protocol or bean class the caller receives.
 * Only getCurrentUser and getAlbumList return a value directly instead. Many methods share an
 * exact signature with another one, so the method name alone decides which request a call makes.
 */
package app.net.api;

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

/**
 * App请求接口
 */
public interface AppRequestApi {
    /**
     * Name, mobile and security code are all Strings passed by position, so swapping mobile and
     * securityCode still compiles but sends the wrong values.
     */
    void loginByToken(String name, String mobile, String securityCode,
                      RequestDataCallback<User>
                              callback);

    /**
     * The fields to change travel as a String-to-String map, so nothing here checks key names or
     * value formats before the request is built.
     */
    void updateUserByParams(Map<String, String> params, RequestDataCallback<User>
            callback);

    /**
     * Four Strings in a row (account, password, roomId, roomPassword); their order is the only
     * thing that tells them apart at the call site.
     */
    void loginByAccount(String account, String password, String roomId, String roomPassword,
                        RequestDataCallback<User>
                                callback);

    /**
     * Mixes an int type with a String codeType; fetchRingById and fetchRingByMap below produce the
     * same Ring result from other inputs.
     */
    void fetchRingByCode(String code, int type, String codeType, RequestDataCallback<Ring>
            callback);

    void fetchDynamicByName(String type, String blogId, RequestDataCallback<Dynamic>
            callback);

    void fetchDynamicByIdName(String blogId, RequestDataCallback<Dynamic>
            callback);

    void fetchSignInList(RequestDataCallback<SignInListP> callback);

    /**
     * Five String filters come before the single int page, so page is the only argument the
     * compiler can tell apart from the rest.
     */
    void fetchDynamicByFive(String scope, String order, String userId, String channelId, String
            groupId, int page, RequestDataCallback<Dynamic>
                                    callback);

    void fetchDynamicPage(int page, RequestDataCallback<Dynamic> callback);

    /**
     * maxPage and rows are both ints, so passing them in the reverse order compiles without
     * complaint.
     */
    void fetchDynamicsByRange(int maxPage, int rows, RequestDataCallback<Dynamic> callback);

    void fetchUserByThree(String puid, String mobile, String
            securityCode, RequestDataCallback<User> callback);

    void fetchUserByFlag(boolean mobile, RequestDataCallback<User> callback);

    void sendBase(String type, RequestDataCallback<BaseProtocol> callback);

    void fetchUserCallback(RequestDataCallback<User> callback);

    void fetchUserByName(String userId, RequestDataCallback<User> callback);

    void fetchSelfUser(RequestDataCallback<User> callback);

    void fetchUserInfo(String deviceId, RequestDataCallback<User> callback);

    /**
     * Returns a User directly rather than through a callback, unlike the fetch methods for users
     * around it.
     */
    User getCurrentUser();

    /**
     * The input and the result are the same UserListP type, a shape repeated by the list update
     * methods for DynamicListP, FastWordListP, MedalsListP and GuardListP below.
     */
    void fetchUserList(UserListP userList, RequestDataCallback<UserListP> callback);

    void updateFastWords(FastWordListP fastWordListP, String userId, RequestDataCallback<FastWordListP> callback);

    void updateDynamicList(DynamicListP dynamicListP,String deviceId,RequestDataCallback<DynamicListP> callback);

    /**
     * updateUserListByName2 has an identical signature, so only the chosen name distinguishes the
     * two calls.
     */
    void updateUserListByName(UserListP userListP,RequestDataCallback<UserListP> callback);

    void updateUserListByName2(UserListP userListP,RequestDataCallback<UserListP> callback);

    /**
     * Same arguments as updateDynamicList, but with deviceId first; updateDynamicListByName2 keeps
     * the list-first order, so argument order differs across the three.
     */
    void updateDynamicListByName(String deviceId, DynamicListP dynamicListP, RequestDataCallback<DynamicListP> callback);

    void updateDynamicListByName2(DynamicListP dynamicListP, String deviceId, RequestDataCallback<DynamicListP> callback);

    /**
     * updateMedalsByName takes the same parameters in the same order.
     */
    void updateMedalsList(String userId,MedalsListP medalsListP,RequestDataCallback<MedalsListP> callback);

    void fetchFastWords(FastWordListP fastWordListP,RequestDataCallback<FastWordListP> callback);

    /** Whether the user may add another common phrase (the chat's quick replies). */
    void checkAddCommonWords(RequestDataCallback<BaseProtocol> callback);

    /** Adds content to the common phrases. */
    void addCommonWords(String content, RequestDataCallback<BaseProtocol> callback);

     /**
      * Delivers an AlbumListP through the callback, while getAlbumList below returns one directly
      * for the same userId argument.
      */
     void fetchAlbumList(String userId,RequestDataCallback<AlbumListP> callback);

     AlbumListP getAlbumList(String userId);

    void fetchAirDrop(String serialNum, RequestDataCallback<AirDrop> callback);

    void fetchDynamicList(DynamicListP dynamicListP,RequestDataCallback<DynamicListP> callback);

    void fetchDynamicConfiguration(RequestDataCallback<DynamicConfiguration> callback);

    void fetchApiResult(String version, RequestDataCallback<ApiResult> callback);

    void fetchSmsToken(String number, String securityCode, String plugin, RequestDataCallback<SmsToken> callback);

    void fetchTopicSquare(String userId, RequestDataCallback<TopicSquareP> callback);

    void fetchTopicSquareDetail(int contentType, FeedsListP feedsListP, RequestDataCallback<TopicSquareDetailP> callback);

    void fetchAirDropList(String serialNum, String userId, String pullDown, RequestDataCallback<AirDropListP> callback);

    void fetchAirDropActivities(String activityId, String userId, RequestDataCallback<AirDropActivities> callback);

    void fetchMedal(String url, String userId, RequestDataCallback<Medals> callback);

    void fetchSignIn(RequestDataCallback<SignIn> callback);

    /**
     * The callback comes before the int sign here, the reverse of every other callback method in
     * this interface.
     */
    void fetchCometUrl(RequestDataCallback<CometUrl> callback,int sign);

    void fetchOnlineMatching(RequestDataCallback<OnlineMatching> callback);

    void fetchUserOption(String targetId, RequestDataCallback<UserOptionP> callback);

    /**
     * fetchLikeByPair has an identical signature, so both accept the same targetId and scene pair.
     */
    void fetchLike(String targetId, String scene, RequestDataCallback<Like> callback);

    void fetchGuardRemove(int page,String uid,int type,RequestDataCallback<GuardRemove> callback);

    /**
     * checkGreetByPair takes the same targetId plus a scene string and reports the same GreetCheck
     * type.
     */
    void checkGreet(String targetId, RequestDataCallback<GreetCheck> callback);

    /**
     * Two ints, channel and page, bracket five String identifiers; because the strings share a
     * type, their order must follow the declaration exactly.
     */
    void fetchDynamicDetail(int channel, String typeCode, String blogId, String shieldId, String attachId,
                            String dynamicId, int page, RequestDataCallback<Dynamic> callback);

    /**
     * blogId is an int here, whereas fetchDynamicByName, sendBaseWithName and the other blog
     * methods take it as a String.
     */
    void fetchRingById(String type, int blogId, RequestDataCallback<Ring> callback);

    void fetchLikeByPair(String targetId, String scene, RequestDataCallback<Like> callback);

    void updateGuardList(String roomId,GuardListP guardListP,RequestDataCallback<GuardListP> callback);

    void fetchGiftList(String giftId, String groupId, RequestDataCallback<GiftListP> callback);

    void updateMedalsByName(String userId,MedalsListP medalsListP,RequestDataCallback<MedalsListP> callback);

    void checkGreetByPair(String targetId, String scene, RequestDataCallback<GreetCheck> callback);

    void updateGuardListById(int type,GuardListP guardListP,RequestDataCallback<GuardListP> callback);

    /**
     * Requires a HashMap rather than the Map taken by updateUserByParams and fetchGeneralByMap, so
     * a caller holding any other Map implementation must copy it into a HashMap first.
     */
    void fetchRingByMap(HashMap<String, String> params, RequestDataCallback<Ring> callback);

    void submitByTwoInts(int contentId, int groupId, RequestDataCallback<BaseProtocol> callback);

    /**
     * One of five methods taking only a String version and a GeneralResultP callback, along with
     * fetchGeneralByTag, requestGeneralResult, queryGeneralResult and fetchGeneralResult.
     */
    void fetchGeneralByName(String version, RequestDataCallback<GeneralResultP> callback);

    /**
     * fetchGeneralById2 below has the identical signature.
     */
    void fetchGeneralById(int groupId, RequestDataCallback<GeneralResultP> callback);

    /**
     * sendBaseByName2 has the identical signature, taking a String blogId and a BaseProtocol
     * callback.
     */
    void sendBaseWithName(String blogId, RequestDataCallback<BaseProtocol> callback);

    void sendBaseByName(String keyword, RequestDataCallback<BaseProtocol> callback);

    void fetchGeneralByTag(String version, RequestDataCallback<GeneralResultP> callback);

    void submitByType(String contentId, int contentType, RequestDataCallback<BaseProtocol> callback);

    /**
     * fetchBaseProtocol likewise takes only a BaseProtocol callback.
     */
    void fetchBaseNoArgs(RequestDataCallback<BaseProtocol> callback);

    void sendBaseByName2(String blogId, RequestDataCallback<BaseProtocol> callback);

    void requestGeneralResult(String version, RequestDataCallback<GeneralResultP> callback);

    void fetchGeneralByFour(String blogId, String version, String userId, RequestDataCallback<GeneralResultP> callback);

    void fetchGeneralByMap(Map<String, String> params, RequestDataCallback<GeneralResultP> callback);

    void updateUserListPage(UserListP userListP,RequestDataCallback<UserListP> callback);

    void submitWithCount(String type, String value, int count, RequestDataCallback<BaseProtocol> callback);

    /**
     * requestGeneralNoArgs likewise takes only a GeneralResultP callback.
     */
    void fetchGeneralNoArgs(RequestDataCallback<GeneralResultP> callback);

    void requestGeneralNoArgs(RequestDataCallback<GeneralResultP> callback);

    void queryBaseProtocol(String key, RequestDataCallback<BaseProtocol> callback);

    void submitById(int groupId, RequestDataCallback<BaseProtocol> callback);

    /**
     * The callback is named loginCallback but has the same type as the other User callbacks; query
     * holds the User values passed along with userId.
     */
    void updateUser(User query, String userId, RequestDataCallback<User> loginCallback);

    void fetchUserByFour(String userId, String value, String name, RequestDataCallback<User> callback);

    /**
     * Four Strings after userId are passed by position, so the name and card number must not be
     * swapped.
     */
    void submitRealPersonAuth(String userId, String str, String name, String icardNum, RequestDataCallback<RealPersonAuth> callback);

    void queryGeneralResult(String version, RequestDataCallback<GeneralResultP> callback);


    /**
     * uid is an int and userId a String, and both are sent; fetchAbilities takes the same pair in
     * the same order.
     */
    void fetchFishes(int uid, String userId, RequestDataCallback<FishesP> callback);

    void fetchAbilities(int uid, String userId, RequestDataCallback<AbilitiesP> callback);

    void fetchUserByPair(String token, String uid, RequestDataCallback<User> callback);

    void fetchGeneralResult(String version, RequestDataCallback<GeneralResultP> callback);

    void updateUserList(int uid,UserListP userListP,RequestDataCallback<UserListP> callback);

    void fetchGeneralById2(int groupId, RequestDataCallback<GeneralResultP> callback);

    void sendBaseRequest(String bizId, RequestDataCallback<BaseProtocol> callback);

    void uploadIdCard(RequestDataCallback<UploadIdCard> callback);

    void submitParams(Map<String, String> params, RequestDataCallback<BaseProtocol> callback);

    void fetchBaseProtocol(RequestDataCallback<BaseProtocol> callback);

    /**
     * submitBaseById has the identical signature, an int type and a BaseProtocol callback.
     */
    void submitBaseById2(int type, RequestDataCallback<BaseProtocol> callback);

    void submitWithIntParam(String id, int value, RequestDataCallback<BaseProtocol> callback);

    void submitBaseById(int type, RequestDataCallback<BaseProtocol> callback);

    void submitBase(String userId, String postCont, RequestDataCallback<BaseProtocol> callback);

    /**
     * Takes two image paths plus device type and certificate number, all Strings; uploadIdCard
     * above takes only the callback.
     */
    void uploadIdCardWithImages(String frontPath, String secondPath, String deviceType, String certNo, RequestDataCallback<UploadIdCard> callback);

    void updateUserListAlt(UserListP userListP, RequestDataCallback<UserListP> callback);

    void sendBaseByName3(String version, RequestDataCallback<BaseProtocol> callback);

    void fetchPluginUpdate(String version, RequestDataCallback<PluginUpdateP> callback);

    void fetchDynamicComment(String dynamicId, RequestDataCallback<DynamicComment> callback);

    /**
     * Five Strings in a row, all passed by position; only dynamicId and content come before the
     * target and comment ids.
     */
    void sendDynamicComment(String dynamicId, String content, String targetUserId, String commentId, String extra, RequestDataCallback<DynamicComment> callback);

    /** Deletes the comment commentId (one of the user's own, or one on the user's post). */
    void deleteDynamicComment(String commentId, RequestDataCallback<BaseProtocol> callback);

    /**
     * The whole third-party login payload arrives as one ThirdLogin object, and the result comes
     * back as a User.
     */
    void loginByThirdParty(ThirdLogin thirdLogin, RequestDataCallback<User> callback);

    /**
     * Three generically named Strings; their meaning depends on position alone.
     */
    void submitByThree(String first, String second, String third, RequestDataCallback<BaseProtocol> callback);


}

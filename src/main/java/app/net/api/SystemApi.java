/*
 * Declares system-level calls for config, payments, banners, agreements, red packets, messages,
 * uploads and reporting. Most methods deliver a typed protocol object through a
 * RequestDataCallback. There are exceptions: runAction and uploadProgress report through an
 * ActionCallback instead, buildUrl and uploadFile return a String directly, and setDebugMode and
 * reportCrash return nothing and take no callback.
 */
package app.net.api;

import com.app.model.CustomerProgress;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AppMenusP;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.LoveStoryListP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.SystemMessageListP;
import com.app.model.protocol.TelevisionsListP;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.PurviewGuide;
import com.app.model.protocol.bean.PurviewNotify;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.UserAgreement;

import callback.ActionCallback;

/** 系统 API。 */
public interface SystemApi {
    void fetchSystemInfo(String client_id, String action, RequestDataCallback<BaseProtocol> callback);
    void fetchPayments(String user_id, String entry, String payment, RequestDataCallback<PaymentsP> callback);
    void fetchClientConfig(RequestDataCallback<ClientConfigP> callback);
    /**
     * Reports through an ActionCallback instead of a typed RequestDataCallback, so the signature
     * fixes no protocol type for the result.
     */
    void runAction(String action, String id, final ActionCallback onResult);
    void fetchPaymentsByType(String type, RequestDataCallback<PaymentsP> callback);
    void fetchTelevisions(String isbn, RequestDataCallback<TelevisionsListP> callback);
    /**
     * p and pay are ints here but Strings in fetchRedPacketHistory, so values need converting to
     * move between the two calls.
     */
    void fetchPurviewNotify(int p, int pay, RequestDataCallback<PurviewNotify> callback);
    void reportAction(String client_id, String action, String master_id, RequestDataCallback<BaseProtocol> callback);
    void fetchRedPacketHistory(String p, String pay, RequestDataCallback<RedPacket> callback);
    void fetchRedPacketList(String master_id, RequestDataCallback<RedPacket> callback);
    void fetchRedPacketDetail(String id, RequestDataCallback<RedPacket> callback);
    void fetchRedPacket(String family_id, RequestDataCallback<RedPacket> callback);
    void fetchProductChannels(RequestDataCallback<ProductChannels> callback);
    void fetchBanners(String master_user_id, RequestDataCallback<BannerListP> callback);
    /**
     * Same parameter and callback types as updateTelevisions, so either one can be called in place
     * of the other without a compile error.
     */
    void fetchTelevisionsByName(TelevisionsListP size, String id, RequestDataCallback<TelevisionsListP> callback);
    void checkVersion(String master_id, RequestDataCallback<BaseProtocol> callback);
    void updateTelevisions(TelevisionsListP size, String master_id, RequestDataCallback<TelevisionsListP> callback);
    void fetchAnnouncement(String id_card, RequestDataCallback<BaseProtocol> callback);
    void fetchPrivacyPolicy(RequestDataCallback<UserAgreement> callback);
    void fetchUserAgreement(RequestDataCallback<UserAgreement> callback);
    void fetchRedPacketByCode(String m_id, RequestDataCallback<RedPacket> callback);
    void fetchAppMenus(String type, RequestDataCallback<AppMenusP> callback);
    void submitSystemInfo(String client_id, String code, String code2,
                          RequestDataCallback<BaseProtocol> callback);
    /**
     * Six String parameters in a row followed by int message. The compiler accepts the Strings in
     * any order, so the arguments must follow the declared order exactly.
     */
    void sendRedPacket(String entry, String pic, String secret_name, String orientation,
                       String export_type, String packet, int message,
                       RequestDataCallback<RedPacket> callback);
    void submitResult(String client_id, String code, RequestDataCallback<GeneralResultP> callback);
    /**
     * Returns its String directly with no callback, so the value is available as soon as the call
     * returns.
     */
    String buildUrl(String app_id, String shadow_id);
    void reportEvent(String blur, RequestDataCallback<BaseProtocol> callback);
    void fetchTelevisionsPage(TelevisionsListP p, RequestDataCallback<TelevisionsListP> callback);
    void fetchLoveStories(String tag, RequestDataCallback<LoveStoryListP> callback);
    /** The system's messages to the signed-in user after last_id (all for ""), oldest first. */
    void fetchSystemMessage(String last_id, RequestDataCallback<SystemMessageListP> callback);
    /**
     * Has no callback and a void return, so the caller gets no report on whether these values took
     * effect.
     */
    void setDebugMode(boolean highFrequency, String model, String logcat, String number);
    void fetchPurviewGuide(RequestDataCallback<PurviewGuide> callback);
    void fetchInviteShare(String gender, String code,
                          RequestDataCallback<InviteShareP> callback);
    /**
     * Takes two listeners: an ActionCallback named onResult and a CustomerProgress named callback.
     * The final modifier on a parameter of an abstract method does not bind implementations.
     */
    void uploadProgress(String content, String content2, final ActionCallback onResult, CustomerProgress callback);

    /** Uploads the file at path for use content2 ("feed") and waits: the stored file's url, null on failure (not on the main thread). */
    String uploadFile(String path, String content2);
    /**
     * Its only argument is a String named callback, so no listener is passed and the caller
     * receives no result.
     */
    void reportCrash(String callback);
    void submitSurvey(String client_id, String content, String group_id, String code,
                                 RequestDataCallback<GeneralResultP> callback);
    /**
     * Same as fetchInviteShare, plus an extra String code2 before the callback.
     */
    void fetchInviteShareByCode(String gender, String code, String code2,
                               RequestDataCallback<InviteShareP> callback);
}

/*
 * Sends the system, configuration, payment, red packet, banner, television and upload requests to
 * /system/ plus each method's name through HttpApi. Most methods use post and answer a typed reply
 * on the main thread. runAction and uploadProgress answer an ActionCallback with the reply's
 * fields. buildUrl and uploadFile block and return one text field, and setDebugMode and
 * reportCrash expect no answer. Uploads read the whole file and send it as base64 text in a form
 * field.
 */
package impl;

import android.util.Base64;

import app.net.api.SystemApi;
import callback.ActionCallback;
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

import java.io.File;

import kotlin.io.FilesKt;

/** SystemApi over HTTP: each call posts to /system/<method name>. */
public class ImageApiImpl extends HttpApi implements SystemApi {
    /**
     * Shared instance; the class keeps no per-call state.
     */
    private static final ImageApiImpl INSTANCE = new ImageApiImpl();

    public static ImageApiImpl getInstance() {
        return INSTANCE;
    }

    public void fetchSystemInfo(String client_id, String action, RequestDataCallback<BaseProtocol> callback) { post("/system/fetchSystemInfo", callback, BaseProtocol.class, "client_id", client_id, "action", action); }
    public void fetchPayments(String user_id, String entry, String payment, RequestDataCallback<PaymentsP> callback) { post("/system/fetchPayments", callback, PaymentsP.class, "user_id", user_id, "entry", entry, "payment", payment); }
    /**
     * No fields besides the token; the ClientConfigP reply reaches the callback on the main
     * thread.
     */
    public void fetchClientConfig(RequestDataCallback<ClientConfigP> callback) { post("/system/fetchClientConfig", callback, ClientConfigP.class); }
    /**
     * Answered through postAction: onResult gets the path "/system/runAction" as its action and
     * the reply's fields as strings.
     */
    public void runAction(String action, String id, ActionCallback onResult) { postAction("/system/runAction", onResult, "action", action, "id", id); }
    public void fetchPaymentsByType(String type, RequestDataCallback<PaymentsP> callback) { post("/system/fetchPaymentsByType", callback, PaymentsP.class, "type", type); }
    /**
     * isbn goes as a single text field, and the reply parses into a TelevisionsListP.
     */
    public void fetchTelevisions(String isbn, RequestDataCallback<TelevisionsListP> callback) { post("/system/fetchTelevisions", callback, TelevisionsListP.class, "isbn", isbn); }
    /**
     * p and pay are ints here but strings in fetchRedPacketHistory; both end up in the same text
     * form in the body.
     */
    public void fetchPurviewNotify(int p, int pay, RequestDataCallback<PurviewNotify> callback) { post("/system/fetchPurviewNotify", callback, PurviewNotify.class, "p", p, "pay", pay); }
    public void reportAction(String client_id, String action, String master_id, RequestDataCallback<BaseProtocol> callback) { post("/system/reportAction", callback, BaseProtocol.class, "client_id", client_id, "action", action, "master_id", master_id); }
    public void fetchRedPacketHistory(String p, String pay, RequestDataCallback<RedPacket> callback) { post("/system/fetchRedPacketHistory", callback, RedPacket.class, "p", p, "pay", pay); }
    public void fetchRedPacketList(String master_id, RequestDataCallback<RedPacket> callback) { post("/system/fetchRedPacketList", callback, RedPacket.class, "master_id", master_id); }
    public void fetchRedPacketDetail(String id, RequestDataCallback<RedPacket> callback) { post("/system/fetchRedPacketDetail", callback, RedPacket.class, "id", id); }
    public void fetchRedPacket(String family_id, RequestDataCallback<RedPacket> callback) { post("/system/fetchRedPacket", callback, RedPacket.class, "family_id", family_id); }
    public void fetchProductChannels(RequestDataCallback<ProductChannels> callback) { post("/system/fetchProductChannels", callback, ProductChannels.class); }
    public void fetchBanners(String master_user_id, RequestDataCallback<BannerListP> callback) { post("/system/fetchBanners", callback, BannerListP.class, "master_user_id", master_user_id); }
    /**
     * The TelevisionsListP is sent as JSON under "size", next to the id as text.
     */
    public void fetchTelevisionsByName(TelevisionsListP size, String id, RequestDataCallback<TelevisionsListP> callback) { post("/system/fetchTelevisionsByName", callback, TelevisionsListP.class, "size", size, "id", id); }
    public void checkVersion(String master_id, RequestDataCallback<BaseProtocol> callback) { post("/system/checkVersion", callback, BaseProtocol.class, "master_id", master_id); }
    public void updateTelevisions(TelevisionsListP size, String master_id, RequestDataCallback<TelevisionsListP> callback) { post("/system/updateTelevisions", callback, TelevisionsListP.class, "size", size, "master_id", master_id); }
    public void fetchAnnouncement(String id_card, RequestDataCallback<BaseProtocol> callback) { post("/system/fetchAnnouncement", callback, BaseProtocol.class, "id_card", id_card); }
    /**
     * No arguments; as with fetchUserAgreement below, the reply parses into a UserAgreement.
     */
    public void fetchPrivacyPolicy(RequestDataCallback<UserAgreement> callback) { post("/system/fetchPrivacyPolicy", callback, UserAgreement.class); }
    public void fetchUserAgreement(RequestDataCallback<UserAgreement> callback) { post("/system/fetchUserAgreement", callback, UserAgreement.class); }
    public void fetchRedPacketByCode(String m_id, RequestDataCallback<RedPacket> callback) { post("/system/fetchRedPacketByCode", callback, RedPacket.class, "m_id", m_id); }
    /**
     * type is sent as text, and the reply parses into an AppMenusP.
     */
    public void fetchAppMenus(String type, RequestDataCallback<AppMenusP> callback) { post("/system/fetchAppMenus", callback, AppMenusP.class, "type", type); }
    public void submitSystemInfo(String client_id, String code, String code2, RequestDataCallback<BaseProtocol> callback) { post("/system/submitSystemInfo", callback, BaseProtocol.class, "client_id", client_id, "code", code, "code2", code2); }
    /**
     * Seven form fields, of which message is the only int. A null string among them is sent as an
     * empty value.
     */
    public void sendRedPacket(String entry, String pic, String secret_name, String orientation, String export_type, String packet, int message, RequestDataCallback<RedPacket> callback) { post("/system/sendRedPacket", callback, RedPacket.class, "entry", entry, "pic", pic, "secret_name", secret_name, "orientation", orientation, "export_type", export_type, "packet", packet, "message", message); }
    public void submitResult(String client_id, String code, RequestDataCallback<GeneralResultP> callback) { post("/system/submitResult", callback, GeneralResultP.class, "client_id", client_id, "code", code); }
    /**
     * Synchronous: blocks the calling thread on the request and returns the reply's "url", or null
     * when that field is missing, as in an error reply.
     */
    public String buildUrl(String app_id, String shadow_id) { return getText("/system/buildUrl", "url", "app_id", app_id, "shadow_id", shadow_id); }
    public void reportEvent(String blur, RequestDataCallback<BaseProtocol> callback) { post("/system/reportEvent", callback, BaseProtocol.class, "blur", blur); }
    /**
     * The page bean p is sent as one JSON field.
     */
    public void fetchTelevisionsPage(TelevisionsListP p, RequestDataCallback<TelevisionsListP> callback) { post("/system/fetchTelevisionsPage", callback, TelevisionsListP.class, "p", p); }
    public void fetchLoveStories(String tag, RequestDataCallback<LoveStoryListP> callback) { post("/system/fetchLoveStories", callback, LoveStoryListP.class, "tag", tag); }
    /**
     * last_id goes as text; a null sends an empty last_id.
     */
    public void fetchSystemMessage(String last_id, RequestDataCallback<SystemMessageListP> callback) { post("/system/fetchSystemMessage", callback, SystemMessageListP.class, "last_id", last_id); }
    /**
     * No callback; the boolean goes as "true" or "false".
     */
    public void setDebugMode(boolean highFrequency, String model, String logcat, String number) { send("/system/setDebugMode", "highFrequency", highFrequency, "model", model, "logcat", logcat, "number", number); }
    public void fetchPurviewGuide(RequestDataCallback<PurviewGuide> callback) { post("/system/fetchPurviewGuide", callback, PurviewGuide.class); }
    /**
     * gender and code go as text; fetchInviteShareByCode adds code2 on its own path.
     */
    public void fetchInviteShare(String gender, String code, RequestDataCallback<InviteShareP> callback) { post("/system/fetchInviteShare", callback, InviteShareP.class, "gender", gender, "code", code); }
    /** Uploads the file at path content (as base64) for use content2 ("feed" ...); answers the stored file's url (null on failure). */
    public void uploadProgress(String content, String content2, ActionCallback onResult, CustomerProgress callback) {
        // The file is read and base64-encoded on the caller's thread before the request is queued.
        // onResult must not be null, because the lambda calls it on the main thread and passes the
        // url string as the action argument.
        postAction("/system/uploadProgress", (action, reply) -> onResult.onAction((String) reply.get("url"), reply),
                "file", base64(content), "name", new File(content).getName(), "content2", content2);
    }

    /**
     * Blocking form of uploadProgress on the same endpoint, returning the url or null.
     */
    public String uploadFile(String path, String content2) {
        return getText("/system/uploadProgress", "url", "file", base64(path), "name", new File(path).getName(), "content2", content2);
    }

    /** The file's bytes as base64, empty when it cannot be read. */
    private static String base64(String path) {
        try {
            // NO_WRAP keeps the base64 on one line. The whole file sits in memory twice, as bytes
            // and as text.
            return Base64.encodeToString(FilesKt.readBytes(new File(path)), Base64.NO_WRAP);
        } catch (Exception e) {
            // An unreadable file gives "", so the request still goes out with an empty file field.
            return "";
        }
    }
    /**
     * Fire and forget; the text goes under the key "callback".
     */
    public void reportCrash(String callback) { send("/system/reportCrash", "callback", callback); }
    /**
     * Four string fields; the GeneralResultP reply comes on the main thread.
     */
    public void submitSurvey(String client_id, String content, String group_id, String code, RequestDataCallback<GeneralResultP> callback) { post("/system/submitSurvey", callback, GeneralResultP.class, "client_id", client_id, "content", content, "group_id", group_id, "code", code); }
    public void fetchInviteShareByCode(String gender, String code, String code2, RequestDataCallback<InviteShareP> callback) { post("/system/fetchInviteShareByCode", callback, InviteShareP.class, "gender", gender, "code", code, "code2", code2); }
}

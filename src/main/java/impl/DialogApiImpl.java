/*
 * Sends the dialog, call-record, report and matching requests. Each method posts its arguments as
 * form fields to /dialog/ plus its name via HttpApi.post. The parsed reply is delivered to the
 * callback on the main thread. Beans such as CallRecordListP and AgoraDialog are sent as Gson
 * JSON, one field each.
 */
package impl;

import app.net.api.DialogApi;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.CallRecordListP;
import com.app.model.protocol.CommentOptionListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Close;
import com.app.model.protocol.bean.ReportHeart;
import com.app.model.protocol.bean.SpeedDating;
import com.app.model.protocol.bean.ThrowBallDialogInfo;
import dialog.DialogParams;

/** DialogApi over HTTP: each call posts to /dialog/<method name>. */
public class DialogApiImpl extends HttpApi implements DialogApi {
    /**
     * Single shared instance with no fields of its own.
     */
    private static final DialogApiImpl INSTANCE = new DialogApiImpl();

    public static DialogApiImpl getInstance() {
        return INSTANCE;
    }

    /**
     * uid and chatId go as text fields; a null is sent as an empty value.
     */
    public void getCloseInfo(String uid, String chatId, RequestDataCallback<Close> callback) { post("/dialog/getCloseInfo", callback, Close.class, "uid", uid, "chatId", chatId); }
    public void getAgoraByName(String name, String roomId, RequestDataCallback<AgoraDialog> callback) { post("/dialog/getAgoraByName", callback, AgoraDialog.class, "name", name, "roomId", roomId); }
    public void getCallRecords(CallRecordListP callRecordListP, RequestDataCallback<CallRecordListP> callback) { post("/dialog/getCallRecords", callback, CallRecordListP.class, "callRecordListP", callRecordListP); }
    public void getCommentOptions(String uid, RequestDataCallback<CommentOptionListP> callback) { post("/dialog/getCommentOptions", callback, CommentOptionListP.class, "uid", uid); }
    /**
     * status is the only int. The three strings go as text, so an empty reason is sent as
     * "reason=".
     */
    public void sendReport(String uid, String content, String reason, int status, RequestDataCallback<BaseProtocol> callback) { post("/dialog/sendReport", callback, BaseProtocol.class, "uid", uid, "content", content, "reason", reason, "status", status); }
    public void getSpeedDating(String uid, String msg, RequestDataCallback<SpeedDating> callback) { post("/dialog/getSpeedDating", callback, SpeedDating.class, "uid", uid, "msg", msg); }
    public void getSpeedDatingList(String uid, RequestDataCallback<SpeedDating> callback) { post("/dialog/getSpeedDatingList", callback, SpeedDating.class, "uid", uid); }
    /**
     * Six string fields. The body lists them in this order, followed by the token when one is
     * saved.
     */
    public void submitGeneral(String name, String roomId, String msg, String payload, String tag, String labelId, RequestDataCallback<GeneralResultP> callback) { post("/dialog/submitGeneral", callback, GeneralResultP.class, "name", name, "roomId", roomId, "msg", msg, "payload", payload, "tag", tag, "labelId", labelId); }
    public void getThrowBallInfo(String uid, RequestDataCallback<ThrowBallDialogInfo> callback) { post("/dialog/getThrowBallInfo", callback, ThrowBallDialogInfo.class, "uid", uid); }
    public void getAgoraDialog(String uid, RequestDataCallback<AgoraDialog> callback) { post("/dialog/getAgoraDialog", callback, AgoraDialog.class, "uid", uid); }
    public void getBaseDialog(String uid, RequestDataCallback<BaseProtocol> callback) { post("/dialog/getBaseDialog", callback, BaseProtocol.class, "uid", uid); }
    public void getReportHeart(String name, RequestDataCallback<ReportHeart> callback) { post("/dialog/getReportHeart", callback, ReportHeart.class, "name", name); }
    /**
     * The AgoraDialog is sent whole as JSON under "agoraDialog", and Gson parses the reply into a
     * new AgoraDialog object.
     */
    public void updateAgoraDialog(AgoraDialog agoraDialog, RequestDataCallback<AgoraDialog> callback) { post("/dialog/updateAgoraDialog", callback, AgoraDialog.class, "agoraDialog", agoraDialog); }
    /**
     * DialogParams is sent as one JSON field unless it is a Map; in that case HttpApi spreads its
     * entries into separate fields.
     */
    public void getDialogBase(DialogParams dialogParams, RequestDataCallback<BaseProtocol> callback) { post("/dialog/getDialogBase", callback, BaseProtocol.class, "dialogParams", dialogParams); }
}

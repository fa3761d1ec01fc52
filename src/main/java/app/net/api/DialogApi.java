/*
 * Declares the server requests behind the app's dialogs: close info, AgoraDialog lookups, call
 * records, comment options, reports, speed dating, throw-ball info and a report-heart lookup.
 * Every method returns nothing and delivers its result through a RequestDataCallback typed with
 * the protocol bean it fetches.
 */
package app.net.api;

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

public interface DialogApi {
    void getCloseInfo(String uid, String chatId, RequestDataCallback<Close> callback);

    void getAgoraByName(String name, String roomId, RequestDataCallback<AgoraDialog> callback);

    /**
     * Takes a CallRecordListP and gives back the same type, CallRecordListP, through the callback.
     */
    void getCallRecords(CallRecordListP callRecordListP, RequestDataCallback<CallRecordListP> callback);

    void getCommentOptions(String uid, RequestDataCallback<CommentOptionListP> callback);

    void sendReport(String uid, String content, String reason, int status, RequestDataCallback<BaseProtocol> callback);

    void getSpeedDating(String uid, String msg, RequestDataCallback<SpeedDating> callback);

    void getSpeedDatingList(String uid, RequestDataCallback<SpeedDating> callback);

    void submitGeneral(String name, String roomId, String msg, String payload, String tag, String labelId, RequestDataCallback<GeneralResultP> callback);

    void getThrowBallInfo(String uid, RequestDataCallback<ThrowBallDialogInfo> callback);

    void getAgoraDialog(String uid, RequestDataCallback<AgoraDialog> callback);

    void getBaseDialog(String uid, RequestDataCallback<BaseProtocol> callback);

    void getReportHeart(String name, RequestDataCallback<ReportHeart> callback);

    /**
     * Sends an AgoraDialog and receives an AgoraDialog back through the callback.
     */
    void updateAgoraDialog(AgoraDialog agoraDialog, RequestDataCallback<AgoraDialog> callback);

    /**
     * Takes its parameters bundled in a DialogParams rather than as separate strings.
     */
    void getDialogBase(DialogParams dialogParams, RequestDataCallback<BaseProtocol> callback);
}

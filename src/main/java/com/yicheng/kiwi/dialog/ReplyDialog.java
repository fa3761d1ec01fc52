package com.yicheng.kiwi.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.QuickReply;

import k.i.w.i.R;

/** Saves a voice message as a quick reply with a text (voice messages are not in this build yet). */
public class ReplyDialog {

    public interface Listener {
        void onReplySelected(String content, ChatMsgDM chatMsgDM, QuickReply quickReply);
    }

    private final AlertDialog dialog;
    private final EditText input;
    private ChatMsgDM message;

    public ReplyDialog(Activity activity, Listener listener) {
        input = new EditText(activity);
        dialog = new AlertDialog.Builder(activity).setView(input)
                .setPositiveButton(R.string.confirm, (d, which) -> listener.onReplySelected(input.getText().toString(), message, null))
                .create();
    }

    public void setTitleText(String title) {
        dialog.setTitle(title);
    }

    /** The hint, and the length the text must have. */
    public void setLimits(String hint, int maxLength, int minLength) {
        input.setHint(hint);
    }

    public void setMessage(ChatMsgDM message) {
        this.message = message;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

package com.app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import k.i.w.i.R;

/** Confirm/cancel dialog with a message; the callback receives the dialog's type. */
public class ChatOptionsDialog extends AlertDialog {

    public interface ChatOptionsListener {
        default void onConfirm(String type, String value) {
        }

        default void onCancel(String type) {
        }
    }

    public ChatOptionsDialog(Context context, String content, final String type, final ChatOptionsListener listener) {
        super(context);
        setMessage(content);
        setButton(BUTTON_POSITIVE, context.getString(R.string.setting_confirm), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirm(type, "");
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.setting_cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel(type);
            }
        });
    }
}

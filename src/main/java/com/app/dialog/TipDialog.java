/*
 * Alert with a message whose positive button calls the listener's onConfirm with the content and
 * an empty value; a negative button, added only for a non-empty cancel text, calls onClose with
 * the content.
 */
package com.app.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/** A tip with a confirm button, and a cancel button when its text is given. */
public class TipDialog extends AlertDialog {

    public interface ChatOptionsListener {
        void onClose(String content);

        void onConfirm(String content, String value);
    }

    public TipDialog(Context context, final ChatOptionsListener listener, final String content, String confirm, String cancel) {
        super(context);
        setMessage(content);
        // The listener must not be null, since each tap calls it without a check.
        setButton(BUTTON_POSITIVE, confirm, (dialog, which) -> listener.onConfirm(content, ""));
        if (!TextUtils.isEmpty(cancel)) {
            setButton(BUTTON_NEGATIVE, cancel, (dialog, which) -> listener.onClose(content));
        }
    }
}

/*
 * Non-cancelable alert showing a message; the positive button, added by setConfirmText, passes
 * this dialog to the listener's confirm.
 */
package com.app.dialog;

import android.app.AlertDialog;
import android.content.Context;

import listener.ConfirmListener;

/** Tells that an account is sealed; the confirm button goes to the listener. */
public class SealDialog extends AlertDialog {
    private ConfirmListener listener;

    public SealDialog(Context context, String message) {
        super(context);
        setMessage(message);
        // Back presses and outside touches do not close it.
        setCancelable(false);
    }

    public void setConfirmText(String text) {
        // The listener is read when the button is tapped, so setListener may be called before or
        // after this.
        setButton(BUTTON_POSITIVE, text, (d, which) -> {
            if (listener != null) {
                listener.confirm(this);
            }
        });
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}

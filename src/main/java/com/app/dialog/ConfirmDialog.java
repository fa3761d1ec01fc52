/*
 * Offers two confirm dialogs. One is a log-out dialog whose buttons call a ConfirmListener. The
 * other is a general one, with an optional title, whose confirm and cancel buttons pass the
 * dialog's type to a Callback. Only the general one keeps type and callback.
 */
package com.app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import k.i.w.i.R;

/**
 * Log-out confirmation: confirm logs out, choice 0 leaves the app, cancel closes. Or a confirm/cancel
 * dialog whose Callback receives the dialog's type.
 */
public class ConfirmDialog extends AlertDialog {

    public interface Callback {
        void onClose(String type);

        void onConfirm(String type, String value);
    }

    private String type;
    private Callback callback;

    public interface ConfirmListener {
        void onConfirm();

        void onSelected(int index);
    }

    public ConfirmDialog(Context context, final ConfirmListener listener) {
        super(context);
        setMessage(context.getString(R.string.confirm_exit_login));
        setButton(BUTTON_POSITIVE, context.getString(R.string.exit_login), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Log out is the positive button; leaving the app is the neutral one, reported as
                // onSelected(0).
                listener.onConfirm();
            }
        });
        setButton(BUTTON_NEUTRAL, context.getString(R.string.exit_app), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSelected(0);
            }
        });
        // A null listener makes cancel just dismiss.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.setting_cancel), (OnClickListener) null);
    }

    public ConfirmDialog(Context context, String content, String type, Callback callback) {
        // Same as the titled form, with a null title.
        this(context, null, content, type, callback);
    }

    public ConfirmDialog(Context context, String title, String content, final String type, final Callback callback) {
        super(context);
        this.type = type;
        this.callback = callback;
        setTitle(title);
        setMessage(content);
        setButton(BUTTON_POSITIVE, context.getString(R.string.setting_confirm), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The value passed is always an empty string, so only the type tells callers
                // apart.
                callback.onConfirm(type, "");
            }
        });
        setCancelText(context.getString(R.string.setting_cancel));
    }

    /** The cancel button's text; cancelling hands the type to onClose. */
    public void setCancelText(String text) {
        // Replaces the negative button, keeping the onClose callback with the dialog's type; the
        // constructor uses it for the default cancel text.
        setButton(BUTTON_NEGATIVE, text, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onClose(type);
            }
        });
    }
}

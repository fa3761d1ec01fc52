package com.app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import k.i.w.i.R;

/** Log-out confirmation: confirm logs out, choice 0 leaves the app, cancel closes. */
public class ConfirmDialog extends AlertDialog {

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
                listener.onConfirm();
            }
        });
        setButton(BUTTON_NEUTRAL, context.getString(R.string.exit_app), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSelected(0);
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.setting_cancel), (OnClickListener) null);
    }
}

package com.app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import listener.DialogConfirmListener;

/** A message (such as a request's error) with one button, which hands the dialog to its listener. */
public class TelevisionListAdapter extends AlertDialog {
    private DialogConfirmListener listener;

    public TelevisionListAdapter(Context context, String title) {
        super(context);
        setMessage(title);
    }

    public void setButtonText(String text) {
        setButton(BUTTON_POSITIVE, text, (dialog, which) -> {
            if (listener != null) {
                listener.confirm(this);
            }
        });
    }

    public void setConfirmListener(DialogConfirmListener listener) {
        this.listener = listener;
    }
}

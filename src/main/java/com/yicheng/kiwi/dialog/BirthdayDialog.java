/*
 * Shows the birthday greeting with one thanks button that closes the dialog.
 */
package com.yicheng.kiwi.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import k.i.w.i.m.yuanfen.R;

/** The birthday greeting of the home tab's cake. */
public class BirthdayDialog extends AlertDialog {

    public BirthdayDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.birthday_greeting));
        setButton(BUTTON_POSITIVE, context.getString(R.string.birthday_thanks), (dialog, which) -> dismiss());
    }
}

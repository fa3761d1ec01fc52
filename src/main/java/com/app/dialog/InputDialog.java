/*
 * Shows a dialog holding one text field and hands its trimmed text to the listener on confirm or
 * cancel.
 */
package com.app.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import k.i.w.i.R;

/** A dialog with one text field: confirm or cancel hands on the text typed. */
public class InputDialog extends AlertDialog {

    public interface InputListener {
        void onConfirm(String inputText);

        void onCancel(String inputText);
    }

    public InputDialog(Context context, final InputListener listener) {
        super(context);
        final EditText editText = new EditText(context);
        // The id lets the field be found in the dialog's view.
        editText.setId(R.id.et_input);
        setView(editText);
        // The text is trimmed, so input of spaces only arrives as an empty string.
        setButton(BUTTON_POSITIVE, context.getString(R.string.setting_confirm),
                (dialog, which) -> listener.onConfirm(editText.getText().toString().trim()));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.setting_cancel),
                (dialog, which) -> listener.onCancel(editText.getText().toString().trim()));
    }
}

/*
 * Builds an AlertDialog with a message and either confirm and cancel buttons or, when given a
 * title, one button. Each button press is reported to the listener together with the type the
 * dialog was made with. Colors and message gravity are stored by the setters and applied in
 * onStart, once the buttons and message view exist.
 */
package com.app.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import k.i.w.i.R;

/** Confirm/cancel dialog with a message; the callback receives the dialog's type. */
public class ChatOptionsDialog extends AlertDialog {

    public interface ChatOptionsListener {
        default void onConfirm(String type, String value) {
        }

        default void onCancel(String type) {
        }

        /** The one button of a dialog with a title. */
        default void onButtonClick(String type, String value) {
        }
    }

    private final String type;
    private final ChatOptionsListener listener;
    private int confirmTextColor;
    private int cancelTextColor;
    private int contentGravity;

    public ChatOptionsDialog(Context context, String content, final String type, final ChatOptionsListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
        setMessage(content);
        setConfirmText(context.getString(R.string.setting_confirm));
        setCancelText(context.getString(R.string.setting_cancel));
    }

    /** A dialog with a title and one button (button). */
    public ChatOptionsDialog(Context context, String title, String content, String button, final String type,
                             final ChatOptionsListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
        setTitle(title);
        setMessage(content);
        // This button calls onButtonClick; a later setConfirmText would replace it with one
        // calling onConfirm, since both use the positive slot.
        setButton(BUTTON_POSITIVE, button, (dialog, which) -> listener.onButtonClick(type, ""));
    }

    public void setConfirmText(String text) {
        // setButton replaces any button in the same slot, so this changes the text and keeps the
        // onConfirm callback with an empty value.
        setButton(BUTTON_POSITIVE, text, (dialog, which) -> listener.onConfirm(type, ""));
    }

    public void setCancelText(String text) {
        setButton(BUTTON_NEGATIVE, text, (dialog, which) -> listener.onCancel(type));
    }

    public void setConfirmTextColor(int color) {
        confirmTextColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    /** The look of the buttons: 0, the only one, shows confirm and cancel side by side. */
    public void setMode(int mode) {
    }

    /** The gravity of the message (Gravity constants). */
    public void setContentGravity(int gravity) {
        contentGravity = gravity;
    }

    /**
     * Runs on each show, so values set while the dialog is shown take effect the next time it
     * starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 0 means no color was set and the theme's color stays; the same holds for gravity below.
        if (confirmTextColor != 0 && getButton(BUTTON_POSITIVE) != null) {
            getButton(BUTTON_POSITIVE).setTextColor(confirmTextColor);
        }
        if (cancelTextColor != 0 && getButton(BUTTON_NEGATIVE) != null) {
            getButton(BUTTON_NEGATIVE).setTextColor(cancelTextColor);
        }
        TextView message = findViewById(android.R.id.message);
        if (contentGravity != 0 && message != null) {
            message.setGravity(contentGravity);
        }
    }
}

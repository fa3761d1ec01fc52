/*
 * Wraps an AlertDialog around one EditText prefilled with the user's shown name. Its two buttons
 * call whichever Listener was set last, and the confirm button sends the trimmed text.
 */
package chatdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.app.model.protocol.bean.User;

import k.i.w.i.R;

/** Edits the remark (the name the user gives another user); submit goes to the listener. */
public class RemarkDialog {

    public interface Listener {
        void onRemarkSubmit(String remark);

        void cancel();
    }

    private final AlertDialog dialog;
    private final EditText input;
    /**
     * This is read only when a button is pressed, so setListener has to be called before the user
     * can tap a button.
     */
    private Listener listener;

    public RemarkDialog(Activity activity, User user) {
        input = new EditText(activity);
        input.setText(user.getShowName());
        // The text is trimmed, so "  a b " is submitted as "a b", and input that is only blanks is
        // submitted as an empty string.
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.add_remark).setView(input)
                .setPositiveButton(R.string.confirm, (d, which) -> listener.onRemarkSubmit(input.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, (d, which) -> listener.cancel())
                .create();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

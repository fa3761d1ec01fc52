package filtrate;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.app.dialog.ChatOptionsDialog;
import com.app.util.SPManager;

import k.i.w.i.m.yuanfen.R;

/**
 * The recommend list's filter: all users or the verified ones. The choice is kept (setting
 * "filtrate": "" or "real_person") and handed to the listener as onConfirm("filtrate", choice).
 */
public class FiltrateDialog {
    private static final String[] CHOICES = {"", "real_person"};
    private final Context context;
    private final ChatOptionsDialog.ChatOptionsListener listener;

    public FiltrateDialog(Context context, ChatOptionsDialog.ChatOptionsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public AlertDialog show() {
        int checked = CHOICES[1].equals(SPManager.getInstance().getString("filtrate", "")) ? 1 : 0;
        return new AlertDialog.Builder(context)
                .setTitle(R.string.filtrate_title)
                .setSingleChoiceItems(R.array.filtrate_choices, checked, (dialog, which) -> {
                    SPManager.getInstance().putString("filtrate", CHOICES[which]);
                    dialog.dismiss();
                    listener.onConfirm("filtrate", CHOICES[which]);
                })
                .show();
    }
}

package listener;

import android.app.Dialog;

/** The confirm button of a dialog was pressed. */
public interface ConfirmListener {
    void confirm(Dialog dialog);
}

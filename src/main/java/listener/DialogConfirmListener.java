package listener;

import android.app.Dialog;

/** The confirm button of a dialog was pressed. */
public interface DialogConfirmListener {
    void confirm(Dialog dialog);
}

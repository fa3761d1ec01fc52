/*
 * Builds a plain alert dialog whose title and message come from the TipPopup given at
 * construction.
 */
package chatdialog;

import android.app.AlertDialog;
import android.content.Context;

import com.app.model.protocol.bean.TipPopup;

/** The love tree's tip: its title and text. */
public class LoveTreeTipDialog extends AlertDialog {

    public LoveTreeTipDialog(Context context, TipPopup tip) {
        super(context);
        // A null tip leaves the dialog with no title and no message.
        if (tip != null) {
            setTitle(tip.getTitle());
            setMessage(tip.getContent());
        }
    }
}

/*
 * Shows a user card as an alert with one button that opens the detail page of the user id last
 * passed to setUser.
 */
package userdialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.model.protocol.bean.User;
import com.app.router.AppRouter;

import k.i.w.i.R;

/** A room user's card: the user set last and its noble level; the button opens the user's page. */
public class UserActionDialog extends AlertDialog {
    private int userId;
    private int nobleLevel;

    public UserActionDialog(Context context, User user) {
        super(context);
        setButton(BUTTON_POSITIVE, context.getString(R.string.live_user_page), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppRouter.getInstance().openUserDetail(userId);
            }
        });
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setUser(int userId, String roomId, boolean removable) {
        this.userId = userId;
        // The message is built now with the noble level set so far, so setNobleLevel must come
        // before setUser for the level to appear in it.
        setMessage(getContext().getString(R.string.live_user_card, userId, nobleLevel));
    }
}

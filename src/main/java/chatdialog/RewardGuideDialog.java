/*
 * Shows a chat reward's progress as a bare message, with no title or buttons.
 */
package chatdialog;

import android.app.AlertDialog;
import android.content.Context;

import com.app.model.protocol.bean.ChatRewardGuide;

/** The chat reward's progress (molecule of denominator). */
public class RewardGuideDialog extends AlertDialog {

    public RewardGuideDialog(Context context, ChatRewardGuide guide) {
        super(context);
        // Joins the two values with a slash, so 3 and 10 give "3/10".
        setMessage(guide.getMolecule() + "/" + guide.getDenominator());
    }
}

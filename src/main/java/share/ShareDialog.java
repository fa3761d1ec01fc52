/*
 * Shows a TV wall card in a dialog whose one confirm button either saves the card's image or
 * shares it with typed text, depending on the mode setData last chose. The callback receives the
 * card's bitmap as drawn at the moment of the click.
 */
package share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.model.protocol.bean.Televisions;

import z.y.c.television.dialog.TelevisionsCardView;
import z.y.c.televisions.R;

/** A TV wall card in a dialog: save its image, or share it with a message as a post. */
public class ShareDialog extends Dialog {

    public interface ShareCallback {
        void onShare(String message, Bitmap bitmap);

        void onSave(Bitmap bitmap);
    }

    private final TelevisionsCardView cardView;
    private final EditText messageView;
    private final TextView confirmView;
    private boolean isShare;

    public ShareDialog(Context context, ShareCallback callback) {
        super(context);
        setContentView(R.layout.dialog_share_television);
        cardView = findViewById(R.id.card_view);
        messageView = findViewById(R.id.et_message);
        confirmView = findViewById(R.id.tv_confirm);
        cardView.closeView.setOnClickListener(v -> dismiss());
        // The mode is read when the button is clicked, not when the listener is set, so setData
        // may be called after construction; the click does not dismiss the dialog.
        confirmView.setOnClickListener(v -> {
            if (isShare) {
                callback.onShare(messageView.getText().toString(), cardView.getBitmap());
            } else {
                callback.onSave(cardView.getBitmap());
            }
        });
    }

    /** Shows the card; isShare picks sharing (with a message) over saving. */
    public void setData(Televisions data, boolean isShare) {
        this.isShare = isShare;
        cardView.bind(data, true);
        // Saving hides the message field, so only sharing collects text.
        messageView.setVisibility(isShare ? View.VISIBLE : View.GONE);
        confirmView.setText(isShare ? R.string.television_share : R.string.television_save);
    }
}

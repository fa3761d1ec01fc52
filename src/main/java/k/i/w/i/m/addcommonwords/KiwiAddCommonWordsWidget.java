/*
 * Takes a phrase typed by the user and sends it to the server. onCreateContent must run first so
 * content points at the layout's text field. save trims and checks the text, then calls
 * addCommonWords. The reply either closes the screen or shows the server's reason.
 */
package k.i.w.i.m.addcommonwords;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.app.activity.BaseWidget;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;

import app.net.api.ApiProvider;
import k.i.w.i.R;

/** Writing a new common phrase: save stores it on the server and goes back to the list. */
public class KiwiAddCommonWordsWidget extends BaseWidget {

    private EditText content;

    public KiwiAddCommonWordsWidget(Context context) {
        super(context);
    }

    public KiwiAddCommonWordsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiAddCommonWordsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_add_common_words);
        content = findViewById(R.id.et_content);
    }

    /** An empty phrase is refused; the server's refusal is shown. */
    public void save() {
        // Trimming makes space-only input empty. For example, "  " becomes "" and is refused with
        // a toast, and no request is sent.
        String text = content.getText().toString().trim();
        if (text.isEmpty()) {
            showToast(R.string.commonwords_empty);
            return;
        }
        ApiProvider.getWishApi().addCommonWords(text, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                // Runs when the reply arrives, after save has returned. On success the screen
                // closes; on failure it stays open with the text kept, so the user can retry.
                if (reply.isSuccess()) {
                    goBack();
                } else {
                    showToast(reply.getError_reason());
                }
            }
        });
    }

    public void goBack() {
        finish();
    }
}

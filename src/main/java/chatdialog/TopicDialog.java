/*
 * Fetches one user's topics from the chat API and, once the reply arrives, builds a list dialog
 * from each topic's content. Choosing a row hands its text to the listener. Any dismissal calls
 * onDismiss, including the one that follows a choice.
 */
package chatdialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.TopicListP;
import com.app.model.protocol.bean.Topic;

import java.util.List;

import app.net.api.ApiProvider;
import k.i.w.i.R;

/** The server's topics to open a chat with the user; the one chosen goes to the listener. */
public class TopicDialog {

    public interface Listener {
        void onTopicSelected(String topic);

        void onDismiss();
    }

    private final Activity activity;
    private final String userId;
    /**
     * This is read inside the dialog's callbacks after the network reply, so it has to be set
     * before the user can pick a row.
     */
    private Listener listener;

    public TopicDialog(Activity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Loads the topics, then shows them. */
    public void show() {
        // Each call to show sends a new request and builds a new dialog for its reply.
        ApiProvider.getChatApi().getTopics("", userId, 0, new RequestDataCallback<TopicListP>() {
            @Override
            public void dataCallback(TopicListP reply) {
                // A missing or failed reply, a null topic list, or a screen that is already
                // finishing shows nothing and calls no listener method.
                if (reply == null || !reply.isSuccess() || reply.getTopics() == null || activity.isFinishing()) {
                    return;
                }
                List<Topic> topics = reply.getTopics();
                // The items keep the server's order, so the clicked index picks the matching text.
                // For example, three topics fill items[0] through items[2].
                String[] items = new String[topics.size()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = topics.get(i).getContent();
                }
                new AlertDialog.Builder(activity).setTitle(R.string.chat_topic_title)
                        .setItems(items, (dialog, which) -> listener.onTopicSelected(items[which]))
                        .setOnDismissListener(dialog -> listener.onDismiss())
                        .show();
            }
        });
    }
}

/*
 * Shows the topics' names in a list dialog and passes the tapped topic to the listener. setTopics
 * fills the held list, show builds the names from it in the same order, and a tap maps back
 * through that list.
 */
package k.i.w.i.m;

import android.app.AlertDialog;
import android.content.Context;

import com.app.model.protocol.bean.TopicSquare;

import java.util.ArrayList;
import java.util.List;

/** The topics to tag a post with; the chosen one goes to the listener. */
public class TopicListDialogRabbit {

    public interface OnTopicSelectListener {
        void onTopicSelected(TopicSquare topicSquare);
    }

    private final Context context;
    private final List<TopicSquare> topics = new ArrayList<>();
    private OnTopicSelectListener listener;

    public TopicListDialogRabbit(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries rather than keeping the caller's list, and replaces any topics set
     * before.
     */
    public void setTopics(List<TopicSquare> topics) {
        this.topics.clear();
        this.topics.addAll(topics);
    }

    public void setOnTopicSelectListener(OnTopicSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] names = new String[topics.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = topics.get(i).getName();
        }
        // which is the tapped row's index, looked up in topics when the tap happens, so calling
        // setTopics while the dialog is open would change which topic an index picks.
        new AlertDialog.Builder(context).setItems(names, (dialog, which) -> {
            if (listener != null) {
                listener.onTopicSelected(topics.get(which));
            }
        }).show();
    }
}

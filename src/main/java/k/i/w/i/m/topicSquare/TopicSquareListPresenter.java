/*
 * Loads the topic list from the server into a list shared with the widget's adapter, then tells
 * the widget whether it is empty. openTopic opens the publish screen for the topic at a list
 * position.
 */
package k.i.w.i.m.topicSquare;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.TopicSquare;
import com.app.model.protocol.bean.TopicSquareP;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import base.BasePresenter;
import mvp.BaseView;

/** The server's topics; a topic opens the publish screen with it. */
public class TopicSquareListPresenter extends BasePresenter {
    private final TopicSquareListWidget view;
    /**
     * The widget's adapter holds this list through getTopics, so it is refilled in place rather
     * than replaced.
     */
    private final List<TopicSquare> topics = new ArrayList<>();

    public TopicSquareListPresenter(TopicSquareListWidget view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<TopicSquare> getTopics() {
        return topics;
    }

    public void loadTopics() {
        ApiProvider.getWishApi().fetchTopicSquare("", new RequestDataCallback<TopicSquareP>(this) {
            @Override
            public void dataCallback(TopicSquareP reply) {
                // If checkCallbackData rejects the reply, nothing is changed or shown.
                if (!checkCallbackData(reply, true)) return;
                if (reply.isSuccess()) {
                    topics.clear();
                    // With null talks the list stays empty, and the widget shows its empty label.
                    if (reply.getTalks() != null) {
                        topics.addAll(reply.getTalks());
                    }
                    view.showTopics(topics.isEmpty());
                } else if (!TextUtils.isEmpty(reply.getError_reason())) {
                    view.showToast(reply.getError_reason());
                }
            }
        });
    }

    /**
     * The position must be a valid index into topics, as laid out by the adapter.
     */
    public void openTopic(int position) {
        getRouter().openCreatePage(topics.get(position));
    }
}

/*
 * Fetches every common phrase in one request and keeps them in a list that the screen reads
 * directly. On success, loadCommonWords replaces the list's contents and signals the view, which
 * redraws from getWords. On failure the list is left as it was and the server's reason is shown as
 * a toast.
 */
package k.i.w.i.m.commonwords;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.QuickReplyListP;
import com.app.model.protocol.bean.QuickReply;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import base.BasePresenter;
import mvp.BaseView;

/** My common phrases, which the chat offers as its quick replies. */
public class CommonWordsPresenter extends BasePresenter {

    /** The list screen: told when the phrases are loaded. */
    public interface CommonWordsView extends BaseView {
        void onCommonWordsLoaded();
    }

    private final CommonWordsView view;
    private final List<QuickReply> words = new ArrayList<>();

    public CommonWordsPresenter(CommonWordsView view) {
        this.view = view;
    }

    @Override
    public CommonWordsView getIView() {
        return view;
    }

    /**
     * Returns the field itself rather than a copy, so an adapter reading it sees each reload
     * without being handed a new list.
     */
    public List<QuickReply> getWords() {
        return words;
    }

    public void loadCommonWords() {
        ApiProvider.getChatApi().getQuickReplyAll(new RequestDataCallback<QuickReplyListP>() {
            @Override
            public void dataCallback(QuickReplyListP reply) {
                if (!reply.isSuccess()) {
                    view.showToast(reply.getError_reason());
                    return;
                }
                // The list is cleared before it is filled, so a repeated load does not append the
                // same phrases again.
                words.clear();
                words.addAll(reply.getQuick_replies());
                view.onCommonWordsLoaded();
            }
        });
    }
}

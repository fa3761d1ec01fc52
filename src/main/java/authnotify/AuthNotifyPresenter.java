package authnotify;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import app.net.api.AppRequestApi;
import base.BasePresenter;
import mvp.BaseView;

/**
 * The notices on my dynamics, newest first, page by page: each is the dynamic with the user who
 * liked it, or with the comment written on it. A comment can be answered under its dynamic.
 */
public class AuthNotifyPresenter extends BasePresenter {
    protected final LoadingDialog view;
    protected final AppRequestApi api = ApiProvider.getWishApi();
    private final List<Dynamic> notices = new ArrayList<>();
    private DynamicListP pageData = new DynamicListP();
    private Dynamic replyTo;

    public AuthNotifyPresenter(LoadingDialog view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public DynamicListP getPageData() {
        return pageData;
    }

    public List<Dynamic> getNotices() {
        return notices;
    }

    /** The comment of the notice, or null for a like. */
    public static DynamicComment commentOf(Dynamic notice) {
        return notice.getComments() == null || notice.getComments().isEmpty() ? null : notice.getComments().get(0);
    }

    public void refreshData() {
        load(new DynamicListP());
    }

    public void loadMoreData() {
        if (pageData.isLastPaged()) {
            view.requestDataFinish(true);
            return;
        }
        load(pageData);
    }

    private void load(DynamicListP request) {
        api.updateDynamicList(request, "", new RequestDataCallback<DynamicListP>(this) {
            @Override
            public void dataCallback(DynamicListP reply) {
                if (!checkCallbackData(reply, true) || !reply.isSuccess()) {
                    view.requestDataFinish(pageData.isLastPaged());
                    showReason(reply);
                    return;
                }
                if (reply.current_page <= 1) {
                    notices.clear();
                }
                if (reply.getDynamics() != null) {
                    notices.addAll(reply.getDynamics());
                }
                pageData = reply;
                view.onDataLoaded(notices.isEmpty());
            }
        });
    }

    /** The author of the comment being answered, or null while none is chosen. */
    public User getReplyUser() {
        return replyTo == null ? null : replyTo.getUser();
    }

    /** Opens the reply box for the comment of the notice at position. */
    public void reply(int position) {
        replyTo = notices.get(position);
        view.showReplyInput();
    }

    /** Answers the chosen comment under its dynamic; the server refuses an empty reply. */
    public void sendReply(String content) {
        DynamicComment comment = commentOf(replyTo);
        api.sendDynamicComment(String.valueOf(replyTo.getId()), content, String.valueOf(comment.getUser_id()),
                String.valueOf(comment.getId()), "", new RequestDataCallback<DynamicComment>(this) {
            @Override
            public void dataCallback(DynamicComment reply) {
                if (!checkCallbackData(reply, true)) return;
                if (reply.isSuccess()) {
                    replyTo = null;
                    view.hideReplyInput();
                    view.showToast("回复成功");
                } else {
                    showReason(reply);
                }
            }
        });
    }

    protected void showReason(BaseProtocol reply) {
        if (reply != null && !TextUtils.isEmpty(reply.getError_reason())) {
            view.showToast(reply.getError_reason());
        }
    }
}

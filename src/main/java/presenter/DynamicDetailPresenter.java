package presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.net.api.ApiProvider;
import app.net.api.AppRequestApi;

import base.BasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;

/** One post: read it with its comments and likes, like it, comment and reply, delete or report a comment, act on its author. */
public class DynamicDetailPresenter extends BasePresenter {

    private final CommentListener iView;
    private final AppRequestApi api = ApiProvider.getWishApi();
    private String dynamicId;
    private Dynamic dynamic;

    public DynamicDetailPresenter(CommentListener iView) {
        this.iView = iView;
    }

    @Override
    public CommentListener getIView() {
        return iView;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    /** The post, or null before it is read. */
    public Dynamic getDynamicInfo() {
        return dynamic;
    }

    /** The header's rows: the post alone. */
    public int getItemCount() {
        return dynamic == null ? 0 : 1;
    }

    public Dynamic getItem(int position) {
        return dynamic;
    }

    /** Reads the post with its comments and likes; a post that is gone closes the screen. */
    public void refreshData() {
        api.fetchDynamicByIdName(dynamicId, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic reply) {
                iView.requestDataFinish();
                if (!checkCallbackData(reply, true)) return;
                if (!reply.isSuccess()) {
                    iView.showToast(reply.getError_reason());
                    iView.closeActivity();
                    return;
                }
                dynamic = reply;
                iView.onDynamicUpdated(true, -1);
                iView.onDynamicChanged(reply);
            }
        });
    }

    /** After a comment was added or deleted the post is read again, so the header and the lists show the server's state. */
    public void markRead() {
        refreshData();
    }

    /** Likes the post, or takes the like back; the like list follows. */
    public void like() {
        api.fetchLike(dynamicId, "dynamic", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like reply) {
                if (!checkCallbackData(reply, true) || !reply.isSuccess()) return;
                dynamic.setIs_like(reply.isIs_like());
                dynamic.setLike_num(reply.getLike_num());
                iView.onDynamicUpdated(false, 0);
                if (reply.isIs_like()) {
                    iView.playLikeAnimation(false, 0);
                }
                iView.reloadLikeList();
                // kept as the screen's result at once, so that the back key hands it back as well
                release();
            }
        });
    }

    /** Comments on the post, or replies to the comment commentId of the user targetUserId (both "" for none). */
    public void sendComment(String targetUserId, String commentId, String content) {
        api.sendDynamicComment(dynamicId, content, targetUserId, commentId, "", new RequestDataCallback<DynamicComment>() {
            @Override
            public void dataCallback(DynamicComment reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    iView.onCommentAdded(reply);
                } else {
                    showReason(reply);
                }
            }
        });
    }

    /** Deletes the comment commentId, shown at position of the comment list. */
    public void deleteComment(int commentId, int position) {
        api.deleteDynamicComment(String.valueOf(commentId), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    iView.onCommentPosted(position);
                }
                showReason(reply);
            }
        });
    }

    public void reportComment(DynamicComment comment) {
        report(String.valueOf(comment.getUser_id()), String.valueOf(comment.getId()), "comment");
    }

    public void reportDynamic() {
        report(String.valueOf(dynamic.getUser().getId()), dynamicId, "dynamic");
    }

    private void report(String userId, String content, String reason) {
        ApiProvider.getDialogApi().sendReport(userId, content, reason, 0, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                showReason(reply);
            }
        });
    }

    /** Follows the author, or stops following. */
    public void changeFollow(User user) {
        api.submitByType(String.valueOf(user.getId()), 1, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    user.setFollowing(!user.isFollowing());
                }
                showReason(reply);
            }
        });
    }

    /** Puts the author on the blacklist, or takes him off. */
    public void changeBlack(User user) {
        api.submitByType(String.valueOf(user.getId()), 2, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    user.setBlacking(!user.isBlacking());
                }
                showReason(reply);
            }
        });
    }

    /** The tip on commenting shows until the user closes it. */
    public boolean shouldShowCommentTip() {
        return !SPManager.getInstance().getUserIdBoolean("dynamic_comment_tip", false);
    }

    public void dismissCommentTip() {
        SPManager.getInstance().putUserIdBoolean("dynamic_comment_tip", true);
    }

    /**
     * Before the screen closes (and after each like): the feed that opened it (request 25) gets
     * the post's like state back as result 200, under the feed's row position it was opened with.
     */
    public void release() {
        Activity activity = iView.getActivity();
        if (activity == null || dynamic == null) return;
        Intent data = new Intent();
        data.putExtra("ADAPTER_POSITION", activity.getIntent().getIntExtra("ADAPTER_POSITION", -1));
        data.putExtra("LIKE_NUM", dynamic.getLike_num());
        data.putExtra("IS_LIKE", dynamic.isIs_like());
        activity.setResult(200, data);
    }

    private void showReason(BaseProtocol reply) {
        if (reply != null && !TextUtils.isEmpty(reply.getError_reason())) {
            iView.showToast(reply.getError_reason());
        }
    }
}

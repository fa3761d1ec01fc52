package presenter;

import com.app.activity.CoreActivity;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;

import mvp.BaseView;

/** The dynamic detail's view: the post and its lists changed, a comment sent or deleted, the menus and animations. */
public interface CommentListener extends BaseView {

    /** The screen the detail is on. */
    CoreActivity getActivity();

    /** The post was read from the server, with its comments and likes. */
    void onDynamicChanged(Dynamic dynamic);

    /** The header rows changed: all of them (-1, -2) or the one at position. */
    void onDynamicUpdated(boolean isAll, int position);

    void onCommentAdded(DynamicComment comment);

    /** The comment at position of the comment list was deleted. */
    void onCommentPosted(int position);

    /** The like list is to be read again. */
    void reloadLikeList();

    /** The menu of the post's text (copy, report). */
    void showDynamicMenu(String text);

    void playLikeAnimation(boolean right, int position);

    void playAccostAnimation(boolean right, int position);

    /** The post is gone: the screen closes. */
    void closeActivity();
}

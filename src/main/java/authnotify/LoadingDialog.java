package authnotify;

import mvp.BaseView;

/** The notices on my dynamics with their reply box. */
public interface LoadingDialog extends BaseView {

    /** A page arrived: the list is redrawn, isEmpty when it holds none. */
    void onDataLoaded(boolean isEmpty);

    /** The pull ends; isLastPage stops loading more. */
    void requestDataFinish(boolean isLastPage);

    /** The reply box opens for the presenter's reply user. */
    void showReplyInput();

    /** The reply went out: the box closes and empties. */
    void hideReplyInput();
}

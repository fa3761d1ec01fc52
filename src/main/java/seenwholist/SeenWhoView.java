package seenwholist;

import mvp.BaseView;

/** A user list of the me tab (who viewed me, follows, fans, friends, dear friends, blacklist). */
public interface SeenWhoView extends BaseView {

    /** The list changed or a request ended; empty when it has no rows, pos the changed row or -1 for all. */
    void onDataUpdated(boolean empty, int pos);
}

package transition;

import mvp.BaseView;

/** The full-screen user cards, as their presenter and pages see them. */
public interface TransitionCallback extends BaseView {

    void onFollowClick(int position);

    void onChatClick(int position);

    void onAvatarClick(int position);

    void close();

    /** The users changed (a page came); overlay: the list was replaced. */
    void onDataRefresh(boolean overlay);
}

package kiwinotify;

/** The notices of the normal flavour: a row can also accost its user. */
public interface LoadingDialog extends authnotify.LoadingDialog {

    /** The accost of the row at position was answered (success: sent). */
    void showAccostAnimation(boolean success, int position);
}

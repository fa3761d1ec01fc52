package mvp;

/** What every screen shows for its presenter: toasts, progress, the end of a request. */
public interface BaseView {

    void showToast(String message);

    void showProgress();

    void showProgress(int messageResId, boolean cancelable, boolean dimBehind);

    void requestDataFinish();
}

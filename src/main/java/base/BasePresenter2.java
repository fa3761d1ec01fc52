package base;

import mvp.BaseView;

/** What a host holds of its presenter: the view, the check of replies, the end of its life. */
public abstract class BasePresenter2 {

    public abstract BaseView getIView();

    /**
     * True when a reply can be used, that is when it arrived (not null).
     * A missing reply is reported on the view when showError is set.
     */
    public boolean checkCallbackData(Object data, boolean showError) {
        BaseView view = getIView();
        if (data == null) {
            if (showError && view != null) {
                view.showToast("网络连接失败，请稍后重试");
            }
            return false;
        }
        return true;
    }

    /** Called when the view goes away. */
    public void onDestroy() {
    }
}

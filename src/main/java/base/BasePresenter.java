package base;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.app.router.AppController;
import com.app.router.AppRouter;

/** Base of the screen presenters: the current user and the way to other screens. */
public abstract class BasePresenter extends BasePresenter2 {
    /** When the data shown expires, as the server gives it. */
    protected String expiredAt;

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public User getCurrentUser() {
        return RuntimeData.getInstance().getUser();
    }

    /** Opens an app page address ("url://m/..."). */
    public void openWeex(String url) {
        getRouter().openUrl(url);
    }

    public AppRouter getRouter() {
        return AppRouter.getInstance();
    }

    public AppController getAppController() {
        return AppController.getInstance();
    }
}

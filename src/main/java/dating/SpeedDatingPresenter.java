package dating;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.SpeedDating;

import app.net.api.ApiProvider;
import base.BasePresenter;
import mvp.BaseView;

/** Speed dating of a type ("audio" or "video"): the request to the server, its waiting data, closing and waiting in background. */
public class SpeedDatingPresenter extends BasePresenter {
    private final SpeedDatingView view;
    private String speedType;

    public SpeedDatingPresenter(SpeedDatingView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setSpeedType(String speedType) {
        this.speedType = speedType;
    }

    /** Asks the server for a match of the type: it records the request and answers with the users to show. */
    public void loadSpeedDating() {
        ApiProvider.getDialogApi().getSpeedDating(String.valueOf(getCurrentUser() == null ? 0 : getCurrentUser().getId()), speedType,
                new RequestDataCallback<SpeedDating>() {
                    @Override
                    public void dataCallback(SpeedDating speedDating) {
                        if (checkCallbackData(speedDating, true) && speedDating.isSuccess()) {
                            showSpeedDating(speedDating);
                        }
                    }
                });
    }

    public void showSpeedDating(SpeedDating speedDating) {
        view.onDatingLoaded(speedDating);
    }

    /** "close" ends the request on the server; "wait" keeps it while the user goes back. */
    public void reportAction(String action) {
        ApiProvider.getImageApi().runAction("close".equals(action) ? "cancel_match" : "speed_wait", speedType, (actionName, payload) -> { });
    }
}

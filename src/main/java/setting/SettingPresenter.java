package setting;

import android.app.Activity;

import app.net.api.ApiProvider;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;

import base.BasePresenter;

import mvp.BaseView;

/** Presenter of the settings screens: log out; the rest goes through the router. */
public class SettingPresenter extends BasePresenter {

    private final SettingView view;

    public SettingPresenter(SettingView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /** Ends the session (server and here), then shows the login screen in place of the app's screens. */
    public void logout() {
        view.showProgress();
        ApiProvider.getSessionApi().logout(new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                view.requestDataFinish();
                Activity current = RuntimeData.getInstance().getCurrentActivity();
                getRouter().openLogin();
                if (current != null) {
                    current.finishAffinity();
                }
            }
        });
    }
}

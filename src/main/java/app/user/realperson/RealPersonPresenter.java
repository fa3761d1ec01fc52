package app.user.realperson;

import app.net.api.ApiProvider;
import app.net.api.AppRequestApi;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.RealPersonAuth;

import base.BasePresenter;
import message.MessageListener;
import mvp.BaseView;

/**
 * 真人认证
 */

public class RealPersonPresenter extends BasePresenter {
    private RealPersonView view;
    private AppRequestApi api;

    @Override
    public BaseView getIView() {
        return view;
    }

    public RealPersonPresenter(RealPersonView view) {
        this.view = view;
        api = ApiProvider.getWishApi();
        // The listener lives as long as this presenter's registration. It returns false for every
        // message, and onClose does nothing.
        addMessageListener(new MessageListener<String>() {
            @Override
            public boolean onMessage(final String messageType) {
                // The isEmpty check keeps a null message type away from startsWith.
                if (!TextUtils.isEmpty(messageType) && messageType.startsWith("app://users/edit_profile")) {
                    view.finish();
                }
                return false;
            }

            @Override
            public void onClose(String msgType) {
            }
        });

    }

    public void checkRealPerson() {
        // Reads the current user's id when called, so a current user must be available at that
        // point.
        api.fetchAbilities(getCurrentUser().getId(), "real_person", new RequestDataCallback<AbilitiesP>() {
            @Override
            public void dataCallback(AbilitiesP responseInfo) {
                checkCallbackData(responseInfo, false);
            }
        });
    }

    public void onAuthLoaded(RealPersonAuth data) {

    }


}

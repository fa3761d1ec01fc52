/*
 * Fetches the personal-center user through the wish API and hands it to a PersonalCenterView. The
 * user field is cached only when the reply reports success, and until then getUserOrDefault falls
 * back to the runtime-wide user.
 */
package app.personal;

import app.net.api.ApiProvider;
import app.net.api.AppRequestApi;

import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

import base.BasePresenter;

import mvp.BaseView;

public class PersonalCenterPresenter extends BasePresenter {

    public User user;

    public PersonalCenterView view;
    public AppRequestApi model;

    public PersonalCenterPresenter(PersonalCenterView view) {
        this.view = view;
        this.model = ApiProvider.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public User getUserOrDefault() {
        // Stays null until a successful load.
        if (user == null) {
            return BaseRuntimeData.getInstance().getUser();
        }
        return user;
    }

    /**
     * 加载个人中心的用户信息
     */
    public void loadPersonalCenter() {
        model.fetchUserByPair("", "personal_center", new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User reply) {
                if (checkCallbackData(reply, false)) {
                    if (reply.isSuccess()) {
                        user = reply;
                        view.showUser(reply);
                    } else {
                        view.showToast(reply.getError_reason());
                    }
                }
                // Runs after every reply, including failed or rejected ones, so the view can
                // always end its loading state.
                view.requestDataFinish();
            }
        });
    }

}

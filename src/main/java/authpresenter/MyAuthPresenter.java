package authpresenter;

import com.app.model.protocol.bean.User;

import base.UserPresenter;

/** My verification: the phone, real-person and real-name states of the signed-in user. */
public class MyAuthPresenter extends UserPresenter<MyAuthView> {
    public MyAuthPresenter(MyAuthView view) {
        super(view);
    }

    @Override
    protected void onUser(User user) {
        view.setPhoneAuthStatus(user.isIs_bind_mobile());
        view.setRealPersonAuthStatus(user.getReal_person_status());
        view.setRealNameAuthStatus(user.getId_card_status());
    }
}

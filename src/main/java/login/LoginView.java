package login;

import com.app.model.protocol.bean.User;

import mvp.BaseView;

/** View of the phone login: code sent or not, login done. */
public interface LoginView extends BaseView {
    void onUserInfo(User user);

    void onSendCodeFailed();

    void onVerifyCodeSent();

    void onLoginSuccess(User user);
}

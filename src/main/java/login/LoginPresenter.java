/*
 * Drives phone login for a LoginView. requestCode asks the server for an SMS code and reports it
 * as sent or failed. verifyCode logs in with the phone and code, and on success handleUser saves
 * the user through the session API before telling the view. Both answers arrive in callbacks, so
 * the view hears nothing until the server replies.
 */
package login;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;

import app.net.api.ApiProvider;
import base.BasePresenter;
import k.i.w.i.main.MainActivity;
import mvp.BaseView;

/** Phone login: sends the SMS code, checks it, keeps the user and names the screen after login. */
public class LoginPresenter extends BasePresenter {
    private final LoginView iView;

    public LoginPresenter(LoginView iView) {
        this.iView = iView;
    }

    @Override
    public BaseView getIView() {
        return iView;
    }

    public void requestCode(String phone) {
        ApiProvider.getWishApi().fetchSmsToken(phone, "", "login", new RequestDataCallback<SmsToken>() {
            @Override
            public void dataCallback(SmsToken reply) {
                // Every non-success case falls through, including a null reply: the reason is
                // toasted only when a reply exists, and onSendCodeFailed then fires.
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    iView.onVerifyCodeSent();
                    return;
                }
                if (reply != null) {
                    iView.showToast(reply.getError_reason());
                }
                iView.onSendCodeFailed();
            }
        });
    }

    public void verifyCode(String phone, String code) {
        ApiProvider.getWishApi().loginByToken("", phone, code, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                // A reply that fails this check shows nothing here. One that passes but reports
                // failure toasts its reason instead.
                if (!checkCallbackData(user, true)) {
                    return;
                }
                if (user.isSuccess()) {
                    handleUser(user);
                } else {
                    iView.showToast(user.getError_reason());
                }
            }
        });
    }

    /** Keeps the logged-in user and tells the view. */
    public void handleUser(User user) {
        if (user == null) {
            return;
        }
        // The user is saved before the view is told, so onLoginSuccess already runs with the
        // session stored.
        ApiProvider.getSessionApi().saveUser(user);
        iView.onLoginSuccess(user);
    }

    public void showBanDialog(String title, String content) {
        new AlertDialog.Builder(RuntimeData.getInstance().getCurrentActivity())
                .setTitle(title).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }

    /** The screen opened after login. */
    public Class<? extends Activity> getLaunchTarget() {
        return MainActivity.class;
    }
}

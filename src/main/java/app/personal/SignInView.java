/*
 * Callbacks SignInPresenter invokes after its requests: the sign-in result, the profile banners,
 * the loaded user and the daily sign-in list.
 */
package app.personal;

import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.User;

import java.util.List;

import mvp.BaseView;

public interface SignInView extends BaseView {

    void showSignIn(SignIn signIn);

    void showBanners(List<Banner> banners);

    void showUser(User user);

    void showSignInList(SignInListP signInList);

}

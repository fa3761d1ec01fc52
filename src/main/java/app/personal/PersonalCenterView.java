/*
 * Screen contract that receives the user PersonalCenterPresenter loads.
 */
package app.personal;

import com.app.model.protocol.bean.User;

import mvp.BaseView;

public interface PersonalCenterView  extends BaseView {

    void showUser(User user);

}

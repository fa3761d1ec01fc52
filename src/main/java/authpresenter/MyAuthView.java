package authpresenter;

import mvp.BaseView;

/** My verification: the state of each row (status: -1 none, 0 under review, 1 done, 2 refused). */
public interface MyAuthView extends BaseView {

    void setPhoneAuthStatus(boolean isAuth);

    void setRealPersonAuthStatus(int status);

    void setRealNameAuthStatus(int status);
}

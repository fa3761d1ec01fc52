/*
 * View contract for the real-person screen, adding finish for the presenter.
 */
package app.user.realperson;

import mvp.BaseView;

public interface RealPersonView extends BaseView {

    void finish();
}

package aboutus;

import base.BasePresenter;

import mvp.BaseView;

/** Presenter of the about-us screen; its links go through the url router. */
public class AboutUsPresenter extends BasePresenter {

    private final AboutUsView view;

    public AboutUsPresenter(AboutUsView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}

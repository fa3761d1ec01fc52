package aboutus;

import mvp.BaseView;

/** View of the about-us screen. */
public interface AboutUsView extends BaseView {
}

package energy;

import mvp.BaseView;

/** A user-list tab of the home tab. */
public interface PositiveEnergyView extends BaseView {

    /** The list changed or a request ended; isShowDefault when the list is empty. */
    void showContent(boolean isShowDefault);
}

package groupmembers;

import mvp.BaseView;

/** One tab of a group's members, of one sex. */
public interface TelevisionListAdapter extends BaseView {
    void resetSelectAll();

    void onDataChanged(boolean isRefresh);

    void updateGiftText();
}

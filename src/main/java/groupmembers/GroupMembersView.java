package groupmembers;

import mvp.BaseView;

/** The members screen of a group, told by its tabs when their selection changed. */
public interface GroupMembersView extends BaseView {
    void resetSelectAll();

    void updateGiftText();
}

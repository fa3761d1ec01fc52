package groupmembers;

import base.BasePresenter;
import mvp.BaseView;

/** The members screen: the signed-in user picks the tab it opens on. */
public class GroupMembersWidgetPresenter extends BasePresenter {
    private final GroupMembersView view;

    public GroupMembersWidgetPresenter(GroupMembersView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}

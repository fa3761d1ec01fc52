/*
 * Pages a group's member list from the server and keeps only members whose sex matches this tab.
 * It also tracks which members are chosen, by id string. fetchData starts over, and loadMore
 * continues after the last reply; each success calls onDataChanged with whether it was a first
 * load. The selection is kept apart from the user list, so chosen ids survive a reload.
 */
package groupmembers;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import base.BasePresenter;
import mvp.BaseView;

/** The members of a group of one sex, page by page, and which of them are chosen for a gift. */
public class GroupMembersPresenter extends BasePresenter {
    private final TelevisionListAdapter view;
    private final List<User> users = new ArrayList<>();
    /**
     * Ids are stored as String.valueOf(user.getId()), so every lookup must convert the same way.
     */
    private final List<String> selectedIds = new ArrayList<>();
    private UserListP pageInfo = new UserListP();
    private boolean allSelected;
    private int groupId;
    private String sex;

    public GroupMembersPresenter(TelevisionListAdapter view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void init(int groupId, String sex) {
        this.groupId = groupId;
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public UserListP getPageInfo() {
        return pageInfo;
    }

    public List<User> getUsers() {
        return users;
    }

    public void fetchData() {
        load(null);
    }

    public void loadMore() {
        load(pageInfo);
    }

    /** The members of this tab's sex on the page after p (the first when p is null). */
    private void load(UserListP p) {
        // The callback captures p, so a null p marks the reply as a first load.
        ApiProvider.getAppService().getUserList(String.valueOf(groupId), "", p, new RequestDataCallback<UserListP>(this) {
            @Override
            public void dataCallback(UserListP reply) {
                if (!checkCallbackData(reply, true) || !reply.isSuccess()) {
                    return;
                }
                pageInfo = reply;
                if (p == null) {
                    users.clear();
                }
                // The server's page is filtered here by sex, so a page may add fewer users than it
                // returned, or none. For example, with sex "1" only users whose getSex() prints as
                // "1" are kept.
                for (User user : reply.getUsers()) {
                    if (String.valueOf(user.getSex()).equals(sex)) {
                        users.add(user);
                    }
                }
                view.onDataChanged(p == null);
            }
        });
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public boolean isSelected(User user) {
        return selectedIds.contains(String.valueOf(user.getId()));
    }

    /** Chooses or leaves the user; leaving one ends "all chosen". */
    public void toggle(User user) {
        String id = String.valueOf(user.getId());
        // remove returns true only when the id was present, so one call both tests for the id and
        // unselects it; an absent id is appended instead.
        if (!selectedIds.remove(id)) {
            selectedIds.add(id);
        } else if (allSelected) {
            allSelected = false;
            view.resetSelectAll();
        }
        view.updateGiftText();
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    /**
     * Replaces the selection with exactly the loaded users; allSelected is left to setAllSelected.
     */
    public void selectAll() {
        selectedIds.clear();
        for (User user : users) {
            selectedIds.add(String.valueOf(user.getId()));
        }
    }
}

package com.app.model.protocol;

import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import java.util.List;

/** Server reply bean. */
public class UserListP extends BaseProtocol {
    /** The page this reply holds (from 1); sent back as the paging state of the next request. */
    public int current_page;
    public boolean lastPaged;
    public List<TabMenu> tabs;
    public List<User> users;
    /** Handed to the full-screen cards: the list's url (type) and the user to open on. */
    public String type;
    public int select_index;

    public boolean isLastPaged() { return lastPaged; }
    public List<TabMenu> getTabs() { return tabs; }
    public List<User> getUsers() { return users; }
    public int getSelectIndex() { return select_index; }
    public void setUsers(List<User> users) { this.users = users; }
}

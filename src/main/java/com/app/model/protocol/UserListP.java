package com.app.model.protocol;

import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import java.util.List;

/** Server reply bean. */
public class UserListP extends BaseProtocol {
    public List<TabMenu> tabs;
    public List<User> users;

    public List<TabMenu> getTabs() { return tabs; }
    public List<User> getUsers() { return users; }
    public void setUsers(List<User> users) { this.users = users; }
}

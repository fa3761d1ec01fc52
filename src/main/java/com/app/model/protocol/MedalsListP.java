/*
 * Server reply with a list of TabMenu tabs and one User, user_info, beside BaseProtocol's error
 * fields.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import java.util.List;

/** Server reply bean. */
public class MedalsListP extends BaseProtocol {
    public List<TabMenu> tabs;
    public User user_info;

    public List<TabMenu> getTabs() { return tabs; }
    public User getUser_info() { return user_info; }
}

/*
 * Server reply holding a list of TabMenu menus, plus BaseProtocol's error fields.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.TabMenu;

import java.util.List;

/** Server reply bean. */
public class AppMenusP extends BaseProtocol {
    public List<TabMenu> menus;

    public List<TabMenu> getMenus() { return menus; }
}

package com.app.model.protocol;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.TabMenu;
import java.util.List;

/** Server reply bean: one page of a feed; sent back as the paging state of the next request. */
public class DynamicListP extends BaseProtocol {
    /** The page this reply holds (from 1). */
    public int current_page;
    public boolean lastPaged;
    /** The feed asked for (a tab's url). */
    public String url;
    public List<Dynamic> dynamics;
    /** The feed's tabs. */
    public List<TabMenu> tabs;

    public boolean isLastPaged() { return lastPaged; }
    public List<Dynamic> getDynamics() { return dynamics; }
    public List<TabMenu> getTabs() { return tabs; }
}

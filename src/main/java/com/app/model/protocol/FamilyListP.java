package com.app.model.protocol;

import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.TabMenu;
import java.util.List;

/** Server reply bean. */
public class FamilyListP extends BaseProtocol {
    /** The page this reply holds (from 1); sent back as the paging state of the next request. */
    public int current_page;
    public String expired_at;
    public List<Family> families;
    public boolean is_show_rank;
    public boolean lastPaged;
    public List<TabMenu> tabs;

    public String getExpired_at() { return expired_at; }
    public List<Family> getFamilies() { return families; }
    public void setFamilies(List<Family> families) { this.families = families; }
    public boolean isIs_show_rank() { return is_show_rank; }
    public boolean isLastPaged() { return lastPaged; }
    public List<TabMenu> getTabs() { return tabs; }
}

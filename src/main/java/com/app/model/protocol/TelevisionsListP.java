package com.app.model.protocol;

import com.app.model.protocol.bean.Televisions;
import java.util.List;

/** Server reply bean. */
public class TelevisionsListP extends BaseProtocol {
    /** The page this reply holds (from 1); sent back as the paging state of the next request. */
    public int current_page;
    public boolean lastPaged;
    public List<Televisions> televisions;

    public boolean isLastPaged() { return lastPaged; }
    public List<Televisions> getTelevisions() { return televisions; }
    public void setTelevisions(List<Televisions> televisions) { this.televisions = televisions; }
}

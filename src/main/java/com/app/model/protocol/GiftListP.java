package com.app.model.protocol;

import com.app.model.protocol.bean.Gift;

import java.util.List;

/** Server reply bean: one page of a user's gift wall; sent back as the paging state of the next request. */
public class GiftListP extends BaseProtocol {
    public String gift_total_num;
    public String user_gift_num;
    /** The page this reply holds (from 1). */
    public int current_page;
    public boolean lastPaged;
    public List<Gift> gifts;

    public String getGift_total_num() { return gift_total_num; }
    public String getUser_gift_num() { return user_gift_num; }
    public boolean isLastPaged() { return lastPaged; }
    public List<Gift> getGifts() { return gifts; }
}

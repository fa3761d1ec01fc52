package com.app.model.protocol;

/** Server reply bean. */
public class GiftListP extends BaseProtocol {
    public String gift_total_num;
    public String user_gift_num;

    public String getGift_total_num() { return gift_total_num; }
    public String getUser_gift_num() { return user_gift_num; }
}

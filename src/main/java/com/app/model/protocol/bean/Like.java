package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean: the like state of a target after a like or unlike. */
public class Like extends BaseProtocol {
    public boolean is_like;
    public String like_num;

    public boolean isIs_like() { return is_like; }
    public String getLike_num() { return like_num; }
}

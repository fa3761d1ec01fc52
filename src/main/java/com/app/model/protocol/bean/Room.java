package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class Room extends BaseProtocol {
    public int user_id;
    public String live_url;
}

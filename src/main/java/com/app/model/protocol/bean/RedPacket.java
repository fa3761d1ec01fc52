package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class RedPacket extends BaseProtocol {
    public String client_url;
    public int status;

    public String getClient_url() { return client_url; }
    public int getStatus() { return status; }
}

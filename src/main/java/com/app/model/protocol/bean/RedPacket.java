package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class RedPacket extends BaseProtocol {
    public String client_url;
    public int status;

    public String type;
    public String fr;
    public String user_id;

    public RedPacket() {
    }

    /** A red packet to send: its type, where it is sent from, and to whom. */
    public RedPacket(String type, String fr, String user_id) {
        this.type = type;
        this.fr = fr;
        this.user_id = user_id;
    }

    public String getClient_url() { return client_url; }
    public int getStatus() { return status; }
}

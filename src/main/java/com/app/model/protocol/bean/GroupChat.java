package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class GroupChat extends BaseProtocol {
    public int id;

    public int getId() { return id; }
}

package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class DynamicComment extends BaseProtocol {
    public int id;
    public String nickname;
    public int user_id;

    public int getId() { return id; }
    public String getNickname() { return nickname; }
    public int getUser_id() { return user_id; }
}

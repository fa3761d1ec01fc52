package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class DynamicComment extends BaseProtocol {
    public String avatar_url;
    public String content;
    public int id;
    public String nickname;
    /** The nickname of the user a reply answers; empty for a comment on the post. */
    public String target_nickname;
    public int user_id;

    public String getAvatar_url() { return avatar_url; }
    public String getContent() { return content; }
    public int getId() { return id; }
    public String getNickname() { return nickname; }
    public String getTarget_nickname() { return target_nickname; }
    public int getUser_id() { return user_id; }
}

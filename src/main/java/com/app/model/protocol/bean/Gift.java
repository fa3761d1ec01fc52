package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean: a gift, and on a gift wall how many of it the user received. */
public class Gift extends BaseProtocol {
    public int id;
    public String name;
    public String image_url;
    public int num;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImage_url() { return image_url; }
    public int getNum() { return num; }
}

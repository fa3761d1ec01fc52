package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

/** Server reply bean: the medals of one category, each owned by the user or not. */
public class Medals extends BaseProtocol {
    public List<Medal> medals;

    public List<Medal> getMedals() { return medals; }

    public static class Medal {
        public String name;
        public String icon_url;
        public boolean owned;

        public String getName() { return name; }
        public String getIcon_url() { return icon_url; }
        public boolean isOwned() { return owned; }
    }
}

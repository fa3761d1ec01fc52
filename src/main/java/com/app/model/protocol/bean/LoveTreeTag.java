/*
 * Pairs a tag image URL with a client URL, each read through a getter; User holds one as
 * love_tree_tag.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class LoveTreeTag extends BaseProtocol {
    public String client_url;
    public String tag_url;

    public String getClient_url() { return client_url; }
    public String getTag_url() { return tag_url; }
}

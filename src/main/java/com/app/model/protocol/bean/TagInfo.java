/*
 * Pairs a tag URL with an svga flag; Family and User each hold one as tag.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class TagInfo extends BaseProtocol {
    public boolean svga;
    public String tag_url;

    public boolean isSvga() { return svga; }
    public String getTag_url() { return tag_url; }
}

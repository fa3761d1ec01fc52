/*
 * Server reply with a list of Banner entries named stories, plus a title, an icon and a client
 * url, each read through a getter.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.Banner;
import java.util.List;

/** Server reply bean. */
public class LoveStoryListP extends BaseProtocol {
    public String client_url;
    public String icon;
    public List<Banner> stories;
    public String title;

    public String getClient_url() { return client_url; }
    public String getIcon() { return icon; }
    public List<Banner> getStories() { return stories; }
    public String getTitle() { return title; }
}

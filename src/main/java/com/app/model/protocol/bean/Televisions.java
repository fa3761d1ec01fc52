/*
 * Describes one broadcast item: title and subtitle, avatar, other avatar, image and background
 * URLs, a show-time text, a headline flag and an int seconds.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class Televisions extends BaseProtocol {
    public String avatar_url;
    public String bg_url;
    public boolean headLines;
    public int id;
    public String image_url;
    public String other_avatar_url;
    /**
     * seconds has no unit or range fixed here; show_at_text is a separate field, not derived from
     * it.
     */
    public int seconds;
    public String show_at_text;
    public String sub_title;
    public String title;

    public String getAvatar_url() { return avatar_url; }
    public String getBg_url() { return bg_url; }
    public boolean isHeadLines() { return headLines; }
    public int getId() { return id; }
    public String getImage_url() { return image_url; }
    public String getOther_avatar_url() { return other_avatar_url; }
    public int getSeconds() { return seconds; }
    public String getShow_at_text() { return show_at_text; }
    public String getSub_title() { return sub_title; }
    public String getTitle() { return title; }
}

/*
 * Holds a profile guide prompt: title, body content, button text, a click URL and a background
 * color, with night-mode variants of the title and background color only.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class GuideProfileInfo extends BaseProtocol {
    public String bg_color;
    public String button_content;
    public String click_url;
    /**
     * content and button_content have no night counterparts here.
     */
    public String content;
    public String night_bg_color;
    public String night_title;
    public String title;

    public String getBg_color() { return bg_color; }
    public String getButton_content() { return button_content; }
    public String getClick_url() { return click_url; }
    public String getContent() { return content; }
    public String getNight_bg_color() { return night_bg_color; }
    public String getNight_title() { return night_title; }
    public String getTitle() { return title; }
}

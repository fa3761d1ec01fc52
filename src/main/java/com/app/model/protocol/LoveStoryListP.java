package com.app.model.protocol;

/** Server reply bean. */
public class LoveStoryListP extends BaseProtocol {
    public String icon;
    public String title;

    public String getIcon() { return icon; }
    public String getTitle() { return title; }
}

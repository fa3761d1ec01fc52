/*
 * Describes one tab: title, style, URL, a selected flag and fast audio/video flags, plus a
 * Fragment attached through setFragment.
 */
package com.app.model.protocol.bean;

import androidx.fragment.app.Fragment;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class TabMenu extends BaseProtocol {
    public boolean fastAudio;
    public boolean fastVideo;
    /**
     * transient keeps the Fragment out of Java serialization; it starts null and holds a value
     * only after setFragment is called.
     */
    public transient Fragment fragment;
    public boolean is_select;
    public String style;
    public String title;
    public String url;

    public boolean isFastAudio() { return fastAudio; }
    public boolean isFastVideo() { return fastVideo; }
    public Fragment getFragment() { return fragment; }
    public void setFragment(Fragment fragment) { this.fragment = fragment; }
    public boolean isIs_select() { return is_select; }
    public String getStyle() { return style; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
}

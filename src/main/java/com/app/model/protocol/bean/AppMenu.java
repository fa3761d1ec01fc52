/*
 * One menu entry from the server: title, description, tip, icon url and target url strings, plus
 * an integer warning_status, each with a getter; error fields come from BaseProtocol.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class AppMenu extends BaseProtocol {
    public String description;
    public String icon_url;
    public String tip;
    public String title;
    public String url;
    public int warning_status;

    public String getDescription() { return description; }
    public String getIcon_url() { return icon_url; }
    public String getTip() { return tip; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public int getWarning_status() { return warning_status; }
}

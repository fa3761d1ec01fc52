/*
 * One sign-in entry: a name, day text, plain and active icons, a num and an int status.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class SignIn extends BaseProtocol {
    public String active_icon;
    public String day_text;
    public String icon;
    public String name;
    public int num;
    public int status;

    public String getActive_icon() { return active_icon; }
    /**
     * active_icon is the only field with a setter, so it is the one field callers can replace
     * through the API.
     */
    public void setActive_icon(String active_icon) { this.active_icon = active_icon; }
    public String getDay_text() { return day_text; }
    public String getIcon() { return icon; }
    public String getName() { return name; }
    public int getNum() { return num; }
    public int getStatus() { return status; }
}

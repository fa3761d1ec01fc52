package com.app.model.protocol.bean;

/** An in-app event (what, action, msg) that screens hand to their activity. */
public class CustomBus {
    public String action;
    public Object msg;
    public int what;

    public CustomBus(int what) {
        this.what = what;
    }

    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public Object getMsg() { return msg; }
}

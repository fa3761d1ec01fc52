package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class CustomBus extends BaseProtocol {
    public String action;
    public Object msg;
    public int what;

    public CustomBus() {
    }

    public CustomBus(int what) {
        this.what = what;
    }

    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public Object getMsg() { return msg; }
}

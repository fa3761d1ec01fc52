/*
 * One selectable number option: an int num with its title.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class SelectNumber extends BaseProtocol {
    public int num;
    public String title;

    public int getNum() { return num; }
    public String getTitle() { return title; }
}

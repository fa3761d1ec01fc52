/*
 * A title and content pair for a tip popup; DialogButton and LoveTree each hold one.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class TipPopup extends BaseProtocol {
    public String content;
    public String title;

    public String getContent() { return content; }
    public String getTitle() { return title; }
}

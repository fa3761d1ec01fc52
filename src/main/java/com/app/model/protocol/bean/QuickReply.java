/*
 * One preset reply: an int id and its text content, both read-only through getters.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class QuickReply extends BaseProtocol {
    public int id;
    public String content;

    public int getId() { return id; }
    public String getContent() { return content; }
}

/*
 * Describes a button as data: its text content, a client URL, and four color strings for start,
 * end, stroke and text, all read-only through getters.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class Button extends BaseProtocol {
    public String client_url;
    public String content;
    /**
     * The colors are raw strings; nothing here parses or checks their format, so a malformed value
     * only shows up where it is used.
     */
    public String end_color;
    public String start_color;
    public String stroke_color;
    public String text_color;

    public String getClient_url() { return client_url; }
    public String getContent() { return content; }
    public String getEnd_color() { return end_color; }
    public String getStart_color() { return start_color; }
    public String getStroke_color() { return stroke_color; }
    public String getText_color() { return text_color; }
}

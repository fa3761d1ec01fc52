/*
 * Gives real-person status as an int code, with its text and a client URL; User carries the same
 * status and text as its own fields and also holds one of these.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class RealPersonInfo extends BaseProtocol {
    public String client_url;
    public int real_person_status;
    public String real_person_status_text;

    public String getClient_url() { return client_url; }
    public int getReal_person_status() { return real_person_status; }
    public String getReal_person_status_text() { return real_person_status_text; }
}

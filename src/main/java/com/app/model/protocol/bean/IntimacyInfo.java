/*
 * Gives an intimacy value as an int, together with its text, an SVGA URL and a click URL.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class IntimacyInfo extends BaseProtocol {
    public int intimacy;
    public String intimacy_text;
    public String svga_url;
    public String click_url;

    public int getIntimacy() { return intimacy; }
    public String getIntimacy_text() { return intimacy_text; }
    public String getSvga_url() { return svga_url; }
    public String getClick_url() { return click_url; }
}

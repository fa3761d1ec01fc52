/*
 * Pairs an image URL with a redirect URL; both are public fields read through getters, with no
 * setters.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class Banner extends BaseProtocol {
    public String image_url;
    public String redirect_url;

    public String getImage_url() { return image_url; }
    public String getRedirect_url() { return redirect_url; }
}

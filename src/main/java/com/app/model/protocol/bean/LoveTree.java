/*
 * Wraps a single TipPopup; the field is null until something sets it.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class LoveTree extends BaseProtocol {
    public TipPopup tip_popup;

    public TipPopup getTip_popup() { return tip_popup; }
}

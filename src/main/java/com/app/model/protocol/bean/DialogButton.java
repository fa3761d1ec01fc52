/*
 * Describes a dialog button: title, type, price text, a lock flag and an optional TipPopup.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class DialogButton extends BaseProtocol {
    public int error_code;
    public boolean is_lock;
    public String price_text;
    public TipPopup tip_popup;
    public String title;
    public String type;

    /**
     * error_code has a setter but no getter, so it can only be read through the public field.
     */
    public void setError_code(int error_code) { this.error_code = error_code; }
    public boolean isIs_lock() { return is_lock; }
    public String getPrice_text() { return price_text; }
    public TipPopup getTip_popup() { return tip_popup; }
    public String getTitle() { return title; }
    public String getType() { return type; }
}

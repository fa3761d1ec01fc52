/*
 * Wraps a single content string for an emoticon image, read through one getter.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class EmoticonImage extends BaseProtocol {
    public String content;

    public String getContent() { return content; }
}

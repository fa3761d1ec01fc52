/*
 * One album entry from the server: a file url, plus error fields.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class Album extends BaseProtocol {
    public String file_url;

    public String getFile_url() { return file_url; }
}

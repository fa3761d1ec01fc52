/*
 * Carries mine_icon_url and mine_client_url, each read through a getter; User holds one as
 * task_guide.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class TaskGuide extends BaseProtocol {
    public String mine_client_url;

    public String getMine_client_url() { return mine_client_url; }
    public String mine_icon_url;

    public String getMine_icon_url() { return mine_icon_url; }
}

/*
 * Reports interaction state: whether to guide a follow, an intimacy flag, and an IntimacyInfo with
 * the details.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class InterAction extends BaseProtocol {
    public boolean guide_follow;
    public boolean intimacy;
    /**
     * Nothing here ties this object to the intimacy flag; each is set on its own.
     */
    public IntimacyInfo intimacy_info;

    public boolean isGuide_follow() { return guide_follow; }
    public boolean isIntimacy() { return intimacy; }
    public IntimacyInfo getIntimacy_info() { return intimacy_info; }
}

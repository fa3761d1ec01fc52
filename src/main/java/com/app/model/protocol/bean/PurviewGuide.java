package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class PurviewGuide extends BaseProtocol {
}

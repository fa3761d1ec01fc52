package com.app.model.protocol;

/** Server reply bean. */
public class QuickReplyListP extends BaseProtocol {
}

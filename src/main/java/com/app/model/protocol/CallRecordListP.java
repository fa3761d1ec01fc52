package com.app.model.protocol;

/** Server reply bean. */
public class CallRecordListP extends BaseProtocol {
}

package com.app.model.protocol;

/** Server reply bean. */
public class TopicListP extends BaseProtocol {
}

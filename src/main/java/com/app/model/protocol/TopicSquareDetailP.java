package com.app.model.protocol;

/** Server reply bean. */
public class TopicSquareDetailP extends BaseProtocol {
}

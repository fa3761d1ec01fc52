/*
 * Holds the topic square list; talks is returned as is and stays null until set.
 */
package com.app.model.protocol.bean;

import java.util.List;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class TopicSquareP extends BaseProtocol {
    public List<TopicSquare> talks;

    public List<TopicSquare> getTalks() { return talks; }
}

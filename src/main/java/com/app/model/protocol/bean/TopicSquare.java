/*
 * One entry of the topic square: an int id and its name.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class TopicSquare extends BaseProtocol {
    public int id;
    public String name;

    public int getId() { return id; }
    public String getName() { return name; }
}

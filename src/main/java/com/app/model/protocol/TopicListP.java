/*
 * Server reply holding a list of Topic entries, plus BaseProtocol's error fields.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.Topic;
import java.util.List;

/** Server reply bean. */
public class TopicListP extends BaseProtocol {
    public List<Topic> topics;

    public List<Topic> getTopics() { return topics; }
}

package topic;

import java.io.Serializable;

/** A topic handed to the publish screen as its param. */
public class TopicInfo implements Serializable {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

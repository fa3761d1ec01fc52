package com.app.model.protocol;

import java.util.List;

/** Server reply bean: the system's messages to the signed-in user, oldest first. */
public class SystemMessageListP extends BaseProtocol {
    public List<Message> messages;

    public List<Message> getMessages() { return messages; }

    /** One system message: its text and time (ms). */
    public static class Message {
        public String content;
        public long created_at;

        public String getContent() { return content; }
        public long getCreated_at() { return created_at; }
    }
}

package com.app.model.protocol;

import com.app.model.protocol.bean.GroupChat;

import java.util.List;

/** Server reply bean: a page of the groups of the square. */
public class GroupChatListP extends BaseProtocol {
    public List<GroupChat> groups;
    public boolean lastPaged;

    public List<GroupChat> getGroups() { return groups; }
    public boolean isLastPaged() { return lastPaged; }
}

package com.app.model.protocol;

import com.app.model.protocol.bean.QuickReply;
import java.util.List;

/** Server reply bean. */
public class QuickReplyListP extends BaseProtocol {
    public List<QuickReply> quick_replies;

    public List<QuickReply> getQuick_replies() { return quick_replies; }
}

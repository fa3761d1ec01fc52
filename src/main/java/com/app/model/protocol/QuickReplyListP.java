/*
 * Server reply with the quick replies as QuickReply entries, two tip strings, and integer minimum
 * and maximum bounds for duration and length; the class stores the bounds but checks nothing
 * against them.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.QuickReply;
import java.util.List;

/** Server reply bean. */
public class QuickReplyListP extends BaseProtocol {
    public List<QuickReply> quick_replies;
    public String create_tip;
    public String remark_tip;
    public int max_duration;
    public int min_duration;
    public int max_length;
    public int min_length;

    public List<QuickReply> getQuick_replies() { return quick_replies; }
    public String getCreate_tip() { return create_tip; }
    public String getRemark_tip() { return remark_tip; }
    public int getMax_duration() { return max_duration; }
    public int getMin_duration() { return min_duration; }
    public int getMax_length() { return max_length; }
    public int getMin_length() { return min_length; }
}

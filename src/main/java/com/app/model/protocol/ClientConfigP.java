package com.app.model.protocol;

import java.util.List;

/** Server reply bean. */
public class ClientConfigP extends BaseProtocol {
    public List<String> emoticon_keywords;
    public boolean is_birthday;
    public int keyword_max_length;

    public List<String> getEmoticon_keywords() { return emoticon_keywords; }
    public boolean isIs_birthday() { return is_birthday; }
    public int getKeyword_max_length() { return keyword_max_length; }
}

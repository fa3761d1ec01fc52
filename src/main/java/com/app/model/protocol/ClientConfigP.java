/*
 * Server reply carrying client settings: a list of emoticon keywords with a maximum keyword
 * length, a birthday flag, and three strings for a home background url, a rank page url and a
 * throw-ball notice.
 */
package com.app.model.protocol;

import java.util.List;

/** Server reply bean. */
public class ClientConfigP extends BaseProtocol {
    public List<String> emoticon_keywords;
    public boolean is_birthday;
    public int keyword_max_length;
    public String home_bg_url;
    public String rank_client_url;
    public String throw_ball_notice;

    public List<String> getEmoticon_keywords() { return emoticon_keywords; }
    public boolean isIs_birthday() { return is_birthday; }
    public int getKeyword_max_length() { return keyword_max_length; }
    public String getHome_bg_url() { return home_bg_url; }
    public String getRank_client_url() { return rank_client_url; }
    public String getThrow_ball_notice() { return throw_ball_notice; }
}

/*
 * Describes a guard relation as seen from one side: the other user's avatar, frame, nameplate,
 * nickname, age, sex and noble icons, plus guard days, intimacy and upgrade texts and a
 * molecule/denominator pair. Everything is read through getters; nothing here has a setter.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class GuardInfo extends BaseProtocol {
    /**
     * The three constants are declared here but not read by any method of this class; GUARD_ME and
     * MY_GUARD are string keys and GUARDING_KNIGHT is an int.
     */
    public static final int GUARDING_KNIGHT = 1;
    public static final String GUARD_ME = "guard_me";
    public static final String MY_GUARD = "my_guard";
    /**
     * id and guard_status have no getters, so code reads them through the public fields.
     */
    public int id;
    public int age;
    public int guard_status;
    public int anonymous_status;
    public String avatar_url;
    /**
     * denominator and molecule stay two ints; nothing here divides them, so any ratio, and any
     * check for a zero denominator, is up to the caller.
     */
    public int denominator;
    public String describe;
    public String describe_tag_url;
    public String frame_url;
    public int guard_days;
    public String intimacy_text;
    public int molecule;
    public String nameplate_url;
    public String nickname;
    /**
     * The noble flag has two icon URLs beside it, an SVGA one and a plain one, kept as separate
     * fields.
     */
    public boolean noble;
    public String noble_icon_svga_url;
    public String noble_icon_url;
    public int sex;
    public String tag_url;
    public String upgrade_score_text;

    public int getAge() { return age; }
    public int getAnonymous_status() { return anonymous_status; }
    public String getAvatar_url() { return avatar_url; }
    public int getDenominator() { return denominator; }
    public String getDescribe() { return describe; }
    public String getDescribe_tag_url() { return describe_tag_url; }
    public String getFrame_url() { return frame_url; }
    public int getGuard_days() { return guard_days; }
    public String getIntimacy_text() { return intimacy_text; }
    public int getMolecule() { return molecule; }
    public String getNameplate_url() { return nameplate_url; }
    public String getNickname() { return nickname; }
    public boolean isNoble() { return noble; }
    public String getNoble_icon_svga_url() { return noble_icon_svga_url; }
    public String getNoble_icon_url() { return noble_icon_url; }
    public int getSex() { return sex; }
    public String getTag_url() { return tag_url; }
    public String getUpgrade_score_text() { return upgrade_score_text; }
}

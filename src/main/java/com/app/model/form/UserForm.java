/*
 * Serializable screen parameters for one user: id, name and avatar, plus flags, a dynamic id and
 * an action string that callers set directly.
 */
package com.app.model.form;

/** Parameters naming a user. */
public class UserForm extends Form {
    public String action;
    public String avatar_url;
    public String dynamicid;
    public boolean isNeedStartShowSofterInput;
    public String nickName;
    public boolean secretlySee;
    public int userid;

    public UserForm() {
    }

    /**
     * Sets only id, name and avatar; the other fields keep their defaults (null or false).
     */
    public UserForm(int userid, String nickName, String avatar_url) {
        this.userid = userid;
        this.nickName = nickName;
        this.avatar_url = avatar_url;
    }

    public String getAvatar_url() { return avatar_url; }
    public String getNickName() { return nickName; }
    public void setSecretlySee(boolean secretlySee) { this.secretlySee = secretlySee; }
    public void setAvatar_url(String avatar_url) { this.avatar_url = avatar_url; }
    public void setUserid(int userid) { this.userid = userid; }
    public void setNickName(String nickName) { this.nickName = nickName; }
}

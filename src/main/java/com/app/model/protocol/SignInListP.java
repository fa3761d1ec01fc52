/*
 * Server reply with a list of SignIn entries under daily_bonus, an is_complete flag and an integer
 * num.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.SignIn;
import java.util.List;

/** Server reply bean. */
public class SignInListP extends BaseProtocol {
    public List<SignIn> daily_bonus;
    public boolean is_complete;
    public int num;

    public List<SignIn> getDaily_bonus() { return daily_bonus; }
    public boolean isIs_complete() { return is_complete; }
    public int getNum() { return num; }
}

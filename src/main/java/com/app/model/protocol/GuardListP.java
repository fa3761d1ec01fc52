package com.app.model.protocol;

import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.User;

import java.util.List;

/** Server reply bean: one page of a guard relation, the first guard's info on page 1; sent back as the paging state. */
public class GuardListP extends BaseProtocol {
    /** The page this reply holds (from 1). */
    public int current_page;
    public boolean lastPaged;
    public GuardInfo guard_info;
    public List<User> users;

    public boolean isLastPaged() { return lastPaged; }
    public GuardInfo getGuard_info() { return guard_info; }
    public List<User> getUsers() { return users; }
}

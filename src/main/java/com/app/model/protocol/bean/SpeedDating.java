/*
 * Holds a speed-dating result: a list of users, a list of content strings, and a backend_wait int
 * with its tip text.
 */
package com.app.model.protocol.bean;

import java.util.List;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class SpeedDating extends BaseProtocol {
    /**
     * No unit is given for backend_wait; the list getters return the lists themselves, so callers
     * share them.
     */
    public int backend_wait;
    public String backend_wait_tip;
    public List<String> contents;
    public List<User> users;

    public int getBackend_wait() { return backend_wait; }
    public String getBackend_wait_tip() { return backend_wait_tip; }
    public List<String> getContents() { return contents; }
    public List<User> getUsers() { return users; }
}

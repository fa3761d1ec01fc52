package com.app.model;

import com.app.model.protocol.bean.Location;

import java.util.Map;

/** The one BaseRuntimeData instance, with the location and user id. */
public class RuntimeData extends BaseRuntimeData {
    private static final RuntimeData INSTANCE = new RuntimeData();
    private Location location;

    public static RuntimeData getInstance() {
        return INSTANCE;
    }

    public int getUserId() {
        return getUser() == null ? 0 : getUser().getId();
    }

    public Location getLocation() {
        return location;
    }

    /** Statistics are not collected in this build. */
    public void addStatisticalEvent(String event, Map<String, Object> params) {
    }
}

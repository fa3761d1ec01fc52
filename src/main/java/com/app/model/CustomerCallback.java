package com.app.model;

/** Callback with a state code. */
public interface CustomerCallback {
    void customerCallback(int code);
}

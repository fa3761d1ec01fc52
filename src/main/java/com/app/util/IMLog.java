package com.app.util;

/** A logger that can be injected in place of the platform log. */
public interface IMLog {
    void logD(String tag, String msg);

    void logI(String tag, String msg);

    boolean isDebug();
}

/*
 * Holds a Class reference, mainActivity; BaseRuntimeData keeps one instance for the whole app.
 */
package com.app.model;

/** App-wide configuration. */
public class AppConfig {
    public Class<?> mainActivity;
}

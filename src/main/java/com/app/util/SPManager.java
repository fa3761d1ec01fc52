/*
 * Reads and writes app settings in one private SharedPreferences file through a single shared
 * instance. Every call looks up the context from RuntimeData and opens the file again. Every write
 * uses apply, so the new value can be read at once while the disk write finishes in the
 * background.
 */
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.RuntimeData;

/** The app's settings, in the SharedPreferences file "app". */
public final class SPManager {

    public static final String FILE = "app";
    private static final SPManager INSTANCE = new SPManager();

    public static SPManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = RuntimeData.getInstance().getContext();
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private String userKey(String key) {
        // Prefixes the key with the current user id, so user 42 and key "sign" give "42_sign" and
        // each user keeps a separate value.
        return RuntimeData.getInstance().getUserId() + "_" + key;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        // A missing key reads as 0.
        return prefs().getLong(key, 0);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** A flag kept per logged-in user. */
    public boolean getUserIdBoolean(String key, boolean defValue) {
        return getBoolean(userKey(key), defValue);
    }

    public void putUserIdBoolean(String key, boolean value) {
        putBoolean(userKey(key), value);
    }
}

package com.app.model;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.protocol.bean.User;

/** Data held while the app runs: the current user, context and screen. */
public class BaseRuntimeData {
    private User user;
    private Context context;
    private AppCompatActivity currentActivity;
    private AppConfig appConfig = new AppConfig();

    public static BaseRuntimeData getInstance() {
        return RuntimeData.getInstance();
    }

    /** The signed-in user; on a fresh start with a session, the server's, fetched at the first call. */
    public User getUser() {
        if (user == null) {
            user = impl.UserApiImpl.getInstance().fetchSessionUser();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AppCompatActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(AppCompatActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }
}

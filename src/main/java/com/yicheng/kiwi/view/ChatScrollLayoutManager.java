package com.yicheng.kiwi.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The chat's message list layout: the messages fill from the bottom. */
public class ChatScrollLayoutManager extends LinearLayoutManager {

    public ChatScrollLayoutManager(Context context) {
        super(context);
        setStackFromEnd(true);
    }
}

/*
 * Receives a loaded Bitmap for a share and, rather than sharing on the callback's thread, runs a
 * ShareBitmapTask on the ThreadManager io pool, carrying the ShareB, helper and timeline flag this
 * callback was built with.
 */
package com.module.voiceroom;

import android.graphics.Bitmap;

import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;

import wechat.WeChatHelper;

import threading.ThreadManager;

public class ShareBitmapCallback extends RequestDataCallback<Bitmap> {
    public final ShareB shareB;
    public final WeChatHelper helper;
    public final boolean timeline;

    public ShareBitmapCallback(VoiceRoomWidget widget, ShareB shareB, WeChatHelper helper, boolean timeline) {
        super();
        this.shareB = shareB;
        this.helper = helper;
        this.timeline = timeline;
    }

    @Override
    public void dataCallback(Bitmap bitmap) {
        ThreadManager.getInstance().io().execute(new ShareBitmapTask(this, bitmap));
    }
}

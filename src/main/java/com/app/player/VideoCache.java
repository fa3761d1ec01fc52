package com.app.player;

/** Where the player reads a video from: the url itself (no local cache). */
public class VideoCache {

    public String getProxyUrl(String url) {
        return url;
    }
}

package com.app.model.protocol.bean;

import com.app.model.form.VideoForm;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class Dynamic extends BaseProtocol {
    public int id;
    public String like_num;
    public String[] preview_urls;
    public User user;
    public boolean video;
    public VideoForm videoForm;

    public int getId() { return id; }
    public String getLike_num() { return like_num; }
    public String[] getPreview_urls() { return preview_urls; }
    public User getUser() { return user; }
    public boolean isVideo() { return video; }
    public VideoForm getVideoForm() { return videoForm; }
}

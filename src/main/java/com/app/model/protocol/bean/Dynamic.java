/*
 * Represents one feed post: its author, text, preview image URLs or a video form, comments and
 * likes. The is_like and like_num setters let the like state change in place, and the Like reply
 * has fields of the same names and types, so its values can be copied straight across.
 */
package com.app.model.protocol.bean;

import com.app.model.form.VideoForm;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

/** Server reply bean. */
public class Dynamic extends BaseProtocol {
    public int comment_length;
    public List<DynamicComment> comments;
    public String content;
    public int id;
    public boolean is_like;
    public List<User> likes;
    /**
     * The like count is a string, so it cannot be incremented here; a new count has to arrive as
     * text, e.g. from a Like reply.
     */
    public String like_num;
    public String[] preview_urls;
    public User user;
    public boolean video;
    public VideoForm videoForm;

    public int getComment_length() { return comment_length; }
    public List<DynamicComment> getComments() { return comments; }
    public String getContent() { return content; }
    public int getId() { return id; }
    public boolean isIs_like() { return is_like; }
    public void setIs_like(boolean is_like) { this.is_like = is_like; }
    public List<User> getLikes() { return likes; }
    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
    /**
     * Returns the array itself, so changes a caller makes to it show up in this object.
     */
    public String[] getPreview_urls() { return preview_urls; }
    public User getUser() { return user; }
    public boolean isVideo() { return video; }
    public VideoForm getVideoForm() { return videoForm; }
}

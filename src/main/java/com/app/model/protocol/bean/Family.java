/*
 * Describes a family group: its identity, avatar, frame and blurred avatar URLs, banners, an
 * action button, a tag, member and ranking texts, and flags for membership, tourist support,
 * sign-in and room state. Banner, Button and TagInfo beans hang off it as nested objects. Most
 * fields are read through getters only.
 */
package com.app.model.protocol.bean;

import java.util.List;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class Family extends BaseProtocol {
    public String active_score_text;
    public String avatar_frame_url;
    public String avatar_url;
    public List<Banner> banners;
    public String blur_avatar_url;
    public Button button_info;
    public String descriptions;
    public int id;
    public boolean is_join;
    public boolean is_supported_tourist;
    public String level_info;
    public String name;
    public String rank_text;
    /**
     * role has a setter but no getter, so it is read through the public field.
     */
    public int role;
    public boolean sign_in;
    public TagInfo tag;
    /**
     * user_num is a string, not a count, so no arithmetic is done on it here.
     */
    public String user_num;
    /**
     * Both status fields are raw ints whose meanings are not defined in this class.
     */
    public int visitor_pattern_status;
    public int voice_room_status;

    public String getActive_score_text() { return active_score_text; }
    public String getAvatar_frame_url() { return avatar_frame_url; }
    public String getAvatar_url() { return avatar_url; }
    /**
     * Setters exist only for avatar_url, banners, id and role, so those are the fields a caller
     * can replace through the API; the rest are read-only through getters.
     */
    public void setAvatar_url(String avatar_url) { this.avatar_url = avatar_url; }
    public List<Banner> getBanners() { return banners; }
    public void setBanners(List<Banner> banners) { this.banners = banners; }
    public String getBlur_avatar_url() { return blur_avatar_url; }
    public Button getButton_info() { return button_info; }
    public String getDescriptions() { return descriptions; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean isIs_join() { return is_join; }
    public boolean isIs_supported_tourist() { return is_supported_tourist; }
    public String getLevel_info() { return level_info; }
    public String getName() { return name; }
    public String getRank_text() { return rank_text; }
    public void setRole(int role) { this.role = role; }
    public boolean isSign_in() { return sign_in; }
    public TagInfo getTag() { return tag; }
    public String getUser_num() { return user_num; }
    public int getVisitor_pattern_status() { return visitor_pattern_status; }
    public int getVoice_room_status() { return voice_room_status; }
}

/*
 * Describes one user as the app sees it: profile text and media, follow and friend counts, live
 * and noble state, review statuses with their texts, guide and prompt settings, and nested beans
 * for intimacy, tags, menus, red packet progress and the newest feed. Most fields are read through
 * getters only. A few have setters so a screen can change them on the object in place, among them
 * following, blacking, is_ringed, needRefresh, new_follow_me_num and intimacy_info. toRoom turns
 * the id and live URL into a Room.
 */
package com.app.model.protocol.bean;

import java.util.List;

import com.app.model.protocol.BaseProtocol;

/** A user as the server describes it. */
public class User extends BaseProtocol {
    /**
     * id is declared first but its only accessor, getId, sits near the end; toRoom copies it into
     * Room.user_id.
     */
    public int id;
    /**
     * age is a string rather than an int, so no arithmetic is done on it here.
     */
    public String age;
    /**
     * Several int status codes have a text field beside them (album, cover, real person, video
     * goddess), while avatar_status, id_card_status and live_status have none; the codes are not
     * defined in this class, and the texts are separate fields, not derived from them.
     */
    public int album_status;
    public String album_status_text;
    public int anonymous_status;
    public String anti_fraud_tip;
    public int audio_duration;
    public String audio_url;
    public boolean authIdCard;
    public String avatar_frame_info;
    public int avatar_status;
    public String avatar_url;
    public List<Banner> banners;
    /**
     * Both call guide times are plain ints with no unit fixed here.
     */
    public int call_guide_delay_time;
    public int call_guide_time;
    public String chat_assistant_menu_svga_url;
    public String chat_placeholder;
    public ChatRewardGuide chat_reward_guide;
    public List<String> chat_top_tags;
    public String complain_url;
    public int cover_status;
    public String cover_status_text;
    public String cover_url;
    public String description;
    /**
     * follow_me_num, friend_num and my_follow_num are strings, while new_follow_me_num is an int
     * with a setter, so only the new-follower count can be changed as a number.
     */
    public String follow_me_num;
    public boolean following;
    public String fortune_level_info;
    public String friend_num;
    public int guard_status;
    public boolean guide_follow;
    /**
     * Two guide prompts share the GuideProfileInfo type; only the v1 complete-profile one has a
     * setter, so it alone can be replaced, including with null.
     */
    public GuideProfileInfo guide_update_profile;
    public GuideProfileInfo guide_complete_profile_info_v1;
    public String height_text;
    public boolean hidden_dialog_icon;
    public int id_card_status;
    public String income;
    /**
     * setIntimacy_info can swap in another IntimacyInfo, such as the one an InterAction reply
     * carries, since both use that type.
     */
    public IntimacyInfo intimacy_info;
    public boolean is_bind_mobile;
    public boolean is_new_user;
    public boolean is_ringed;
    public boolean is_show_id_card_icon;
    public boolean is_support_love_tree;
    public String live_avatar_url;
    public String live_level_info;
    public int live_status;
    public String live_url;
    public boolean living;
    public String location_text;
    public LoveTreeTag love_tree_tag;
    public boolean man;
    /**
     * menus and top_menus are two separate AppMenu lists; their getters return the lists
     * themselves.
     */
    public List<AppMenu> menus;
    public String monologue;
    public String birthday;
    public String my_follow_num;
    public String nameplate_url;
    /**
     * needRefresh is a plain flag; this class neither reads nor sets it outside its getter and
     * setter.
     */
    public boolean needRefresh;
    public int new_follow_me_num;
    public UserDynamic newest_feed;
    public String nickname;
    public String nickname_color;
    public String nickname_guide;
    public boolean noble;
    public String noble_client_url;
    public String noble_icon_url;
    public int noble_level;
    public String occupation;
    /**
     * realAuthPerson, real_person_status and real_person_info are kept as separate fields; nothing
     * in this class keeps them in step.
     */
    public boolean realAuthPerson;
    public int real_person_status;
    public String real_person_status_text;
    public String redirect_url;
    public boolean sealAccount;
    public int sex;
    public String showName;
    public boolean show_audio_guide;
    public boolean show_quick_reply;
    public String status_text;
    /**
     * system_red_packet_progress is a RedPacketProgress bean, which declares no fields of its own.
     */
    public RedPacketProgress system_red_packet_progress;
    public TagInfo tag;
    public TaskGuide task_guide;
    public List<AppMenu> top_menus;
    public boolean videoCover;
    public int video_goddess_status;
    public String video_goddess_status_text;
    public String video_goddess_tips;

    public String getAge() { return age; }
    public int getAlbum_status() { return album_status; }
    public String getAlbum_status_text() { return album_status_text; }
    public int getAnonymous_status() { return anonymous_status; }
    public String getAnti_fraud_tip() { return anti_fraud_tip; }
    public int getAudio_duration() { return audio_duration; }
    public String getAudio_url() { return audio_url; }
    public boolean isAuthIdCard() { return authIdCard; }
    public String getAvatar_frame_info() { return avatar_frame_info; }
    public int getAvatar_status() { return avatar_status; }
    public String getAvatar_url() { return avatar_url; }
    public List<Banner> getBanners() { return banners; }
    public int getCall_guide_delay_time() { return call_guide_delay_time; }
    public int getCall_guide_time() { return call_guide_time; }
    public String getChat_assistant_menu_svga_url() { return chat_assistant_menu_svga_url; }
    public String getChat_placeholder() { return chat_placeholder; }
    public ChatRewardGuide getChat_reward_guide() { return chat_reward_guide; }
    public List<String> getChat_top_tags() { return chat_top_tags; }
    public String getComplain_url() { return complain_url; }
    public int getCover_status() { return cover_status; }
    public String getCover_status_text() { return cover_status_text; }
    public String getCover_url() { return cover_url; }
    public String getDescription() { return description; }
    public String getFollow_me_num() { return follow_me_num; }
    public boolean isFollowing() { return following; }
    public String getFortune_level_info() { return fortune_level_info; }
    public String getFriend_num() { return friend_num; }
    public int getGuard_status() { return guard_status; }
    public boolean isGuide_follow() { return guide_follow; }
    public GuideProfileInfo getGuide_update_profile() { return guide_update_profile; }
    public GuideProfileInfo getGuide_complete_profile_info_v1() { return guide_complete_profile_info_v1; }
    public void setGuide_complete_profile_info_v1(GuideProfileInfo info) { this.guide_complete_profile_info_v1 = info; }
    public String getHeight_text() { return height_text; }
    public boolean isHidden_dialog_icon() { return hidden_dialog_icon; }
    public int getId_card_status() { return id_card_status; }
    public String getIncome() { return income; }
    public IntimacyInfo getIntimacy_info() { return intimacy_info; }
    public boolean isIs_bind_mobile() { return is_bind_mobile; }
    public boolean isIs_new_user() { return is_new_user; }
    public boolean isIs_ringed() { return is_ringed; }
    public void setIs_ringed(boolean is_ringed) { this.is_ringed = is_ringed; }
    public boolean isIs_show_id_card_icon() { return is_show_id_card_icon; }
    public boolean isIs_support_love_tree() { return is_support_love_tree; }
    public String getLive_avatar_url() { return live_avatar_url; }
    public String getLive_level_info() { return live_level_info; }
    public int getLive_status() { return live_status; }
    public String getLive_url() { return live_url; }
    public boolean isLiving() { return living; }
    public String getLocation_text() { return location_text; }
    public LoveTreeTag getLove_tree_tag() { return love_tree_tag; }
    public boolean isMan() { return man; }
    public List<AppMenu> getMenus() { return menus; }
    public String getMonologue() { return monologue; }
    public String getBirthday() { return birthday; }
    public String getMy_follow_num() { return my_follow_num; }
    public String getNameplate_url() { return nameplate_url; }
    public boolean isNeedRefresh() { return needRefresh; }
    public void setNeedRefresh(boolean needRefresh) { this.needRefresh = needRefresh; }
    public int getNew_follow_me_num() { return new_follow_me_num; }
    public UserDynamic getNewest_feed() { return newest_feed; }
    public String getNickname() { return nickname; }
    public String getNickname_color() { return nickname_color; }
    public String getNickname_guide() { return nickname_guide; }
    public boolean isNoble() { return noble; }
    public String getNoble_client_url() { return noble_client_url; }
    public String getNoble_icon_url() { return noble_icon_url; }
    public int getNoble_level() { return noble_level; }
    public String getOccupation() { return occupation; }
    public boolean isRealAuthPerson() { return realAuthPerson; }
    public int getReal_person_status() { return real_person_status; }
    public String getReal_person_status_text() { return real_person_status_text; }
    public String getRedirect_url() { return redirect_url; }
    public boolean isSealAccount() { return sealAccount; }
    public int getSex() { return sex; }
    public String getShowName() { return showName; }
    public boolean isShow_audio_guide() { return show_audio_guide; }
    public boolean isShow_quick_reply() { return show_quick_reply; }
    public String getStatus_text() { return status_text; }
    public RedPacketProgress getSystem_red_packet_progress() { return system_red_packet_progress; }
    public TagInfo getTag() { return tag; }
    public TaskGuide getTask_guide() { return task_guide; }
    public List<AppMenu> getTop_menus() { return top_menus; }
    public boolean isVideoCover() { return videoCover; }
    public int getVideo_goddess_status() { return video_goddess_status; }
    public String getVideo_goddess_status_text() { return video_goddess_status_text; }
    public String getVideo_goddess_tips() { return video_goddess_tips; }
    /**
     * blacking and following both have setters, so either flag can be changed on this object in
     * place.
     */
    public boolean blacking;
    public int medal_num;
    public RealPersonInfo real_person_info;
    public String self_bg_url;

    public boolean isBlacking() { return blacking; }
    public void setBlacking(boolean blacking) { this.blacking = blacking; }
    public int getMedal_num() { return medal_num; }
    public RealPersonInfo getReal_person_info() { return real_person_info; }
    public String getSelf_bg_url() { return self_bg_url; }
    public void setFollowing(boolean following) { this.following = following; }
    public void setNew_follow_me_num(int new_follow_me_num) { this.new_follow_me_num = new_follow_me_num; }
    public int getId() { return id; }
    public void setIntimacy_info(IntimacyInfo intimacy_info) { this.intimacy_info = intimacy_info; }

    /** The user's live room. */
    public Room toRoom() {
        // Builds a new Room on each call and sets only user_id and live_url, so id, name and
        // owner_nickname keep their defaults; a user with id 42 and live_url X yields a Room with
        // user_id 42, live_url X, id 0 and name null.
        Room room = new Room();
        room.user_id = id;
        // The string reference is copied as it stands, so a null live_url gives a Room with a null
        // live_url.
        room.live_url = live_url;
        return room;
    }
}

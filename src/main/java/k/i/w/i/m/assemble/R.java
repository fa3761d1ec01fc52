package k.i.w.i.m.assemble;

/** The R of this package: the app's generated resources, with the given ids below. */
public final class R extends k.i.w.i.R {
    private R() {
    }

    /**
     * Holds the int ids of the mipmap resources as constants and is never instantiated. Each value
     * reads as 0xPPTTEEEE in the Android resource id layout: package byte 0x7f, type byte 0x0e shared
     * by every field here, and a 16-bit entry index. For example, icon_back is 0x7f0e00e3, which is
     * package 0x7f, type 0x0e and entry 0x00e3 = 227. Entry indices rise by one per field in name
     * order, so inserting or removing a name shifts the value of every name that sorts after it.
     * Because the package byte is nonzero, every value is positive and none equals 0, so callers can
     * use 0 to mean "no image" without clashing with any id here. Fields set by an initializer on
     * their declaration are compile-time constants. Java copies them into every class that reads them,
     * so a changed value only reaches a caller once that caller is recompiled. Those same fields can
     * serve as switch case labels and annotation values. The seven fields assigned in the static block
     * below cannot.
     */
    public static final class mipmap {
        /**
         * Entry indices start at 0x0000 with the first name in sort order. They run to 0x0568 on the
         * last field, with one unused value after ic_launcher.
         */
        public static final int anim_bulingbuling = 0x7f0e0000;
        public static final int anim_bulingbuling_star = 0x7f0e0001;
        public static final int anim_bulingbuling_wa_wa = 0x7f0e0002;
        public static final int audio_play_audio_rabbit = 0x7f0e0003;
        public static final int audio_play_placeholder = 0x7f0e0004;
        public static final int audio_play_placeholder_night = 0x7f0e0005;
        public static final int audio_play_placeholder_quick = 0x7f0e0006;
        public static final int audio_stop_audio_rabbit = 0x7f0e0007;
        public static final int bg_activity_notify = 0x7f0e0008;
        public static final int bg_activity_notify_auth = 0x7f0e0009;
        public static final int bg_add_full = 0x7f0e000a;
        public static final int bg_add_full_au = 0x7f0e000b;
        public static final int bg_aduio_speed_dating_kiwi = 0x7f0e000c;
        public static final int bg_air_drop = 0x7f0e000d;
        public static final int bg_airdrop_gift = 0x7f0e000e;
        public static final int bg_blacklist_empty_kiwi = 0x7f0e000f;
        public static final int bg_call_dialog = 0x7f0e0010;
        public static final int bg_chat_audio_left_banner_kiwi = 0x7f0e0011;
        public static final int bg_chat_audio_left_banner_rabbit_auth = 0x7f0e0012;
        public static final int bg_chat_default = 0x7f0e0013;
        public static final int bg_chat_free_card = 0x7f0e0014;
        public static final int bg_chat_get = 0x7f0e0015;
        public static final int bg_chat_guide_kiwi = 0x7f0e0016;
        public static final int bg_chat_guide_rabbit_auth = 0x7f0e0017;
        public static final int bg_chat_list_empty = 0x7f0e0018;
        /**
         * The left and right red packet backgrounds come in normal/select pairs on adjacent ids. Here
         * select is normal + 1, for example 0x7f0e0019 and 0x7f0e001a. The right pair starts two
         * entries after the left pair.
         */
        public static final int bg_chat_red_packet_left_normal = 0x7f0e0019;
        public static final int bg_chat_red_packet_left_select = 0x7f0e001a;
        public static final int bg_chat_red_packet_right_normal = 0x7f0e001b;
        public static final int bg_chat_red_packet_right_select = 0x7f0e001c;
        public static final int bg_chat_video_left_banner_kiwi = 0x7f0e001d;
        public static final int bg_chat_video_left_banner_rabbit_auth = 0x7f0e001e;
        public static final int bg_dear_friends_empty_rabbit = 0x7f0e001f;
        public static final int bg_edit_family_frame = 0x7f0e0020;
        public static final int bg_exit = 0x7f0e0021;
        public static final int bg_exit_dialog_avatar = 0x7f0e0022;
        public static final int bg_exit_no_msg = 0x7f0e0023;
        public static final int bg_family_rank_top = 0x7f0e0024;
        public static final int bg_fans_empty_kiwi = 0x7f0e0025;
        public static final int bg_finish_unread = 0x7f0e0026;
        public static final int bg_first_buy_button = 0x7f0e0027;
        /**
         * The five combox backgrounds are contiguous only because their suffixes are single digits,
         * which sort the same as numbers. bg_gift_combox_n = 0x7f0e0028 + (n - 1), so n = 5 gives
         * 0x7f0e002c. A suffix of 10 would sort directly after _1 and break this arithmetic.
         */
        public static final int bg_gift_combox_1 = 0x7f0e0028;
        public static final int bg_gift_combox_2 = 0x7f0e0029;
        public static final int bg_gift_combox_3 = 0x7f0e002a;
        public static final int bg_gift_combox_4 = 0x7f0e002b;
        public static final int bg_gift_combox_5 = 0x7f0e002c;
        public static final int bg_gift_customtag = 0x7f0e002d;
        public static final int bg_gift_naming = 0x7f0e002e;
        public static final int bg_giftview_banner_noble = 0x7f0e002f;
        public static final int bg_grab_ball = 0x7f0e0030;
        public static final int bg_group_chat_patty_kiwi = 0x7f0e0031;
        public static final int bg_group_mask_kiwi = 0x7f0e0032;
        public static final int bg_guard_setting = 0x7f0e0033;
        public static final int bg_guide_topic_guide_f = 0x7f0e0034;
        public static final int bg_guide_topic_guide_f_auth = 0x7f0e0035;
        public static final int bg_home_menu_top_sub_title = 0x7f0e0036;
        public static final int bg_item_first_product = 0x7f0e0037;
        public static final int bg_launcher = 0x7f0e0038;
        public static final int bg_level_up_dialog = 0x7f0e0039;
        public static final int bg_live = 0x7f0e003a;
        public static final int bg_live_room_empty = 0x7f0e003b;
        public static final int bg_live_upgrade_dialog = 0x7f0e003c;
        public static final int bg_ll_data_card = 0x7f0e003d;
        public static final int bg_ll_data_card_auth = 0x7f0e003e;
        public static final int bg_login = 0x7f0e003f;
        public static final int bg_login_top = 0x7f0e0040;
        public static final int bg_medal_upgrade_dialog = 0x7f0e0041;
        public static final int bg_no_family = 0x7f0e0042;
        /**
         * These word-suffixed variants sort alphabetically, not by the number the word names. The
         * order is default 0x43, eight 0x44, five 0x45, four 0x46, seven 0x47, six 0x48. No one, two
         * or three variant exists here. Choosing among them needs an explicit name-to-id mapping;
         * adding an offset to one id will not work.
         */
        public static final int bg_noble_barrage_bg_default = 0x7f0e0043;
        public static final int bg_noble_barrage_bg_eight = 0x7f0e0044;
        public static final int bg_noble_barrage_bg_five = 0x7f0e0045;
        public static final int bg_noble_barrage_bg_four = 0x7f0e0046;
        public static final int bg_noble_barrage_bg_seven = 0x7f0e0047;
        public static final int bg_noble_barrage_bg_six = 0x7f0e0048;
        public static final int bg_noble_family_member_coming_default = 0x7f0e0049;
        public static final int bg_noble_id_l = 0x7f0e004a;
        public static final int bg_noble_medal = 0x7f0e004b;
        public static final int bg_noble_medal_name = 0x7f0e004c;
        public static final int bg_noble_member_coming_default = 0x7f0e004d;
        public static final int bg_notify_upload_avatar = 0x7f0e004e;
        public static final int bg_p2p_video_kiwi = 0x7f0e004f;
        public static final int bg_pk_rank = 0x7f0e0050;
        public static final int bg_punishment_time = 0x7f0e0051;
        public static final int bg_rab_ball = 0x7f0e0052;
        public static final int bg_rank_bulingbuling = 0x7f0e0053;
        /**
         * Alphabetical order puts one at 0x54, three at 0x55 and two at 0x56. So "two" carries the
         * highest entry of the three, and the rank number cannot be added to a base id.
         */
        public static final int bg_rank_for_family_one = 0x7f0e0054;
        public static final int bg_rank_for_family_three = 0x7f0e0055;
        public static final int bg_rank_for_family_two = 0x7f0e0056;
        public static final int bg_realname_authentication = 0x7f0e0057;
        /**
         * Word suffixes sort as eight, five, four, seven, six, giving entries 0x58 through 0x5c. Seven
         * is therefore 0x5b and six is 0x5c, the reverse of numeric order.
         */
        public static final int bg_room_chat_eight = 0x7f0e0058;
        public static final int bg_room_chat_five = 0x7f0e0059;
        public static final int bg_room_chat_four = 0x7f0e005a;
        public static final int bg_room_chat_seven = 0x7f0e005b;
        public static final int bg_room_chat_six = 0x7f0e005c;
        public static final int bg_save_tv_headlines_dialog_yellow_z = 0x7f0e005d;
        public static final int bg_save_tv_headlines_dialog_z = 0x7f0e005e;
        public static final int bg_sign_in = 0x7f0e005f;
        public static final int bg_sign_in_btn = 0x7f0e0060;
        public static final int bg_sign_in_succeed = 0x7f0e0061;
        public static final int bg_sign_in_success_btn = 0x7f0e0062;
        public static final int bg_sign_succeed = 0x7f0e0063;
        public static final int bg_sign_succeed_btn = 0x7f0e0064;
        public static final int bg_sign_succeed_cancel = 0x7f0e0065;
        public static final int bg_speed_dating_audio = 0x7f0e0066;
        public static final int bg_speed_dating_video = 0x7f0e0067;
        public static final int bg_station_cover_kiwi = 0x7f0e0068;
        public static final int bg_station_gift = 0x7f0e0069;
        public static final int bg_station_recommend_hot = 0x7f0e006a;
        public static final int bg_station_recommend_hot_eight = 0x7f0e006b;
        public static final int bg_throw_ball = 0x7f0e006c;
        public static final int bg_tip_top = 0x7f0e006d;
        public static final int bg_today_fate = 0x7f0e006e;
        public static final int bg_top_title = 0x7f0e006f;
        public static final int bg_top_tv_headlines_z = 0x7f0e0070;
        public static final int bg_topic_square_top = 0x7f0e0071;
        public static final int bg_tv_headlines_style_z = 0x7f0e0072;
        public static final int bg_tv_news_rabbit = 0x7f0e0073;
        public static final int bg_update_version_head = 0x7f0e0074;
        /**
         * Eight word-named categories in alphabetical order: eight 0x75, five 0x76, four 0x77, one
         * 0x78, seven 0x79, six 0x7a, three 0x7b, two 0x7c. Category one is not the lowest id, so a
         * numeric category must be mapped by name.
         */
        public static final int bg_user_category_eight = 0x7f0e0075;
        public static final int bg_user_category_five = 0x7f0e0076;
        public static final int bg_user_category_four = 0x7f0e0077;
        public static final int bg_user_category_one = 0x7f0e0078;
        public static final int bg_user_category_seven = 0x7f0e0079;
        public static final int bg_user_category_six = 0x7f0e007a;
        public static final int bg_user_category_three = 0x7f0e007b;
        public static final int bg_user_category_two = 0x7f0e007c;
        public static final int bg_user_detail_au = 0x7f0e007d;
        public static final int bg_user_detail_kiwi = 0x7f0e007e;
        public static final int bg_video_goddess_top_kiwi = 0x7f0e007f;
        public static final int bg_video_speed_dating_kiwi = 0x7f0e0080;
        /**
         * Eight sorts before seven, so the eighth variant gets the lower entry: 0x81 against 0x82.
         */
        public static final int bg_vip_online_notice_eight = 0x7f0e0081;
        public static final int bg_vip_online_notice_seven = 0x7f0e0082;
        public static final int bg_voice_close_top = 0x7f0e0083;
        public static final int bg_voice_rank_charm = 0x7f0e0084;
        public static final int bg_voice_rank_fortune = 0x7f0e0085;
        public static final int bg_voice_rank_online = 0x7f0e0086;
        public static final int bg_voice_record_horn_select = 0x7f0e0087;
        public static final int bg_voice_record_horn_unselect = 0x7f0e0088;
        public static final int bg_voiceroom = 0x7f0e0089;
        public static final int bg_voiceroom_fold = 0x7f0e008a;
        public static final int bg_voiceroom_unfold = 0x7f0e008b;
        public static final int bg_voiceroom_view = 0x7f0e008c;
        public static final int bg_wish = 0x7f0e008d;
        public static final int bg_wish_banner = 0x7f0e008e;
        public static final int bg_yuanfen_night_chat_kiwi = 0x7f0e008f;
        public static final int close_icon_white = 0x7f0e0090;
        public static final int dynamic_play_audio = 0x7f0e0091;
        public static final int dynamic_play_audio_kiwi = 0x7f0e0092;
        public static final int dynamic_stop_audio = 0x7f0e0093;
        public static final int emperor_2 = 0x7f0e0094;
        public static final int gift_wall_bg = 0x7f0e0095;
        public static final int guard_header_bg_rabbit = 0x7f0e0096;
        public static final int guard_header_me_bg_rabbit = 0x7f0e0097;
        /**
         * heart0 to heart5 are contiguous and ordered by their digit: heartN = 0x7f0e0098 + N, so
         * heart5 = 0x7f0e009d. This holds only while the suffixes stay single digits.
         */
        public static final int heart0 = 0x7f0e0098;
        public static final int heart1 = 0x7f0e0099;
        public static final int heart2 = 0x7f0e009a;
        public static final int heart3 = 0x7f0e009b;
        public static final int heart4 = 0x7f0e009c;
        public static final int heart5 = 0x7f0e009d;
        /**
         * ic_launcher is entry 0x9e. No field in this class holds entry 0x9f, and icon_about_us
         * continues at 0xa0. So counting fields from the top does not give the entry index after this
         * point. Example: icon_about_us is ic_launcher + 2, not + 1.
         */
        public static final int ic_launcher = 0x7f0e009e;
        public static final int icon_about_us = 0x7f0e00a0;
        public static final int icon_accost_head = 0x7f0e00a1;
        public static final int icon_accost_select = 0x7f0e00a2;
        public static final int icon_accost_select_night = 0x7f0e00a3;
        public static final int icon_accost_unselect = 0x7f0e00a4;
        public static final int icon_accost_unselect_night = 0x7f0e00a5;
        public static final int icon_account_security = 0x7f0e00a6;
        public static final int icon_activitynotify_avatar = 0x7f0e00a7;
        public static final int icon_activitynotify_avatar_auth = 0x7f0e00a8;
        public static final int icon_add = 0x7f0e00a9;
        public static final int icon_add_album = 0x7f0e00aa;
        public static final int icon_add_album_big = 0x7f0e00ab;
        public static final int icon_add_audio = 0x7f0e00ac;
        public static final int icon_add_remark_close = 0x7f0e00ad;
        public static final int icon_add_topic = 0x7f0e00ae;
        public static final int icon_aduio_speed_dating_kiwi = 0x7f0e00af;
        public static final int icon_agreement_select = 0x7f0e00b0;
        public static final int icon_agreement_unselect = 0x7f0e00b1;
        public static final int icon_air_drop = 0x7f0e00b2;
        public static final int icon_air_drop_help = 0x7f0e00b3;
        public static final int icon_airdop_top_to_center = 0x7f0e00b4;
        public static final int icon_airdrop_boom = 0x7f0e00b5;
        public static final int icon_airdrop_gift_close = 0x7f0e00b6;
        public static final int icon_airdrop_gift_go_left = 0x7f0e00b7;
        public static final int icon_airdrop_gift_go_right = 0x7f0e00b8;
        public static final int icon_airdrop_guide = 0x7f0e00b9;
        public static final int icon_airdrop_pb = 0x7f0e00ba;
        public static final int icon_airdrop_pb_bg = 0x7f0e00bb;
        public static final int icon_airdrop_unboom = 0x7f0e00bc;
        public static final int icon_airdrop_user_empty = 0x7f0e00bd;
        public static final int icon_airdrop_view_pb_bg = 0x7f0e00be;
        public static final int icon_alipay = 0x7f0e00bf;
        public static final int icon_announcement_vdc = 0x7f0e00c0;
        public static final int icon_anonymous_eyes_z = 0x7f0e00c1;
        public static final int icon_apply = 0x7f0e00c2;
        public static final int icon_arrow_down_gray = 0x7f0e00c3;
        public static final int icon_assistant_tag = 0x7f0e00c4;
        public static final int icon_assistant_tag_auth = 0x7f0e00c5;
        public static final int icon_atv_common_words = 0x7f0e00c6;
        public static final int icon_audio_call_kiwi = 0x7f0e00c7;
        public static final int icon_audio_call_now_kiwi = 0x7f0e00c8;
        public static final int icon_audio_call_now_rabbit_auth = 0x7f0e00c9;
        public static final int icon_audio_change_kiwi = 0x7f0e00ca;
        public static final int icon_audio_choose_list_delete = 0x7f0e00cb;
        public static final int icon_audio_choose_list_select = 0x7f0e00cc;
        public static final int icon_audio_choose_list_unselect = 0x7f0e00cd;
        public static final int icon_audio_delete_kiwi = 0x7f0e00ce;
        public static final int icon_audio_duke = 0x7f0e00cf;
        public static final int icon_audio_king = 0x7f0e00d0;
        public static final int icon_audio_left = 0x7f0e00d1;
        public static final int icon_audio_list_empty_kiwi = 0x7f0e00d2;
        public static final int icon_audio_marquis = 0x7f0e00d3;
        public static final int icon_audio_monarch = 0x7f0e00d4;
        public static final int icon_audio_mute_momal = 0x7f0e00d5;
        public static final int icon_audio_mute_select = 0x7f0e00d6;
        public static final int icon_audio_play = 0x7f0e00d7;
        public static final int icon_audio_speed_dating_kiwi = 0x7f0e00d8;
        public static final int icon_audio_type = 0x7f0e00d9;
        public static final int icon_audiotag_refresh_kiwi = 0x7f0e00da;
        public static final int icon_audiotag_start_kiwi = 0x7f0e00db;
        public static final int icon_auth_person = 0x7f0e00dc;
        public static final int icon_auth_transition_kiwi = 0x7f0e00dd;
        public static final int icon_avatar_add_rabbit = 0x7f0e00de;
        public static final int icon_avatar_edit_rabbit = 0x7f0e00df;
        public static final int icon_avatar_error_one = 0x7f0e00e0;
        public static final int icon_avatar_error_three = 0x7f0e00e1;
        public static final int icon_avatar_error_two = 0x7f0e00e2;
        public static final int icon_back = 0x7f0e00e3;
        /**
         * Declared with no initializer and assigned once in the static block. A second assignment, or
         * none, will not compile. Its value, 0x7f0e00e4, still sits in name order between icon_back
         * (0xe3) and icon_back_gray (0xe6). It is not a compile-time constant, so other classes read
         * the field at run time, which first initializes this class. It cannot be used as a case label
         * or an annotation value.
         */
        public static final int icon_back_black;
        /**
         * Same treatment as icon_back_black: set to 0x7f0e00e5 in the static block, read at run time,
         * and not usable as a case label.
         */
        public static final int icon_back_chat;
        public static final int icon_back_gray = 0x7f0e00e6;
        /**
         * Set to 0x7f0e00e7 in the static block, filling the slot between icon_back_gray (0xe6) and
         * icon_banded (0xe8). Like the other blank finals here, it is not a compile-time constant.
         */
        public static final int icon_back_white;
        public static final int icon_banded = 0x7f0e00e8;
        public static final int icon_bannner_close_kiwi = 0x7f0e00e9;
        public static final int icon_bannner_close_rabbit_auth = 0x7f0e00ea;
        public static final int icon_beauty = 0x7f0e00eb;
        public static final int icon_beauty_live_prepare_kiwi = 0x7f0e00ec;
        public static final int icon_bind_mobile_tip_rabbit = 0x7f0e00ed;
        public static final int icon_birthday_cake = 0x7f0e00ee;
        public static final int icon_birthday_dialog_close = 0x7f0e00ef;
        public static final int icon_birthday_happy = 0x7f0e00f0;
        public static final int icon_blacklist = 0x7f0e00f1;
        public static final int icon_bottom_pk_inviting = 0x7f0e00f2;
        public static final int icon_bottom_pk_nomal = 0x7f0e00f3;
        public static final int icon_bottom_pk_select = 0x7f0e00f4;
        public static final int icon_boy = 0x7f0e00f5;
        public static final int icon_boy_blue = 0x7f0e00f6;
        public static final int icon_boy_normal_rabbit = 0x7f0e00f7;
        public static final int icon_boy_select_rabbit = 0x7f0e00f8;
        public static final int icon_bronze_medal_bg = 0x7f0e00f9;
        public static final int icon_bulingbuling = 0x7f0e00fa;
        /**
         * icon_cake_1 to icon_cake_5 are contiguous, running 0xfb to 0xff: icon_cake_n = 0x7f0e00fb +
         * (n - 1). The next name takes 0x0100. That is an ordinary carry in the 16-bit entry field;
         * the type byte is not touched.
         */
        public static final int icon_cake_1 = 0x7f0e00fb;
        public static final int icon_cake_2 = 0x7f0e00fc;
        public static final int icon_cake_3 = 0x7f0e00fd;
        public static final int icon_cake_4 = 0x7f0e00fe;
        public static final int icon_cake_5 = 0x7f0e00ff;
        public static final int icon_call_answer_audio = 0x7f0e0100;
        public static final int icon_call_answer_video = 0x7f0e0101;
        public static final int icon_call_follow = 0x7f0e0102;
        public static final int icon_call_record_audio = 0x7f0e0103;
        public static final int icon_call_record_in = 0x7f0e0104;
        public static final int icon_call_record_out = 0x7f0e0105;
        public static final int icon_call_record_video = 0x7f0e0106;
        public static final int icon_call_vip = 0x7f0e0107;
        public static final int icon_camera_avatar_kiwi = 0x7f0e0108;
        public static final int icon_camera_buttom_kiwi = 0x7f0e0109;
        public static final int icon_camera_open = 0x7f0e010a;
        public static final int icon_card_main_auth_noble = 0x7f0e010b;
        public static final int icon_card_real_name = 0x7f0e010c;
        public static final int icon_change_another_one_rabbit = 0x7f0e010d;
        public static final int icon_change_batch = 0x7f0e010e;
        public static final int icon_change_batch_kiwi = 0x7f0e010f;
        public static final int icon_chat_audio_left_banner_white_kiwi = 0x7f0e0110;
        public static final int icon_chat_audio_left_banner_white_rabbit_auth = 0x7f0e0111;
        public static final int icon_chat_audio_left_kiwi = 0x7f0e0112;
        public static final int icon_chat_audio_left_rabbit_auth = 0x7f0e0113;
        public static final int icon_chat_audio_right_kiwi = 0x7f0e0114;
        public static final int icon_chat_audio_right_rabbit_auth = 0x7f0e0115;
        public static final int icon_chat_bubble_end = 0x7f0e0116;
        public static final int icon_chat_bubble_main = 0x7f0e0117;
        public static final int icon_chat_bubble_noble = 0x7f0e0118;
        public static final int icon_chat_bubble_start = 0x7f0e0119;
        /**
         * The two-digit suffixes 01 and 02 keep numeric and alphabetical order the same, giving 0x11a
         * and 0x11b.
         */
        public static final int icon_chat_bubble_style01 = 0x7f0e011a;
        public static final int icon_chat_bubble_style02 = 0x7f0e011b;
        public static final int icon_chat_bubble_top = 0x7f0e011c;
        public static final int icon_chat_follow_close_kiwi = 0x7f0e011d;
        public static final int icon_chat_follow_close_rabbit_auth = 0x7f0e011e;
        public static final int icon_chat_gift_kiwi = 0x7f0e011f;
        public static final int icon_chat_gift_rabbit_auth = 0x7f0e0120;
        public static final int icon_chat_image = 0x7f0e0121;
        public static final int icon_chat_item_right = 0x7f0e0122;
        public static final int icon_chat_king = 0x7f0e0123;
        public static final int icon_chat_list_auth = 0x7f0e0124;
        public static final int icon_chat_list_gift = 0x7f0e0125;
        public static final int icon_chat_list_intimacy = 0x7f0e0126;
        public static final int icon_chat_list_nearby = 0x7f0e0127;
        public static final int icon_chat_list_new_user = 0x7f0e0128;
        public static final int icon_chat_list_new_user_auth = 0x7f0e0129;
        public static final int icon_chat_more_kiwi = 0x7f0e012a;
        public static final int icon_chat_more_rabbit_auth = 0x7f0e012b;
        public static final int icon_chat_red_package = 0x7f0e012c;
        public static final int icon_chat_red_packet_received = 0x7f0e012d;
        public static final int icon_chat_red_packet_unreceived = 0x7f0e012e;
        public static final int icon_chat_ring = 0x7f0e012f;
        public static final int icon_chat_throw_ball_kiwi = 0x7f0e0130;
        public static final int icon_chat_throw_ball_rabbit_auth = 0x7f0e0131;
        public static final int icon_chat_tip_close_kiwi = 0x7f0e0132;
        public static final int icon_chat_tip_close_rabbit_auth = 0x7f0e0133;
        public static final int icon_chat_video_kiwi = 0x7f0e0134;
        public static final int icon_chat_video_left_banner_white_kiwi = 0x7f0e0135;
        public static final int icon_chat_video_left_banner_white_rabbit_auth = 0x7f0e0136;
        public static final int icon_chat_video_left_kiwi = 0x7f0e0137;
        public static final int icon_chat_video_left_rabbit_auth = 0x7f0e0138;
        public static final int icon_chat_video_rabbit_auth = 0x7f0e0139;
        public static final int icon_chat_video_right_kiwi = 0x7f0e013a;
        public static final int icon_chat_video_right_rabbit_auth = 0x7f0e013b;
        public static final int icon_chat_white_back = 0x7f0e013c;
        public static final int icon_chatinput_send_redpacket = 0x7f0e013d;
        public static final int icon_cht_intimacy_kiwi = 0x7f0e013e;
        public static final int icon_cht_intimacy_rabbit_auth = 0x7f0e013f;
        public static final int icon_circle_avatar_default = 0x7f0e0140;
        public static final int icon_clear_msg = 0x7f0e0141;
        public static final int icon_close_add_remark_clear = 0x7f0e0142;
        public static final int icon_close_add_remark_dialog_top = 0x7f0e0143;
        public static final int icon_close_gray = 0x7f0e0144;
        public static final int icon_close_redpacket = 0x7f0e0145;
        public static final int icon_close_speeddating = 0x7f0e0146;
        public static final int icon_close_voice_room = 0x7f0e0147;
        public static final int icon_close_white_kiwi = 0x7f0e0148;
        public static final int icon_common_words_top_kiwi = 0x7f0e0149;
        public static final int icon_condition_normal = 0x7f0e014a;
        public static final int icon_condition_select = 0x7f0e014b;
        public static final int icon_contact_person = 0x7f0e014c;
        public static final int icon_content_play_cover_kiwi = 0x7f0e014d;
        public static final int icon_contrast = 0x7f0e014e;
        public static final int icon_contribution_tag = 0x7f0e014f;
        public static final int icon_cover_video_add_kiwi = 0x7f0e0150;
        public static final int icon_create_dynamic_guide_kiwi = 0x7f0e0151;
        public static final int icon_create_family = 0x7f0e0152;
        public static final int icon_create_family_heart = 0x7f0e0153;
        public static final int icon_create_voice_room_bg = 0x7f0e0154;
        public static final int icon_create_voice_room_normal = 0x7f0e0155;
        public static final int icon_create_voice_room_select = 0x7f0e0156;
        public static final int icon_data_card_album = 0x7f0e0157;
        public static final int icon_data_card_album_auth = 0x7f0e0158;
        public static final int icon_data_card_info = 0x7f0e0159;
        public static final int icon_data_card_info_auth = 0x7f0e015a;
        public static final int icon_data_card_info_status = 0x7f0e015b;
        public static final int icon_data_card_info_status_auth = 0x7f0e015c;
        public static final int icon_data_card_location = 0x7f0e015d;
        public static final int icon_data_card_location_auth = 0x7f0e015e;
        public static final int icon_data_card_no_auth = 0x7f0e015f;
        public static final int icon_data_card_no_auth_auth = 0x7f0e0160;
        public static final int icon_data_card_realname_no_auth = 0x7f0e0161;
        public static final int icon_data_card_realname_no_auth_auth = 0x7f0e0162;
        public static final int icon_data_card_topic = 0x7f0e0163;
        public static final int icon_data_card_topic_auth = 0x7f0e0164;
        public static final int icon_data_card_upload_album = 0x7f0e0165;
        public static final int icon_data_card_upload_album_auth = 0x7f0e0166;
        public static final int icon_dear_friend_intimacy = 0x7f0e0167;
        public static final int icon_decorate_empty = 0x7f0e0168;
        public static final int icon_default_avatar = 0x7f0e0169;
        public static final int icon_default_avatar_woman = 0x7f0e016a;
        public static final int icon_default_gift = 0x7f0e016b;
        public static final int icon_default_gift_airdrop = 0x7f0e016c;
        public static final int icon_delete_dynamic = 0x7f0e016d;
        public static final int icon_delete_image = 0x7f0e016e;
        public static final int icon_designation_normal = 0x7f0e016f;
        public static final int icon_designation_select = 0x7f0e0170;
        public static final int icon_detail_anonymous_eye_kiwi = 0x7f0e0171;
        public static final int icon_dialog_bottom_close = 0x7f0e0172;
        public static final int icon_dialog_close = 0x7f0e0173;
        public static final int icon_dialog_close_x = 0x7f0e0174;
        public static final int icon_dialog_diamond = 0x7f0e0175;
        public static final int icon_dialog_exit_live_kiwi = 0x7f0e0176;
        public static final int icon_dialog_loading_img = 0x7f0e0177;
        public static final int icon_dialog_narrow = 0x7f0e0178;
        public static final int icon_dialog_status_lock = 0x7f0e0179;
        public static final int icon_dialog_throwball = 0x7f0e017a;
        public static final int icon_dialog_today_fate_close = 0x7f0e017b;
        public static final int icon_dialog_upload_avatar = 0x7f0e017c;
        public static final int icon_dialog_video_fuzzy = 0x7f0e017d;
        public static final int icon_diamond_give_bg = 0x7f0e017e;
        public static final int icon_diamond_single_gift_send = 0x7f0e017f;
        public static final int icon_diamonds = 0x7f0e0180;
        public static final int icon_diamonds_alpha = 0x7f0e0181;
        public static final int icon_diamonds_p = 0x7f0e0182;
        public static final int icon_dice = 0x7f0e0183;
        public static final int icon_discovery_normal = 0x7f0e0184;
        public static final int icon_discovery_select = 0x7f0e0185;
        public static final int icon_dkplayer_pause_kiwi = 0x7f0e0186;
        public static final int icon_do_not_have_person = 0x7f0e0187;
        public static final int icon_dont_disturb = 0x7f0e0188;
        public static final int icon_download_kiwi = 0x7f0e0189;
        public static final int icon_dynamic_ablum_delete_kiwi = 0x7f0e018a;
        public static final int icon_dynamic_audio_kiwi = 0x7f0e018b;
        public static final int icon_dynamic_auth = 0x7f0e018c;
        public static final int icon_dynamic_auth_kiwi = 0x7f0e018d;
        public static final int icon_dynamic_camera_kiwi = 0x7f0e018e;
        public static final int icon_dynamic_comment = 0x7f0e018f;
        public static final int icon_dynamic_comment_landlord = 0x7f0e0190;
        public static final int icon_dynamic_comment_tip_close = 0x7f0e0191;
        public static final int icon_dynamic_delete_kiwi = 0x7f0e0192;
        public static final int icon_dynamic_detail_more = 0x7f0e0193;
        public static final int icon_dynamic_ding_auth = 0x7f0e0194;
        public static final int icon_dynamic_ding_kiwi = 0x7f0e0195;
        public static final int icon_dynamic_empty_auth = 0x7f0e0196;
        public static final int icon_dynamic_empty_kiwi = 0x7f0e0197;
        public static final int icon_dynamic_issue_auth = 0x7f0e0198;
        public static final int icon_dynamic_issue_kiwi = 0x7f0e0199;
        public static final int icon_dynamic_like = 0x7f0e019a;
        public static final int icon_dynamic_more = 0x7f0e019b;
        public static final int icon_dynamic_notice_empty_kiwi = 0x7f0e019c;
        public static final int icon_dynamic_unlike = 0x7f0e019d;
        public static final int icon_dynamic_video_kiwi = 0x7f0e019e;
        public static final int icon_dynamic_video_play_kiwi = 0x7f0e019f;
        public static final int icon_dynamic_video_rabbit_auth = 0x7f0e01a0;
        public static final int icon_dynamic_watch_kiwi = 0x7f0e01a1;
        public static final int icon_edit = 0x7f0e01a2;
        public static final int icon_edit_audio_remark_kiwi = 0x7f0e01a3;
        public static final int icon_edit_avatar_warning_kiwi = 0x7f0e01a4;
        public static final int icon_edit_cover_video_play_kiwi = 0x7f0e01a5;
        public static final int icon_edit_kiwi = 0x7f0e01a6;
        public static final int icon_edit_profile_au = 0x7f0e01a7;
        public static final int icon_edit_profile_rabbit = 0x7f0e01a8;
        public static final int icon_editinfo_noaudio_kiwi = 0x7f0e01a9;
        public static final int icon_effects = 0x7f0e01aa;
        public static final int icon_effects_vdc = 0x7f0e01ab;
        public static final int icon_emoticon_delete = 0x7f0e01ac;
        public static final int icon_empty_dynamic_comment_kiwi = 0x7f0e01ad;
        public static final int icon_empty_topic_square_kiwi = 0x7f0e01ae;
        public static final int icon_encounter = 0x7f0e01af;
        public static final int icon_energy_empty_kiwi = 0x7f0e01b0;
        public static final int icon_error_front_rabbit = 0x7f0e01b1;
        public static final int icon_error_head_rabbit = 0x7f0e01b2;
        public static final int icon_error_post_rabbit = 0x7f0e01b3;
        public static final int icon_examine_count_right = 0x7f0e01b4;
        public static final int icon_examples_play_kiwi = 0x7f0e01b5;
        public static final int icon_exit_icon = 0x7f0e01b6;
        public static final int icon_expression = 0x7f0e01b7;
        public static final int icon_extension_audio = 0x7f0e01b8;
        public static final int icon_extension_camera = 0x7f0e01b9;
        public static final int icon_extension_gift = 0x7f0e01ba;
        public static final int icon_extension_image = 0x7f0e01bb;
        public static final int icon_extension_redpacket = 0x7f0e01bc;
        public static final int icon_extension_video = 0x7f0e01bd;
        public static final int icon_fail_contribution_avatar = 0x7f0e01be;
        public static final int icon_family_chat_default = 0x7f0e01bf;
        public static final int icon_family_chat_home = 0x7f0e01c0;
        public static final int icon_family_checked = 0x7f0e01c1;
        public static final int icon_family_daily_bonus_false = 0x7f0e01c2;
        public static final int icon_family_daily_bonus_true = 0x7f0e01c3;
        public static final int icon_family_detail_back = 0x7f0e01c4;
        public static final int icon_family_detail_more = 0x7f0e01c5;
        public static final int icon_family_doubt = 0x7f0e01c6;
        public static final int icon_family_group_sign = 0x7f0e01c7;
        public static final int icon_family_has_sign_in = 0x7f0e01c8;
        public static final int icon_family_hot = 0x7f0e01c9;
        public static final int icon_family_ignore = 0x7f0e01ca;
        public static final int icon_family_invitation_bg = 0x7f0e01cb;
        public static final int icon_family_invite = 0x7f0e01cc;
        public static final int icon_family_list_hot = 0x7f0e01cd;
        public static final int icon_family_live = 0x7f0e01ce;
        public static final int icon_family_memer_num = 0x7f0e01cf;
        public static final int icon_family_number = 0x7f0e01d0;
        public static final int icon_family_rank_empty = 0x7f0e01d1;
        public static final int icon_family_rank_empty_avatar = 0x7f0e01d2;
        public static final int icon_family_sign_in = 0x7f0e01d3;
        public static final int icon_family_unchecked = 0x7f0e01d4;
        public static final int icon_family_upgrade_title = 0x7f0e01d5;
        public static final int icon_fast_reply_gift = 0x7f0e01d6;
        public static final int icon_fast_reply_more = 0x7f0e01d7;
        public static final int icon_fast_reply_red = 0x7f0e01d8;
        public static final int icon_fast_reply_tip = 0x7f0e01d9;
        public static final int icon_fate_location = 0x7f0e01da;
        public static final int icon_fee_setting = 0x7f0e01db;
        public static final int icon_feedback = 0x7f0e01dc;
        public static final int icon_filtrate = 0x7f0e01dd;
        public static final int icon_finish_avatar_bg = 0x7f0e01de;
        public static final int icon_finish_title = 0x7f0e01df;
        public static final int icon_finish_unread = 0x7f0e01e0;
        public static final int icon_finish_voice_room_empty = 0x7f0e01e1;
        public static final int icon_first_recharge_close = 0x7f0e01e2;
        public static final int icon_first_recharge_guide_kiwi = 0x7f0e01e3;
        public static final int icon_first_recharge_top = 0x7f0e01e4;
        public static final int icon_firstrecharge_alipay = 0x7f0e01e5;
        public static final int icon_firstrecharge_btn_center = 0x7f0e01e6;
        public static final int icon_firstrecharge_btn_left = 0x7f0e01e7;
        public static final int icon_firstrecharge_btn_right = 0x7f0e01e8;
        public static final int icon_firstrecharge_btn_select = 0x7f0e01e9;
        public static final int icon_firstrecharge_wechatpay = 0x7f0e01ea;
        public static final int icon_float_audio = 0x7f0e01eb;
        public static final int icon_follow = 0x7f0e01ec;
        public static final int icon_follow_live_empty = 0x7f0e01ed;
        public static final int icon_follow_user_transition_kiwi = 0x7f0e01ee;
        public static final int icon_fortune_default_content = 0x7f0e01ef;
        public static final int icon_fortune_group_box = 0x7f0e01f0;
        /**
         * The two-digit suffixes keep these ten in numeric order: icon_fortune_lv_bg_NN = 0x7f0e01f1 +
         * (NN - 1), so bg_10 = 0x7f0e01fa. The fg set starts right after at 0x1fb. In this class,
         * fg_NN is therefore bg_NN + 10, for example fg_03 = 0x1f3 + 10 = 0x1fd.
         */
        public static final int icon_fortune_lv_bg_01 = 0x7f0e01f1;
        public static final int icon_fortune_lv_bg_02 = 0x7f0e01f2;
        public static final int icon_fortune_lv_bg_03 = 0x7f0e01f3;
        public static final int icon_fortune_lv_bg_04 = 0x7f0e01f4;
        public static final int icon_fortune_lv_bg_05 = 0x7f0e01f5;
        public static final int icon_fortune_lv_bg_06 = 0x7f0e01f6;
        public static final int icon_fortune_lv_bg_07 = 0x7f0e01f7;
        public static final int icon_fortune_lv_bg_08 = 0x7f0e01f8;
        public static final int icon_fortune_lv_bg_09 = 0x7f0e01f9;
        public static final int icon_fortune_lv_bg_10 = 0x7f0e01fa;
        public static final int icon_fortune_lv_fg_01 = 0x7f0e01fb;
        public static final int icon_fortune_lv_fg_02 = 0x7f0e01fc;
        public static final int icon_fortune_lv_fg_03 = 0x7f0e01fd;
        public static final int icon_fortune_lv_fg_04 = 0x7f0e01fe;
        public static final int icon_fortune_lv_fg_05 = 0x7f0e01ff;
        public static final int icon_fortune_lv_fg_06 = 0x7f0e0200;
        public static final int icon_fortune_lv_fg_07 = 0x7f0e0201;
        public static final int icon_fortune_lv_fg_08 = 0x7f0e0202;
        public static final int icon_fortune_lv_fg_09 = 0x7f0e0203;
        public static final int icon_fortune_lv_fg_10 = 0x7f0e0204;
        public static final int icon_full_play_back_kiwi = 0x7f0e0205;
        /**
         * Dice faces 1 to 6 are contiguous: icon_game_msg_dice_n = 0x7f0e0206 + (n - 1), so face 6 =
         * 0x7f0e020b. The three finger images follow at 0x20c to 0x20e under the same rule, starting
         * at finger_1.
         */
        public static final int icon_game_msg_dice_1 = 0x7f0e0206;
        public static final int icon_game_msg_dice_2 = 0x7f0e0207;
        public static final int icon_game_msg_dice_3 = 0x7f0e0208;
        public static final int icon_game_msg_dice_4 = 0x7f0e0209;
        public static final int icon_game_msg_dice_5 = 0x7f0e020a;
        public static final int icon_game_msg_dice_6 = 0x7f0e020b;
        public static final int icon_game_msg_finger_1 = 0x7f0e020c;
        public static final int icon_game_msg_finger_2 = 0x7f0e020d;
        public static final int icon_game_msg_finger_3 = 0x7f0e020e;
        public static final int icon_general_dialog_check_normal = 0x7f0e020f;
        public static final int icon_general_dialog_check_select = 0x7f0e0210;
        public static final int icon_general_dialog_close = 0x7f0e0211;
        public static final int icon_general_gift_normal = 0x7f0e0212;
        public static final int icon_general_gift_select = 0x7f0e0213;
        public static final int icon_general_setting = 0x7f0e0214;
        public static final int icon_gift_all_select = 0x7f0e0215;
        public static final int icon_gift_all_select_cancle = 0x7f0e0216;
        public static final int icon_gift_all_select_mic = 0x7f0e0217;
        public static final int icon_gift_default = 0x7f0e0218;
        public static final int icon_gift_item_select_bg = 0x7f0e0219;
        public static final int icon_gift_rain_title_bg = 0x7f0e021a;
        public static final int icon_gift_send = 0x7f0e021b;
        public static final int icon_gift_type_normal = 0x7f0e021c;
        public static final int icon_gift_type_select = 0x7f0e021d;
        public static final int icon_gift_view_all_users = 0x7f0e021e;
        public static final int icon_gift_vip_tag = 0x7f0e021f;
        public static final int icon_gift_wall_count_left = 0x7f0e0220;
        public static final int icon_gift_wall_count_right = 0x7f0e0221;
        public static final int icon_giftstreamerview_bg = 0x7f0e0222;
        public static final int icon_giftview_bag_empty = 0x7f0e0223;
        public static final int icon_giftview_more = 0x7f0e0224;
        public static final int icon_giftview_noble_open = 0x7f0e0225;
        public static final int icon_giftview_noble_right = 0x7f0e0226;
        public static final int icon_girl = 0x7f0e0227;
        public static final int icon_girl_normal_rabbit = 0x7f0e0228;
        public static final int icon_girl_pink = 0x7f0e0229;
        public static final int icon_girl_select_rabbit = 0x7f0e022a;
        public static final int icon_give_diamonds = 0x7f0e022b;
        public static final int icon_give_phone_bill = 0x7f0e022c;
        public static final int icon_gold_medal_bg = 0x7f0e022d;
        public static final int icon_goto = 0x7f0e022e;
        public static final int icon_goto_auth = 0x7f0e022f;
        public static final int icon_group_chat = 0x7f0e0230;
        public static final int icon_group_chat_list_user_full = 0x7f0e0231;
        public static final int icon_group_chat_list_user_num = 0x7f0e0232;
        public static final int icon_group_chat_patty_kiwi = 0x7f0e0233;
        public static final int icon_group_member = 0x7f0e0234;
        public static final int icon_group_rank_default = 0x7f0e0235;
        public static final int icon_groupmember_gift = 0x7f0e0236;
        public static final int icon_groupmember_normal = 0x7f0e0237;
        public static final int icon_groupmember_select = 0x7f0e0238;
        public static final int icon_guard_anonymous_eye_kiwi = 0x7f0e0239;
        public static final int icon_guard_anonymous_kiwi = 0x7f0e023a;
        public static final int icon_guard_knight_rabbit = 0x7f0e023b;
        public static final int icon_guard_me_avatar_bg_rabbit = 0x7f0e023c;
        public static final int icon_guard_me_empty_bg_rabbit = 0x7f0e023d;
        public static final int icon_guard_question_empty_kiwi = 0x7f0e023e;
        public static final int icon_guard_question_kiwi = 0x7f0e023f;
        public static final int icon_guessing_game = 0x7f0e0240;
        public static final int icon_guide_click_more_operation = 0x7f0e0241;
        public static final int icon_guide_close_microphone = 0x7f0e0242;
        public static final int icon_guide_close_microphone_full = 0x7f0e0243;
        public static final int icon_guide_close_voice = 0x7f0e0244;
        public static final int icon_guide_close_voice_full = 0x7f0e0245;
        public static final int icon_guide_on_wheat = 0x7f0e0246;
        public static final int icon_guide_on_wheat_full = 0x7f0e0247;
        public static final int icon_guide_on_wheat_manger = 0x7f0e0248;
        public static final int icon_guide_on_wheat_manger_apply = 0x7f0e0249;
        public static final int icon_guide_on_wheat_manger_apply_full = 0x7f0e024a;
        public static final int icon_guide_on_wheat_manger_full = 0x7f0e024b;
        public static final int icon_guide_switch_voice_room = 0x7f0e024c;
        /**
         * Base and _auth variants alternate: reply1 0x24d, reply1_auth 0x24e, reply2 0x24f,
         * reply2_auth 0x250. Stepping from reply1 to reply2 adds 2, not 1.
         */
        public static final int icon_guide_voice_quick_reply1 = 0x7f0e024d;
        public static final int icon_guide_voice_quick_reply1_auth = 0x7f0e024e;
        public static final int icon_guide_voice_quick_reply2 = 0x7f0e024f;
        public static final int icon_guide_voice_quick_reply2_auth = 0x7f0e0250;
        public static final int icon_hang_up = 0x7f0e0251;
        public static final int icon_has_authroed = 0x7f0e0252;
        public static final int icon_have_red_packet_02_kiwi = 0x7f0e0253;
        public static final int icon_have_red_packet_03_kiwi = 0x7f0e0254;
        public static final int icon_heart_lookme = 0x7f0e0255;
        public static final int icon_help_center = 0x7f0e0256;
        public static final int icon_hide_hot_word = 0x7f0e0257;
        public static final int icon_hold_identity_authentication_kiwi = 0x7f0e0258;
        public static final int icon_home_click = 0x7f0e0259;
        public static final int icon_home_default = 0x7f0e025a;
        public static final int icon_home_list_location = 0x7f0e025b;
        public static final int icon_home_list_location_kiwi = 0x7f0e025c;
        public static final int icon_home_normal = 0x7f0e025d;
        public static final int icon_home_scroll_top = 0x7f0e025e;
        public static final int icon_home_select = 0x7f0e025f;
        public static final int icon_hot_topic = 0x7f0e0260;
        public static final int icon_i_guard_avatar_bg_rabbit = 0x7f0e0261;
        public static final int icon_identity_authentication_avatar_kiwi = 0x7f0e0262;
        public static final int icon_identity_authentication_upload_kiwi = 0x7f0e0263;
        public static final int icon_image_add = 0x7f0e0264;
        public static final int icon_image_in_review_kiwi = 0x7f0e0265;
        public static final int icon_input_cancle = 0x7f0e0266;
        public static final int icon_input_close_kiwi = 0x7f0e0267;
        public static final int icon_input_name_close_kiwi = 0x7f0e0268;
        public static final int icon_inputbox_fake_emj = 0x7f0e0269;
        public static final int icon_intimacy_thumb = 0x7f0e026a;
        public static final int icon_intimate_chat = 0x7f0e026b;
        public static final int icon_invitation_join_family_close = 0x7f0e026c;
        public static final int icon_invite_again_top = 0x7f0e026d;
        public static final int icon_item_airdrop_bg = 0x7f0e026e;
        public static final int icon_item_airdrop_bg_big = 0x7f0e026f;
        public static final int icon_item_birthday_happy = 0x7f0e0270;
        public static final int icon_item_birthday_happy_auth = 0x7f0e0271;
        public static final int icon_item_bottom = 0x7f0e0272;
        public static final int icon_item_bottom_au = 0x7f0e0273;
        public static final int icon_item_narrow_maincolor_down = 0x7f0e0274;
        public static final int icon_item_narrow_maincolor_up = 0x7f0e0275;
        public static final int icon_item_right = 0x7f0e0276;
        public static final int icon_item_right_maincolor = 0x7f0e0277;
        public static final int icon_item_top = 0x7f0e0278;
        public static final int icon_item_top_au = 0x7f0e0279;
        public static final int icon_item_video_play_au = 0x7f0e027a;
        public static final int icon_item_video_play_auth = 0x7f0e027b;
        public static final int icon_item_video_play_kiwi = 0x7f0e027c;
        public static final int icon_item_video_play_rabbit = 0x7f0e027d;
        public static final int icon_join_chat = 0x7f0e027e;
        public static final int icon_join_family_limit_close = 0x7f0e027f;
        public static final int icon_join_family_limit_top = 0x7f0e0280;
        public static final int icon_keyboard = 0x7f0e0281;
        public static final int icon_keyboard_auth = 0x7f0e0282;
        public static final int icon_keyboard_group = 0x7f0e0283;
        public static final int icon_left_gift_bg = 0x7f0e0284;
        public static final int icon_left_gift_bg_auth = 0x7f0e0285;
        public static final int icon_left_wing = 0x7f0e0286;
        public static final int icon_level_bg = 0x7f0e0287;
        public static final int icon_level_bg2 = 0x7f0e0288;
        public static final int icon_level_bg3 = 0x7f0e0289;
        public static final int icon_level_diamond = 0x7f0e028a;
        public static final int icon_level_icon = 0x7f0e028b;
        public static final int icon_level_icon2 = 0x7f0e028c;
        public static final int icon_level_up_close = 0x7f0e028d;
        public static final int icon_lift_user_kiwi = 0x7f0e028e;
        public static final int icon_lift_user_rabbit_auth = 0x7f0e028f;
        public static final int icon_lightening_normal = 0x7f0e0290;
        public static final int icon_lightening_select = 0x7f0e0291;
        public static final int icon_like_dynamic_remind_title = 0x7f0e0292;
        public static final int icon_limit_right = 0x7f0e0293;
        public static final int icon_live_answer_kiwi = 0x7f0e0294;
        public static final int icon_live_barrage_vip__kiwi = 0x7f0e0295;
        public static final int icon_live_call_bg_kiwi = 0x7f0e0296;
        public static final int icon_live_close_guide = 0x7f0e0297;
        public static final int icon_live_close_guide_message = 0x7f0e0298;
        public static final int icon_live_close_kiwi = 0x7f0e0299;
        public static final int icon_live_follow_kiwi = 0x7f0e029a;
        public static final int icon_live_guide_kiwi = 0x7f0e029b;
        /**
         * Fifty-one level icons, 00 to 50, padded to two digits so name order matches the level.
         * icon_live_level_NN = 0x7f0e029c + NN. For example, level 10 = 0x29c + 0x0a = 0x2a6, and
         * level 50 = 0x29c + 0x32 = 0x2ce. An unpadded or three-digit suffix would sort among these by
         * its characters: "100" lands between _10 and _11 and shifts every later entry.
         */
        public static final int icon_live_level_00 = 0x7f0e029c;
        public static final int icon_live_level_01 = 0x7f0e029d;
        public static final int icon_live_level_02 = 0x7f0e029e;
        public static final int icon_live_level_03 = 0x7f0e029f;
        public static final int icon_live_level_04 = 0x7f0e02a0;
        public static final int icon_live_level_05 = 0x7f0e02a1;
        public static final int icon_live_level_06 = 0x7f0e02a2;
        public static final int icon_live_level_07 = 0x7f0e02a3;
        public static final int icon_live_level_08 = 0x7f0e02a4;
        public static final int icon_live_level_09 = 0x7f0e02a5;
        public static final int icon_live_level_10 = 0x7f0e02a6;
        public static final int icon_live_level_11 = 0x7f0e02a7;
        public static final int icon_live_level_12 = 0x7f0e02a8;
        public static final int icon_live_level_13 = 0x7f0e02a9;
        public static final int icon_live_level_14 = 0x7f0e02aa;
        public static final int icon_live_level_15 = 0x7f0e02ab;
        public static final int icon_live_level_16 = 0x7f0e02ac;
        public static final int icon_live_level_17 = 0x7f0e02ad;
        public static final int icon_live_level_18 = 0x7f0e02ae;
        public static final int icon_live_level_19 = 0x7f0e02af;
        public static final int icon_live_level_20 = 0x7f0e02b0;
        public static final int icon_live_level_21 = 0x7f0e02b1;
        public static final int icon_live_level_22 = 0x7f0e02b2;
        public static final int icon_live_level_23 = 0x7f0e02b3;
        public static final int icon_live_level_24 = 0x7f0e02b4;
        public static final int icon_live_level_25 = 0x7f0e02b5;
        public static final int icon_live_level_26 = 0x7f0e02b6;
        public static final int icon_live_level_27 = 0x7f0e02b7;
        public static final int icon_live_level_28 = 0x7f0e02b8;
        public static final int icon_live_level_29 = 0x7f0e02b9;
        public static final int icon_live_level_30 = 0x7f0e02ba;
        public static final int icon_live_level_31 = 0x7f0e02bb;
        public static final int icon_live_level_32 = 0x7f0e02bc;
        public static final int icon_live_level_33 = 0x7f0e02bd;
        public static final int icon_live_level_34 = 0x7f0e02be;
        public static final int icon_live_level_35 = 0x7f0e02bf;
        public static final int icon_live_level_36 = 0x7f0e02c0;
        public static final int icon_live_level_37 = 0x7f0e02c1;
        public static final int icon_live_level_38 = 0x7f0e02c2;
        public static final int icon_live_level_39 = 0x7f0e02c3;
        public static final int icon_live_level_40 = 0x7f0e02c4;
        public static final int icon_live_level_41 = 0x7f0e02c5;
        public static final int icon_live_level_42 = 0x7f0e02c6;
        public static final int icon_live_level_43 = 0x7f0e02c7;
        public static final int icon_live_level_44 = 0x7f0e02c8;
        public static final int icon_live_level_45 = 0x7f0e02c9;
        public static final int icon_live_level_46 = 0x7f0e02ca;
        public static final int icon_live_level_47 = 0x7f0e02cb;
        public static final int icon_live_level_48 = 0x7f0e02cc;
        public static final int icon_live_level_49 = 0x7f0e02cd;
        public static final int icon_live_level_50 = 0x7f0e02ce;
        /**
         * This is a separate, word-named level set that sorts alphabetically: eight 0x2cf, five 0x2d0,
         * four 0x2d1, nine 0x2d2, one 0x2d3, seven 0x2d4, six 0x2d5, ten 0x2d6, three 0x2d7, two
         * 0x2d8. Unlike the numbered _00 to _50 icons just above, a level number cannot be turned into
         * one of these ids by offset.
         */
        public static final int icon_live_level_eight = 0x7f0e02cf;
        public static final int icon_live_level_five = 0x7f0e02d0;
        public static final int icon_live_level_four = 0x7f0e02d1;
        public static final int icon_live_level_nine = 0x7f0e02d2;
        public static final int icon_live_level_one = 0x7f0e02d3;
        public static final int icon_live_level_seven = 0x7f0e02d4;
        public static final int icon_live_level_six = 0x7f0e02d5;
        public static final int icon_live_level_ten = 0x7f0e02d6;
        public static final int icon_live_level_three = 0x7f0e02d7;
        public static final int icon_live_level_two = 0x7f0e02d8;
        public static final int icon_live_list_empty_kiwi = 0x7f0e02d9;
        public static final int icon_live_list_pk_status = 0x7f0e02da;
        public static final int icon_live_location_kiwi = 0x7f0e02db;
        /**
         * Same layout as the fortune level images: icon_live_lv_bg_NN = 0x7f0e02dc + (NN - 1), so
         * bg_10 = 0x2e5. fg_01 follows at 0x2e6, so in this class fg_NN = bg_NN + 10.
         */
        public static final int icon_live_lv_bg_01 = 0x7f0e02dc;
        public static final int icon_live_lv_bg_02 = 0x7f0e02dd;
        public static final int icon_live_lv_bg_03 = 0x7f0e02de;
        public static final int icon_live_lv_bg_04 = 0x7f0e02df;
        public static final int icon_live_lv_bg_05 = 0x7f0e02e0;
        public static final int icon_live_lv_bg_06 = 0x7f0e02e1;
        public static final int icon_live_lv_bg_07 = 0x7f0e02e2;
        public static final int icon_live_lv_bg_08 = 0x7f0e02e3;
        public static final int icon_live_lv_bg_09 = 0x7f0e02e4;
        public static final int icon_live_lv_bg_10 = 0x7f0e02e5;
        public static final int icon_live_lv_fg_01 = 0x7f0e02e6;
        public static final int icon_live_lv_fg_02 = 0x7f0e02e7;
        public static final int icon_live_lv_fg_03 = 0x7f0e02e8;
        public static final int icon_live_lv_fg_04 = 0x7f0e02e9;
        public static final int icon_live_lv_fg_05 = 0x7f0e02ea;
        public static final int icon_live_lv_fg_06 = 0x7f0e02eb;
        public static final int icon_live_lv_fg_07 = 0x7f0e02ec;
        public static final int icon_live_lv_fg_08 = 0x7f0e02ed;
        public static final int icon_live_lv_fg_09 = 0x7f0e02ee;
        public static final int icon_live_lv_fg_10 = 0x7f0e02ef;
        public static final int icon_live_manager = 0x7f0e02f0;
        public static final int icon_live_normal = 0x7f0e02f1;
        public static final int icon_live_person_num = 0x7f0e02f2;
        public static final int icon_live_pk_finger = 0x7f0e02f3;
        public static final int icon_live_pk_guide = 0x7f0e02f4;
        public static final int icon_live_pk_guide_message = 0x7f0e02f5;
        public static final int icon_live_pk_ranking_first_avatar_bg = 0x7f0e02f6;
        public static final int icon_live_prepare_dialog_top_img_kiwi = 0x7f0e02f7;
        public static final int icon_live_recommed = 0x7f0e02f8;
        public static final int icon_live_recommend_hot_kiwi = 0x7f0e02f9;
        public static final int icon_live_reject_kiwi = 0x7f0e02fa;
        public static final int icon_live_right_white_kiwi = 0x7f0e02fb;
        public static final int icon_live_room_close = 0x7f0e02fc;
        public static final int icon_live_room_search = 0x7f0e02fd;
        public static final int icon_live_select = 0x7f0e02fe;
        public static final int icon_live_send_gift_kiwi = 0x7f0e02ff;
        public static final int icon_live_share_kiwi = 0x7f0e0300;
        public static final int icon_live_unfollow_kiwi = 0x7f0e0301;
        public static final int icon_live_violations_kiwi = 0x7f0e0302;
        public static final int icon_live_weixin_kiwi = 0x7f0e0303;
        public static final int icon_live_wish_guide = 0x7f0e0304;
        public static final int icon_live_wish_guide_message = 0x7f0e0305;
        public static final int icon_liveing_status = 0x7f0e0306;
        public static final int icon_livelist_title_refresh = 0x7f0e0307;
        public static final int icon_living_certif_example_big_rabbit = 0x7f0e0308;
        public static final int icon_living_certif_example_rabbit = 0x7f0e0309;
        public static final int icon_living_certif_fail_tip_kiwi = 0x7f0e030a;
        public static final int icon_living_certif_success_tip_kiwi = 0x7f0e030b;
        public static final int icon_living_certif_wait_tip_kiwi = 0x7f0e030c;
        public static final int icon_living_not_same = 0x7f0e030d;
        public static final int icon_living_posture_box_kiwi = 0x7f0e030e;
        public static final int icon_living_unqualified = 0x7f0e030f;
        public static final int icon_lock_tv_headlines_z = 0x7f0e0310;
        public static final int icon_login_back = 0x7f0e0311;
        public static final int icon_login_back_white = 0x7f0e0312;
        public static final int icon_login_next = 0x7f0e0313;
        public static final int icon_login_phone = 0x7f0e0314;
        public static final int icon_login_top = 0x7f0e0315;
        public static final int icon_login_weixin = 0x7f0e0316;
        public static final int icon_logout = 0x7f0e0317;
        public static final int icon_love_box = 0x7f0e0318;
        public static final int icon_love_flower = 0x7f0e0319;
        public static final int icon_love_flower_auth = 0x7f0e031a;
        public static final int icon_love_flower_close = 0x7f0e031b;
        public static final int icon_love_man = 0x7f0e031c;
        public static final int icon_love_tree = 0x7f0e031d;
        public static final int icon_love_tree_auth = 0x7f0e031e;
        public static final int icon_love_women = 0x7f0e031f;
        public static final int icon_loving_heart = 0x7f0e0320;
        public static final int icon_mailbox_normal = 0x7f0e0321;
        public static final int icon_mailbox_select = 0x7f0e0322;
        public static final int icon_main_auth = 0x7f0e0323;
        public static final int icon_main_auth_noble = 0x7f0e0324;
        public static final int icon_main_auth_person = 0x7f0e0325;
        public static final int icon_main_auth_white = 0x7f0e0326;
        public static final int icon_main_king = 0x7f0e0327;
        public static final int icon_main_king_kiwi = 0x7f0e0328;
        public static final int icon_main_location = 0x7f0e0329;
        public static final int icon_manager_label = 0x7f0e032a;
        public static final int icon_manger = 0x7f0e032b;
        public static final int icon_manger_empty = 0x7f0e032c;
        public static final int icon_matching_online_bg = 0x7f0e032d;
        public static final int icon_medal_bg_kiwi = 0x7f0e032e;
        public static final int icon_medal_bg_rabbit = 0x7f0e032f;
        public static final int icon_medal_desc_left = 0x7f0e0330;
        public static final int icon_medal_desc_right = 0x7f0e0331;
        public static final int icon_medal_detail_close = 0x7f0e0332;
        public static final int icon_medal_detail_top_bg = 0x7f0e0333;
        public static final int icon_medal_example = 0x7f0e0334;
        public static final int icon_medal_light_up = 0x7f0e0335;
        public static final int icon_medal_possess_rabbit = 0x7f0e0336;
        public static final int icon_menu = 0x7f0e0337;
        public static final int icon_mic_family_chat_tip_voice_room = 0x7f0e0338;
        public static final int icon_mic_model_vdc = 0x7f0e0339;
        public static final int icon_mic_vdc = 0x7f0e033a;
        public static final int icon_mic_vdc_gray = 0x7f0e033b;
        public static final int icon_mic_voice_close = 0x7f0e033c;
        public static final int icon_mic_voice_close_new = 0x7f0e033d;
        public static final int icon_mic_voice_open = 0x7f0e033e;
        public static final int icon_mic_voice_open_new = 0x7f0e033f;
        public static final int icon_min_audio_tip = 0x7f0e0340;
        public static final int icon_min_voice_room = 0x7f0e0341;
        public static final int icon_money_right = 0x7f0e0342;
        public static final int icon_more = 0x7f0e0343;
        public static final int icon_more_au = 0x7f0e0344;
        public static final int icon_more_payset = 0x7f0e0345;
        public static final int icon_more_rabbit = 0x7f0e0346;
        /**
         * Left and right bubbles pair up by prefix, and the pairs sort by the name between: duke,
         * eight, king, marquis, monarch. The unprefixed icon_msg_bubble_left (0x34d) falls between the
         * king and marquis pairs. The plain right and right_white follow monarch. So the pairs are not
         * evenly spaced; king_right is 0x34c, but marquis_left is 0x34e.
         */
        public static final int icon_msg_bubble_duke_left = 0x7f0e0347;
        public static final int icon_msg_bubble_duke_right = 0x7f0e0348;
        public static final int icon_msg_bubble_eight_left = 0x7f0e0349;
        public static final int icon_msg_bubble_eight_right = 0x7f0e034a;
        public static final int icon_msg_bubble_king_left = 0x7f0e034b;
        public static final int icon_msg_bubble_king_right = 0x7f0e034c;
        public static final int icon_msg_bubble_left = 0x7f0e034d;
        public static final int icon_msg_bubble_marquis_left = 0x7f0e034e;
        public static final int icon_msg_bubble_marquis_right = 0x7f0e034f;
        public static final int icon_msg_bubble_monarch_left = 0x7f0e0350;
        public static final int icon_msg_bubble_monarch_right = 0x7f0e0351;
        public static final int icon_msg_bubble_right = 0x7f0e0352;
        public static final int icon_msg_bubble_right_white = 0x7f0e0353;
        public static final int icon_music_cycle_play = 0x7f0e0354;
        public static final int icon_music_is_start = 0x7f0e0355;
        public static final int icon_music_is_stop = 0x7f0e0356;
        public static final int icon_music_list = 0x7f0e0357;
        public static final int icon_music_manage_thumb_sb = 0x7f0e0358;
        public static final int icon_music_manage_thumb_trans = 0x7f0e0359;
        public static final int icon_music_order_play = 0x7f0e035a;
        public static final int icon_music_vdc = 0x7f0e035b;
        public static final int icon_music_volume_max_gray = 0x7f0e035c;
        public static final int icon_music_volume_max_light = 0x7f0e035d;
        public static final int icon_music_volume_min_gray = 0x7f0e035e;
        public static final int icon_music_volume_min_light = 0x7f0e035f;
        public static final int icon_my_dynamic_auth = 0x7f0e0360;
        public static final int icon_name_guide = 0x7f0e0361;
        public static final int icon_nearby_empty = 0x7f0e0362;
        public static final int icon_nearby_hello_auth = 0x7f0e0363;
        public static final int icon_nearby_open_location_cancel = 0x7f0e0364;
        public static final int icon_new_user_dynamic = 0x7f0e0365;
        public static final int icon_new_user_t = 0x7f0e0366;
        /**
         * Eight noble icons with two-digit suffixes, contiguous: icon_noble_NN = 0x7f0e0367 + (NN -
         * 1), so icon_noble_08 = 0x36e. The next names, icon_noble_level and the rest, sort after the
         * digits and continue from 0x36f.
         */
        public static final int icon_noble_01 = 0x7f0e0367;
        public static final int icon_noble_02 = 0x7f0e0368;
        public static final int icon_noble_03 = 0x7f0e0369;
        public static final int icon_noble_04 = 0x7f0e036a;
        public static final int icon_noble_05 = 0x7f0e036b;
        public static final int icon_noble_06 = 0x7f0e036c;
        public static final int icon_noble_07 = 0x7f0e036d;
        public static final int icon_noble_08 = 0x7f0e036e;
        public static final int icon_noble_level = 0x7f0e036f;
        public static final int icon_noble_medal_go_to_live = 0x7f0e0370;
        public static final int icon_noble_medal_up_to = 0x7f0e0371;
        public static final int icon_noble_privilege = 0x7f0e0372;
        public static final int icon_noble_small = 0x7f0e0373;
        public static final int icon_notification_setting = 0x7f0e0374;
        public static final int icon_onkey_login = 0x7f0e0375;
        public static final int icon_online_matching = 0x7f0e0376;
        public static final int icon_online_matching_close = 0x7f0e0377;
        public static final int icon_open_red_packet = 0x7f0e0378;
        public static final int icon_other_contribution_avatar = 0x7f0e0379;
        public static final int icon_our_contribution_avatar = 0x7f0e037a;
        public static final int icon_our_contribution_vip = 0x7f0e037b;
        public static final int icon_out_voice_room = 0x7f0e037c;
        public static final int icon_p2p_video_guide_kiwi = 0x7f0e037d;
        public static final int icon_p2p_video_kiwi = 0x7f0e037e;
        public static final int icon_packet_normal = 0x7f0e037f;
        public static final int icon_packet_select = 0x7f0e0380;
        public static final int icon_page_normal_au = 0x7f0e0381;
        public static final int icon_page_normal_kiwi = 0x7f0e0382;
        public static final int icon_page_select_au = 0x7f0e0383;
        public static final int icon_page_select_kiwi = 0x7f0e0384;
        public static final int icon_patriarch_label = 0x7f0e0385;
        public static final int icon_permission_setting = 0x7f0e0386;
        public static final int icon_permission_title_bg = 0x7f0e0387;
        public static final int icon_person_bg = 0x7f0e0388;
        public static final int icon_person_in_review = 0x7f0e0389;
        public static final int icon_person_in_review_rabbit = 0x7f0e038a;
        public static final int icon_person_normal = 0x7f0e038b;
        public static final int icon_person_select = 0x7f0e038c;
        public static final int icon_personal_banner_kiwi = 0x7f0e038d;
        public static final int icon_personal_recharge_kiwi = 0x7f0e038e;
        public static final int icon_personal_wallet_kiwi = 0x7f0e038f;
        public static final int icon_phone_auth = 0x7f0e0390;
        public static final int icon_picture = 0x7f0e0391;
        public static final int icon_pk_ace = 0x7f0e0392;
        public static final int icon_pk_center = 0x7f0e0393;
        public static final int icon_pk_contribution = 0x7f0e0394;
        public static final int icon_pk_invite_empty = 0x7f0e0395;
        public static final int icon_pk_lose = 0x7f0e0396;
        public static final int icon_pk_mute_nomal = 0x7f0e0397;
        public static final int icon_pk_mute_select = 0x7f0e0398;
        public static final int icon_pk_rank_empty = 0x7f0e0399;
        public static final int icon_pk_rank_title = 0x7f0e039a;
        public static final int icon_pk_tie = 0x7f0e039b;
        public static final int icon_pk_time_punishment = 0x7f0e039c;
        public static final int icon_pk_time_tag = 0x7f0e039d;
        public static final int icon_pk_win = 0x7f0e039e;
        public static final int icon_pkrank_close = 0x7f0e039f;
        public static final int icon_pop_bg = 0x7f0e03a0;
        public static final int icon_popwin_top_image = 0x7f0e03a1;
        public static final int icon_prepare_close_kiwi = 0x7f0e03a2;
        public static final int icon_present_title_bg = 0x7f0e03a3;
        public static final int icon_preview_accost_auth = 0x7f0e03a4;
        public static final int icon_preview_accost_kiwi = 0x7f0e03a5;
        public static final int icon_preview_like_select = 0x7f0e03a6;
        public static final int icon_preview_like_unselect = 0x7f0e03a7;
        public static final int icon_privacy = 0x7f0e03a8;
        public static final int icon_private_chat_au = 0x7f0e03a9;
        public static final int icon_private_message = 0x7f0e03aa;
        public static final int icon_private_message_kiwi = 0x7f0e03ab;
        public static final int icon_product_select = 0x7f0e03ac;
        public static final int icon_profile_next_kiwi = 0x7f0e03ad;
        public static final int icon_push_the_topic = 0x7f0e03ae;
        public static final int icon_qr_code_kiwi = 0x7f0e03af;
        /**
         * Set to 0x7f0e03b0 in the static block, between icon_qr_code_kiwi (0x3af) and
         * icon_question_mark_guard_rabbit (0x3b1). Because it is not a compile-time constant, a switch
         * on resource ids cannot list it as a case.
         */
        public static final int icon_question_mark;
        public static final int icon_question_mark_guard_rabbit = 0x7f0e03b1;
        public static final int icon_quick_reply_guide = 0x7f0e03b2;
        public static final int icon_quick_reply_guide_auth = 0x7f0e03b3;
        public static final int icon_quickchat_manager = 0x7f0e03b4;
        public static final int icon_quik_common_words_send = 0x7f0e03b5;
        public static final int icon_rab_close = 0x7f0e03b6;
        public static final int icon_rank_diamond_kiwi = 0x7f0e03b7;
        public static final int icon_rank_for_family = 0x7f0e03b8;
        public static final int icon_ranking_diamon_kiwi = 0x7f0e03b9;
        public static final int icon_ranking_empty = 0x7f0e03ba;
        /**
         * Alphabetical order gives one 0x3bb, three 0x3bc, two 0x3bd. Rank two has the highest entry,
         * so ranks cannot be turned into ids by offset.
         */
        public static final int icon_ranking_one = 0x7f0e03bb;
        public static final int icon_ranking_three = 0x7f0e03bc;
        public static final int icon_ranking_two = 0x7f0e03bd;
        public static final int icon_real_name = 0x7f0e03be;
        public static final int icon_real_name_auth = 0x7f0e03bf;
        public static final int icon_real_name_rabbit_auth = 0x7f0e03c0;
        public static final int icon_real_name_userdetail = 0x7f0e03c1;
        public static final int icon_real_person_add_kiwi = 0x7f0e03c2;
        public static final int icon_real_person_auth = 0x7f0e03c3;
        public static final int icon_real_person_delete_kiwi = 0x7f0e03c4;
        public static final int icon_real_person_guide = 0x7f0e03c5;
        public static final int icon_receive_blessing = 0x7f0e03c6;
        public static final int icon_received_new_message = 0x7f0e03c7;
        public static final int icon_recharge_commen_close = 0x7f0e03c8;
        public static final int icon_recharge_diamonds_close = 0x7f0e03c9;
        public static final int icon_recorder = 0x7f0e03ca;
        public static final int icon_red_package_vdc = 0x7f0e03cb;
        public static final int icon_red_packet_bg = 0x7f0e03cc;
        public static final int icon_red_packet_bg_two = 0x7f0e03cd;
        public static final int icon_red_packet_expired = 0x7f0e03ce;
        public static final int icon_red_packet_open_bg = 0x7f0e03cf;
        public static final int icon_red_packet_rain_bg = 0x7f0e03d0;
        public static final int icon_red_packet_rain_diamond = 0x7f0e03d1;
        public static final int icon_red_packet_sb = 0x7f0e03d2;
        public static final int icon_red_packet_sb_gary = 0x7f0e03d3;
        public static final int icon_red_packet_timeout_bg = 0x7f0e03d4;
        public static final int icon_redness_normal = 0x7f0e03d5;
        public static final int icon_redness_select = 0x7f0e03d6;
        /**
         * Four red packet images, single digit, contiguous: icon_redpacket_n = 0x7f0e03d7 + (n - 1),
         * so n = 4 gives 0x3da.
         */
        public static final int icon_redpacket_1 = 0x7f0e03d7;
        public static final int icon_redpacket_2 = 0x7f0e03d8;
        public static final int icon_redpacket_3 = 0x7f0e03d9;
        public static final int icon_redpacket_4 = 0x7f0e03da;
        public static final int icon_redpacket_rain_start_bg = 0x7f0e03db;
        public static final int icon_redpacket_task_tip = 0x7f0e03dc;
        public static final int icon_refresh = 0x7f0e03dd;
        public static final int icon_refresh_say_hello_view = 0x7f0e03de;
        public static final int icon_report = 0x7f0e03df;
        public static final int icon_report_type_normal_kiwi = 0x7f0e03e0;
        public static final int icon_report_type_select_kiwi = 0x7f0e03e1;
        public static final int icon_resend = 0x7f0e03e2;
        public static final int icon_right_arrow_kiwi = 0x7f0e03e3;
        public static final int icon_right_gift_bg = 0x7f0e03e4;
        public static final int icon_right_gift_bg_auth = 0x7f0e03e5;
        public static final int icon_right_userdetail_item_kiwi = 0x7f0e03e6;
        public static final int icon_right_wing = 0x7f0e03e7;
        public static final int icon_ring_gift_gray_kiwi = 0x7f0e03e8;
        public static final int icon_ring_gift_gray_rabbit_auth = 0x7f0e03e9;
        public static final int icon_ring_gift_kiwi = 0x7f0e03ea;
        public static final int icon_ring_gift_rabbit_auth = 0x7f0e03eb;
        public static final int icon_room_bg_vdc = 0x7f0e03ec;
        public static final int icon_room_chat_vip = 0x7f0e03ed;
        public static final int icon_room_chats_red_packet_icon = 0x7f0e03ee;
        public static final int icon_room_close_pk = 0x7f0e03ef;
        public static final int icon_room_management_vdc = 0x7f0e03f0;
        public static final int icon_room_model_vdc = 0x7f0e03f1;
        public static final int icon_room_open_pk = 0x7f0e03f2;
        public static final int icon_room_pk_record = 0x7f0e03f3;
        public static final int icon_room_unread_message = 0x7f0e03f4;
        public static final int icon_save_tv_headlines_dialog_close_yellow_z = 0x7f0e03f5;
        public static final int icon_save_tv_headlines_dialog_close_z = 0x7f0e03f6;
        public static final int icon_save_tv_headlines_dialog_line_yellow_z = 0x7f0e03f7;
        public static final int icon_save_tv_headlines_dialog_line_z = 0x7f0e03f8;
        public static final int icon_save_tv_headlines_gray = 0x7f0e03f9;
        public static final int icon_save_tv_headlines_yellow = 0x7f0e03fa;
        public static final int icon_say_hello_empty_kiwi = 0x7f0e03fb;
        public static final int icon_say_hello_hi = 0x7f0e03fc;
        public static final int icon_say_hello_hi_two = 0x7f0e03fd;
        public static final int icon_say_hello_location = 0x7f0e03fe;
        public static final int icon_search = 0x7f0e03ff;
        public static final int icon_search_live = 0x7f0e0400;
        public static final int icon_see_live_black_tip = 0x7f0e0401;
        public static final int icon_see_live_kick_out_tip = 0x7f0e0402;
        public static final int icon_seen_who_empty_kiwi = 0x7f0e0403;
        public static final int icon_select_number_normal = 0x7f0e0404;
        public static final int icon_select_number_unselect = 0x7f0e0405;
        public static final int icon_select_topic_kiwi = 0x7f0e0406;
        public static final int icon_select_topic_rabbit_auth = 0x7f0e0407;
        public static final int icon_send = 0x7f0e0408;
        public static final int icon_send_auth = 0x7f0e0409;
        public static final int icon_send_gift_vr = 0x7f0e040a;
        public static final int icon_send_redpacket = 0x7f0e040b;
        public static final int icon_service_auth = 0x7f0e040c;
        public static final int icon_setting = 0x7f0e040d;
        public static final int icon_setting_auth = 0x7f0e040e;
        public static final int icon_share_family_kiwi = 0x7f0e040f;
        public static final int icon_share_friends_kiwi = 0x7f0e0410;
        public static final int icon_share_link_kiwi = 0x7f0e0411;
        public static final int icon_share_my_friends_kiwi = 0x7f0e0412;
        public static final int icon_share_qq_kiwi = 0x7f0e0413;
        public static final int icon_share_tv_headlines_gray = 0x7f0e0414;
        public static final int icon_share_tv_headlines_yellow = 0x7f0e0415;
        public static final int icon_share_user_check = 0x7f0e0416;
        public static final int icon_share_user_uncheck = 0x7f0e0417;
        public static final int icon_share_vdc = 0x7f0e0418;
        public static final int icon_share_wechat_friend_kiwi = 0x7f0e0419;
        public static final int icon_share_wechat_kiwi = 0x7f0e041a;
        public static final int icon_show_effect_bg = 0x7f0e041b;
        public static final int icon_show_hot_word = 0x7f0e041c;
        public static final int icon_show_tease = 0x7f0e041d;
        public static final int icon_sign_in_close = 0x7f0e041e;
        public static final int icon_sign_succeed = 0x7f0e041f;
        public static final int icon_sign_tag = 0x7f0e0420;
        public static final int icon_sign_tag_kiwi = 0x7f0e0421;
        public static final int icon_sign_tag_normal = 0x7f0e0422;
        public static final int icon_silver_medal_bg = 0x7f0e0423;
        public static final int icon_single_gift_close = 0x7f0e0424;
        public static final int icon_single_gift_down = 0x7f0e0425;
        public static final int icon_single_gift_up = 0x7f0e0426;
        public static final int icon_single_send_gift_title = 0x7f0e0427;
        public static final int icon_smoothness_normal = 0x7f0e0428;
        public static final int icon_smoothness_select = 0x7f0e0429;
        /**
         * Each left sound frame is followed by its _white variant, so the left frames step by 2:
         * icon_sound_left_n = 0x7f0e042a + 2(n - 1), which gives 0x42a, 0x42c and 0x42e. The right
         * frames have no _white variant, so they step by 1: icon_sound_right_n = 0x7f0e0430 + (n - 1).
         */
        public static final int icon_sound_left_1 = 0x7f0e042a;
        public static final int icon_sound_left_1_white = 0x7f0e042b;
        public static final int icon_sound_left_2 = 0x7f0e042c;
        public static final int icon_sound_left_2_white = 0x7f0e042d;
        public static final int icon_sound_left_3 = 0x7f0e042e;
        public static final int icon_sound_left_3_white = 0x7f0e042f;
        public static final int icon_sound_right_1 = 0x7f0e0430;
        public static final int icon_sound_right_2 = 0x7f0e0431;
        public static final int icon_sound_right_3 = 0x7f0e0432;
        public static final int icon_speaker_nomal = 0x7f0e0433;
        public static final int icon_speaker_select = 0x7f0e0434;
        public static final int icon_speed_audio = 0x7f0e0435;
        public static final int icon_speed_dating = 0x7f0e0436;
        public static final int icon_speed_dating_close = 0x7f0e0437;
        public static final int icon_speed_video = 0x7f0e0438;
        public static final int icon_square_topic_person_num = 0x7f0e0439;
        public static final int icon_star_normal_kiwi = 0x7f0e043a;
        public static final int icon_star_select_kiwi = 0x7f0e043b;
        public static final int icon_start_live_prepare_kiwi = 0x7f0e043c;
        public static final int icon_status_busy = 0x7f0e043d;
        public static final int icon_status_leave = 0x7f0e043e;
        public static final int icon_status_not_disturb = 0x7f0e043f;
        public static final int icon_status_online = 0x7f0e0440;
        public static final int icon_status_online_kiwi = 0x7f0e0441;
        public static final int icon_svga_topic = 0x7f0e0442;
        public static final int icon_switch_camera = 0x7f0e0443;
        public static final int icon_switch_voice_room_finger_01 = 0x7f0e0444;
        public static final int icon_system_chat = 0x7f0e0445;
        public static final int icon_tag_books_kiwi = 0x7f0e0446;
        public static final int icon_tag_foots_kiwi = 0x7f0e0447;
        public static final int icon_tag_movies_kiwi = 0x7f0e0448;
        public static final int icon_tag_musics_kiwi = 0x7f0e0449;
        public static final int icon_tag_personal_kiwi = 0x7f0e044a;
        public static final int icon_tag_select_rabbit = 0x7f0e044b;
        public static final int icon_tag_sports_kiwi = 0x7f0e044c;
        public static final int icon_tag_tours_kiwi = 0x7f0e044d;
        public static final int icon_task_guide_kiwi = 0x7f0e044e;
        public static final int icon_task_normal = 0x7f0e044f;
        public static final int icon_teenager_diaolg_top_kiwi = 0x7f0e0450;
        public static final int icon_teenager_guid = 0x7f0e0451;
        public static final int icon_teenager_safe_kiwi = 0x7f0e0452;
        public static final int icon_teenager_tag_kiwi = 0x7f0e0453;
        public static final int icon_teenagers_enter_kiwi = 0x7f0e0454;
        public static final int icon_teenagers_status_no_kiwi = 0x7f0e0455;
        public static final int icon_teenagers_status_yes_kiwi = 0x7f0e0456;
        public static final int icon_teengaer = 0x7f0e0457;
        public static final int icon_television_guide = 0x7f0e0458;
        public static final int icon_televisions_lock_rabbit = 0x7f0e0459;
        public static final int icon_televisions_right_rabbit = 0x7f0e045a;
        public static final int icon_televisions_tv_rabbit = 0x7f0e045b;
        public static final int icon_test = 0x7f0e045c;
        public static final int icon_third_login = 0x7f0e045d;
        public static final int icon_throw_ball_close_select = 0x7f0e045e;
        public static final int icon_throw_ball_close_unselect = 0x7f0e045f;
        public static final int icon_throw_ball_kiwi = 0x7f0e0460;
        public static final int icon_throw_ball_matching_kiwi = 0x7f0e0461;
        public static final int icon_timeout_hangup = 0x7f0e0462;
        public static final int icon_tippopu_close = 0x7f0e0463;
        public static final int icon_tippopu_close_new = 0x7f0e0464;
        /**
         * Set to 0x7f0e0465 in the static block, between icon_tippopu_close_new (0x464) and
         * icon_to_chat_message (0x466). It is read at run time rather than inlined into callers.
         */
        public static final int icon_title_back;
        public static final int icon_to_chat_message = 0x7f0e0466;
        public static final int icon_to_family_chat = 0x7f0e0467;
        public static final int icon_today_fate_accost_normal = 0x7f0e0468;
        public static final int icon_today_fate_accost_select = 0x7f0e0469;
        public static final int icon_today_fate_normal = 0x7f0e046a;
        public static final int icon_today_fate_select = 0x7f0e046b;
        public static final int icon_top_add = 0x7f0e046c;
        public static final int icon_top_call = 0x7f0e046d;
        public static final int icon_top_camera = 0x7f0e046e;
        public static final int icon_top_camera_auth = 0x7f0e046f;
        public static final int icon_top_close = 0x7f0e0470;
        public static final int icon_top_emoticon = 0x7f0e0471;
        public static final int icon_top_gift = 0x7f0e0472;
        public static final int icon_top_image = 0x7f0e0473;
        public static final int icon_top_image_auth = 0x7f0e0474;
        public static final int icon_top_option_share_normal_kiwi = 0x7f0e0475;
        public static final int icon_top_option_share_select_kiwi = 0x7f0e0476;
        public static final int icon_topic_auth = 0x7f0e0477;
        public static final int icon_topic_right_back = 0x7f0e0478;
        public static final int icon_topic_square_back = 0x7f0e0479;
        public static final int icon_topic_square_details_back = 0x7f0e047a;
        public static final int icon_topic_square_st = 0x7f0e047b;
        public static final int icon_topic_video_play_kiwi = 0x7f0e047c;
        public static final int icon_tourists_vdc = 0x7f0e047d;
        public static final int icon_tv_headlines_empty = 0x7f0e047e;
        public static final int icon_tv_headlines_help = 0x7f0e047f;
        public static final int icon_tv_luck = 0x7f0e0480;
        public static final int icon_tv_news_avatar = 0x7f0e0481;
        public static final int icon_tv_news_tag = 0x7f0e0482;
        public static final int icon_un_auth_kiwi = 0x7f0e0483;
        public static final int icon_unsign_tag = 0x7f0e0484;
        public static final int icon_update_version_close = 0x7f0e0485;
        public static final int icon_upload_album_example_bg_rabbit = 0x7f0e0486;
        public static final int icon_upload_album_example_four_rabbit = 0x7f0e0487;
        public static final int icon_upload_album_example_one_rabbit = 0x7f0e0488;
        public static final int icon_upload_album_example_three_rabbit = 0x7f0e0489;
        public static final int icon_upload_album_example_two_rabbit = 0x7f0e048a;
        public static final int icon_upload_avatar_rabbit = 0x7f0e048b;
        public static final int icon_upload_cover_video_kiwi = 0x7f0e048c;
        public static final int icon_user_bind_phone = 0x7f0e048d;
        public static final int icon_user_datails_medal_bg = 0x7f0e048e;
        public static final int icon_user_detail_back_au = 0x7f0e048f;
        public static final int icon_user_detail_back_kiwi = 0x7f0e0490;
        public static final int icon_user_detail_bottom_follow_rabbit = 0x7f0e0491;
        public static final int icon_user_detail_bottom_gift_rabbit = 0x7f0e0492;
        public static final int icon_user_detail_location_au = 0x7f0e0493;
        public static final int icon_user_detail_location_rabbit = 0x7f0e0494;
        public static final int icon_user_detail_right_top_more_au = 0x7f0e0495;
        public static final int icon_user_detail_right_top_more_kiwi = 0x7f0e0496;
        public static final int icon_user_detail_voice_like_kiwi = 0x7f0e0497;
        public static final int icon_user_detail_voice_unlike_kiwi = 0x7f0e0498;
        public static final int icon_user_dynamic_bottom_gift = 0x7f0e0499;
        public static final int icon_user_dynamic_msg = 0x7f0e049a;
        public static final int icon_user_item_right = 0x7f0e049b;
        public static final int icon_user_no_bind_phone = 0x7f0e049c;
        public static final int icon_user_no_real_name = 0x7f0e049d;
        public static final int icon_user_no_real_person = 0x7f0e049e;
        public static final int icon_user_real_name = 0x7f0e049f;
        public static final int icon_user_real_person = 0x7f0e04a0;
        public static final int icon_userdetail_auth_kiwi = 0x7f0e04a1;
        public static final int icon_userdetail_call_rabbit = 0x7f0e04a2;
        public static final int icon_userdetail_free_chat_num_bottom_rabbit = 0x7f0e04a3;
        public static final int icon_userdetail_free_chat_num_head_rabbit = 0x7f0e04a4;
        public static final int icon_userdetail_gift_kiwi = 0x7f0e04a5;
        public static final int icon_userdetail_level_20 = 0x7f0e04a6;
        public static final int icon_userdetail_level_bg_20 = 0x7f0e04a7;
        public static final int icon_userdetail_msg_rabbit = 0x7f0e04a8;
        public static final int icon_userdetail_no_auth_kiwi = 0x7f0e04a9;
        public static final int icon_userdetail_voice_play_rabbit = 0x7f0e04aa;
        public static final int icon_userdetail_voice_record_au = 0x7f0e04ab;
        public static final int icon_userdetail_voice_record_rabbit = 0x7f0e04ac;
        public static final int icon_userdetail_voice_stop_au = 0x7f0e04ad;
        public static final int icon_userdetail_voice_stop_rabbit = 0x7f0e04ae;
        public static final int icon_userdetail_wait_auth_kiwi = 0x7f0e04af;
        public static final int icon_usertransition_video_call_kiwi = 0x7f0e04b0;
        public static final int icon_verify_code = 0x7f0e04b1;
        public static final int icon_video_call_now_kiwi = 0x7f0e04b2;
        public static final int icon_video_call_now_rabbit_auth = 0x7f0e04b3;
        public static final int icon_video_dialog_beauty = 0x7f0e04b4;
        public static final int icon_video_dialog_close = 0x7f0e04b5;
        public static final int icon_video_dialog_close_au = 0x7f0e04b6;
        /**
         * Set to 0x7f0e04b7 in the static block; the next name below gets 0x4b8 there. Neither is a
         * compile-time constant.
         */
        public static final int icon_video_goddess_guide_kiwi;
        /**
         * Set to 0x7f0e04b8 in the static block, just before icon_video_kiwi (0x4b9).
         */
        public static final int icon_video_goddess_know_guide_kiwi;
        public static final int icon_video_kiwi = 0x7f0e04b9;
        public static final int icon_video_mute = 0x7f0e04ba;
        public static final int icon_video_mute_normal = 0x7f0e04bb;
        public static final int icon_video_mute_select = 0x7f0e04bc;
        public static final int icon_video_smallcover_bg = 0x7f0e04bd;
        public static final int icon_video_smallcover_center = 0x7f0e04be;
        public static final int icon_video_speed_dating_01_kiwi = 0x7f0e04bf;
        public static final int icon_video_speed_dating_02_kiwi = 0x7f0e04c0;
        public static final int icon_video_speed_dating_03_kiwi = 0x7f0e04c1;
        public static final int icon_video_speed_dating_kiwi = 0x7f0e04c2;
        public static final int icon_video_tag_kiwi = 0x7f0e04c3;
        public static final int icon_vip = 0x7f0e04c4;
        public static final int icon_vip_gift_normal = 0x7f0e04c5;
        public static final int icon_vip_gift_select = 0x7f0e04c6;
        public static final int icon_visitor_openvip_kiwi = 0x7f0e04c7;
        public static final int icon_voice = 0x7f0e04c8;
        public static final int icon_voice_auth = 0x7f0e04c9;
        public static final int icon_voice_cancel = 0x7f0e04ca;
        public static final int icon_voice_done = 0x7f0e04cb;
        public static final int icon_voice_hall_close = 0x7f0e04cc;
        public static final int icon_voice_hall_open = 0x7f0e04cd;
        public static final int icon_voice_hello_normal = 0x7f0e04ce;
        public static final int icon_voice_hello_select = 0x7f0e04cf;
        /**
         * Seven word-named voice levels in alphabetical order: five 0x4d0, four 0x4d1, one 0x4d2,
         * seven 0x4d3, six 0x4d4, three 0x4d5, two 0x4d6. No eight exists in this set, and level one
         * is not the lowest id.
         */
        public static final int icon_voice_level_five = 0x7f0e04d0;
        public static final int icon_voice_level_four = 0x7f0e04d1;
        public static final int icon_voice_level_one = 0x7f0e04d2;
        public static final int icon_voice_level_seven = 0x7f0e04d3;
        public static final int icon_voice_level_six = 0x7f0e04d4;
        public static final int icon_voice_level_three = 0x7f0e04d5;
        public static final int icon_voice_level_two = 0x7f0e04d6;
        public static final int icon_voice_like_au = 0x7f0e04d7;
        public static final int icon_voice_like_kiwi = 0x7f0e04d8;
        public static final int icon_voice_pause = 0x7f0e04d9;
        public static final int icon_voice_play = 0x7f0e04da;
        public static final int icon_voice_playing_au = 0x7f0e04db;
        /**
         * first, second and third happen to sort in rank order, giving 0x4dc, 0x4dd and 0x4de. That
         * coincidence of spelling is the only reason an offset from first works here.
         */
        public static final int icon_voice_ranking_header_first = 0x7f0e04dc;
        public static final int icon_voice_ranking_header_second = 0x7f0e04dd;
        public static final int icon_voice_ranking_header_third = 0x7f0e04de;
        public static final int icon_voice_record_article_voice = 0x7f0e04df;
        public static final int icon_voice_record_cancel_select = 0x7f0e04e0;
        public static final int icon_voice_record_cancel_z = 0x7f0e04e1;
        public static final int icon_voice_record_pour_triangle = 0x7f0e04e2;
        public static final int icon_voice_record_pour_triangle_precancel = 0x7f0e04e3;
        public static final int icon_voice_reload = 0x7f0e04e4;
        public static final int icon_voice_room__elder_manage_empty = 0x7f0e04e5;
        public static final int icon_voice_room_category_at = 0x7f0e04e6;
        public static final int icon_voice_room_category_chat = 0x7f0e04e7;
        public static final int icon_voice_room_category_close_mic = 0x7f0e04e8;
        public static final int icon_voice_room_category_down_mic = 0x7f0e04e9;
        public static final int icon_voice_room_category_gift = 0x7f0e04ea;
        public static final int icon_voice_room_category_open_mic = 0x7f0e04eb;
        public static final int icon_voice_room_category_up_mic = 0x7f0e04ec;
        public static final int icon_voice_room_change_mic_mode = 0x7f0e04ed;
        public static final int icon_voice_room_check_mode = 0x7f0e04ee;
        public static final int icon_voice_room_expire = 0x7f0e04ef;
        public static final int icon_voice_room_finger_full = 0x7f0e04f0;
        public static final int icon_voice_room_finger_full_to_right = 0x7f0e04f1;
        public static final int icon_voice_room_manage_forbidden_empty = 0x7f0e04f2;
        public static final int icon_voice_room_mode_birthday = 0x7f0e04f3;
        public static final int icon_voice_room_notice_bg = 0x7f0e04f4;
        public static final int icon_voice_room_preview_mode = 0x7f0e04f5;
        public static final int icon_voice_start = 0x7f0e04f6;
        public static final int icon_voice_stop = 0x7f0e04f7;
        public static final int icon_voice_to_short = 0x7f0e04f8;
        public static final int icon_voice_unlike_au = 0x7f0e04f9;
        public static final int icon_voice_unlike_kiwi = 0x7f0e04fa;
        public static final int icon_voice_vdc = 0x7f0e04fb;
        public static final int icon_voice_vdc_gray = 0x7f0e04fc;
        public static final int icon_voicefloat_bg = 0x7f0e04fd;
        public static final int icon_voicefloat_wave = 0x7f0e04fe;
        public static final int icon_voiceroom_close_kiwi = 0x7f0e04ff;
        public static final int icon_voiceroom_detail_setting = 0x7f0e0500;
        public static final int icon_voiceroom_fold = 0x7f0e0501;
        public static final int icon_voiceroom_mic_close = 0x7f0e0502;
        public static final int icon_voiceroom_mic_close_new = 0x7f0e0503;
        public static final int icon_voiceroom_mic_open = 0x7f0e0504;
        public static final int icon_voiceroom_mic_open_new = 0x7f0e0505;
        public static final int icon_voiceroom_seat = 0x7f0e0506;
        public static final int icon_voiceroom_seat_heart = 0x7f0e0507;
        public static final int icon_voiceroom_seat_new = 0x7f0e0508;
        public static final int icon_voiceroom_setting = 0x7f0e0509;
        public static final int icon_voiceroom_setting_new = 0x7f0e050a;
        public static final int icon_voiceroom_speaker_close = 0x7f0e050b;
        public static final int icon_voiceroom_speaker_close_new = 0x7f0e050c;
        public static final int icon_voiceroom_speaker_open = 0x7f0e050d;
        public static final int icon_voiceroom_speaker_open_new = 0x7f0e050e;
        /**
         * bronze, gold and silver sort alphabetically to 0x50f, 0x510 and 0x511. That order does not
         * follow medal rank.
         */
        public static final int icon_voiceroom_top_bronze = 0x7f0e050f;
        public static final int icon_voiceroom_top_gold = 0x7f0e0510;
        public static final int icon_voiceroom_top_silver = 0x7f0e0511;
        public static final int icon_voiceroom_unfold = 0x7f0e0512;
        public static final int icon_voiceroom_window_close = 0x7f0e0513;
        public static final int icon_wait_pk = 0x7f0e0514;
        public static final int icon_weixin_login = 0x7f0e0515;
        public static final int icon_weixinpay = 0x7f0e0516;
        public static final int icon_who_audio_kiwi = 0x7f0e0517;
        public static final int icon_wish_back = 0x7f0e0518;
        public static final int icon_wish_close = 0x7f0e0519;
        public static final int icon_wish_complete = 0x7f0e051a;
        /**
         * one 0x51b, three 0x51c, two 0x51d. As with the other word-numbered sets, two has the highest
         * entry.
         */
        public static final int icon_wish_contribution_one = 0x7f0e051b;
        public static final int icon_wish_contribution_three = 0x7f0e051c;
        public static final int icon_wish_contribution_two = 0x7f0e051d;
        public static final int icon_wish_entrance = 0x7f0e051e;
        public static final int icon_wish_gift_close = 0x7f0e051f;
        public static final int icon_wish_gift_diamond = 0x7f0e0520;
        public static final int icon_wish_gift_down = 0x7f0e0521;
        public static final int icon_wish_gift_select = 0x7f0e0522;
        public static final int icon_wish_gift_up = 0x7f0e0523;
        public static final int icon_wish_goto_continue = 0x7f0e0524;
        public static final int icon_wish_goto_help = 0x7f0e0525;
        public static final int icon_wish_heart = 0x7f0e0526;
        public static final int icon_wish_manage_tip_title = 0x7f0e0527;
        public static final int icon_wish_manage_tip_title_min = 0x7f0e0528;
        public static final int icon_wish_next = 0x7f0e0529;
        public static final int icon_wish_send_gift_title = 0x7f0e052a;
        public static final int icon_wish_star_big = 0x7f0e052b;
        public static final int icon_wish_star_min = 0x7f0e052c;
        public static final int icon_wish_title = 0x7f0e052d;
        public static final int icon_wish_title_tip = 0x7f0e052e;
        public static final int icon_ws_warning = 0x7f0e052f;
        public static final int icon_yuanfen_tab_redpacket_kiwi = 0x7f0e0530;
        /**
         * The unpadded numbers sort as text, so _10 to _13 come straight after _1. The result is
         * boom_1 0x531, boom_10 0x532, boom_11 0x533, boom_12 0x534, boom_13 0x535, then boom_2 0x536
         * up to boom_9 0x53d. For n from 2 to 9, boom_n = boom_1 + n + 3; for example, boom_2 = 0x531
         * + 5 = 0x536. A frame sequence must be built by name, not by adding the frame number to
         * boom_1.
         */
        public static final int img_red_packet_boom_1 = 0x7f0e0531;
        public static final int img_red_packet_boom_10 = 0x7f0e0532;
        public static final int img_red_packet_boom_11 = 0x7f0e0533;
        public static final int img_red_packet_boom_12 = 0x7f0e0534;
        public static final int img_red_packet_boom_13 = 0x7f0e0535;
        public static final int img_red_packet_boom_2 = 0x7f0e0536;
        public static final int img_red_packet_boom_3 = 0x7f0e0537;
        public static final int img_red_packet_boom_4 = 0x7f0e0538;
        public static final int img_red_packet_boom_5 = 0x7f0e0539;
        public static final int img_red_packet_boom_6 = 0x7f0e053a;
        public static final int img_red_packet_boom_7 = 0x7f0e053b;
        public static final int img_red_packet_boom_8 = 0x7f0e053c;
        public static final int img_red_packet_boom_9 = 0x7f0e053d;
        /**
         * Nine ribbon frames with single-digit suffixes, contiguous and in numeric order:
         * img_red_packet_ribbon_n = 0x7f0e053e + (n - 1), so n = 9 gives 0x546. A tenth frame named
         * _10 would sort right after _1 and break this rule.
         */
        public static final int img_red_packet_ribbon_1 = 0x7f0e053e;
        public static final int img_red_packet_ribbon_2 = 0x7f0e053f;
        public static final int img_red_packet_ribbon_3 = 0x7f0e0540;
        public static final int img_red_packet_ribbon_4 = 0x7f0e0541;
        public static final int img_red_packet_ribbon_5 = 0x7f0e0542;
        public static final int img_red_packet_ribbon_6 = 0x7f0e0543;
        public static final int img_red_packet_ribbon_7 = 0x7f0e0544;
        public static final int img_red_packet_ribbon_8 = 0x7f0e0545;
        public static final int img_red_packet_ribbon_9 = 0x7f0e0546;
        public static final int iocn_voice_room_status = 0x7f0e0547;
        public static final int ios_thumb_disable = 0x7f0e0548;
        public static final int ios_thumb_disable_barrage = 0x7f0e0549;
        public static final int ios_thumb_disable_top = 0x7f0e054a;
        public static final int login_checkbox_checked_bg = 0x7f0e054b;
        public static final int login_checkbox_uncheck_bg = 0x7f0e054c;
        public static final int net_error = 0x7f0e054d;
        public static final int percent_wave = 0x7f0e054e;
        public static final int perfect_information_top_bg = 0x7f0e054f;
        /**
         * Four position names, each with a normal/pressed pair: first, last, middle, single. In every
         * pair, pressed is normal + 1; for example, pop_middle_normal 0x554 and pop_middle_pressed
         * 0x555.
         */
        public static final int pop_first_normal = 0x7f0e0550;
        public static final int pop_first_pressed = 0x7f0e0551;
        public static final int pop_last_normal = 0x7f0e0552;
        public static final int pop_last_pressed = 0x7f0e0553;
        public static final int pop_middle_normal = 0x7f0e0554;
        public static final int pop_middle_pressed = 0x7f0e0555;
        public static final int pop_single_normal = 0x7f0e0556;
        public static final int pop_single_pressed = 0x7f0e0557;
        public static final int refresh = 0x7f0e0558;
        /**
         * Text order puts spinner_10 and spinner_11 right after spinner_1: spinner_0 0x559, spinner_1
         * 0x55a, spinner_10 0x55b, spinner_11 0x55c, spinner_2 0x55d, up to spinner_9 0x564. Frame n
         * for n from 2 to 9 is spinner_0 + n + 2, so a loop over frame numbers must map each one by
         * name.
         */
        public static final int spinner_0 = 0x7f0e0559;
        public static final int spinner_1 = 0x7f0e055a;
        public static final int spinner_10 = 0x7f0e055b;
        public static final int spinner_11 = 0x7f0e055c;
        public static final int spinner_2 = 0x7f0e055d;
        public static final int spinner_3 = 0x7f0e055e;
        public static final int spinner_4 = 0x7f0e055f;
        public static final int spinner_5 = 0x7f0e0560;
        public static final int spinner_6 = 0x7f0e0561;
        public static final int spinner_7 = 0x7f0e0562;
        public static final int spinner_8 = 0x7f0e0563;
        public static final int spinner_9 = 0x7f0e0564;
        public static final int teenager_bg = 0x7f0e0565;
        public static final int title_bg_black = 0x7f0e0566;
        public static final int userdetail_guard_tag_rabbit = 0x7f0e0567;
        /**
         * Last entry, 0x568. With entries 0x0000 through 0x0568 and one unused value, this class holds
         * 1384 ids.
         */
        public static final int userdetail_no_guard_kiwi = 0x7f0e0568;

        static {
            // Assigns the seven blank finals declared above, each exactly once, when the class is
            // initialized. The values keep the name-order sequence of the declared constants. Because
            // they are set here and not on the declaration, they are not compile-time constants:
            // callers load them at run time instead of inlining them. They cannot be switch case
            // labels or annotation values.
            icon_back_black = 0x7f0e00e4;
            icon_back_chat = 0x7f0e00e5;
            icon_back_white = 0x7f0e00e7;
            icon_question_mark = 0x7f0e03b0;
            icon_title_back = 0x7f0e0465;
            icon_video_goddess_guide_kiwi = 0x7f0e04b7;
            icon_video_goddess_know_guide_kiwi = 0x7f0e04b8;
        }

        /**
         * Private so the class cannot be instantiated; it only carries static ids.
         */
        private mipmap() {
        }
    }
}

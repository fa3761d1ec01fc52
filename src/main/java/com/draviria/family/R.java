package com.draviria.family;

/** The R of this package: the app's generated resources, with the given ids below. */
public final class R extends k.i.w.i.R {
    private R() {
    }

    /**
     * Mipmap resource IDs. Each value packs three fields as 0xPPTTEEEE: a package byte, a type byte
     * and a 16-bit entry index. The first value, 2131623936, is 0x7F0E0000, and the last, 2131625318,
     * is 0x7F0E0566, so every entry here shares package 0x7F and type 0x0E and only the low 16 bits
     * differ. Values rise down the list as the names run in text order, not in the numeric order of
     * any suffix. Every field is a static final int set from a literal, so each is a compile-time
     * constant. It can serve as a switch case label, and callers compiled against it carry the number
     * itself rather than a reference to this field. Changing a value here leaves code compiled against
     * the old value unchanged.
     */
    public static final class mipmap {
        /**
         * The constructor is private and nothing here calls it, so the class has no instances and only
         * holds static constants.
         */
        private mipmap() {}

        /**
         * This is entry index 0 of the type (0x7F0E0000). Any entry's index is its value minus
         * 2131623936; for example, icon_alipay is 2131624127 - 2131623936 = 191 (0xBF).
         */
        public static final int anim_bulingbuling = 2131623936;
        public static final int anim_bulingbuling_star = 2131623937;
        public static final int anim_bulingbuling_wa_wa = 2131623938;
        public static final int audio_play_audio_rabbit = 2131623939;
        public static final int audio_play_placeholder = 2131623940;
        public static final int audio_play_placeholder_night = 2131623941;
        /**
         * This value skips 2131623942 after audio_play_placeholder_night (2131623941). Neighbours in
         * this list are not always one apart, so nothing about one entry can be derived from the value
         * of another.
         */
        public static final int audio_stop_audio_rabbit = 2131623943;
        public static final int bg_aduio_speed_dating_kiwi = 2131623948;
        public static final int bg_air_drop = 2131623949;
        public static final int bg_airdrop_gift = 2131623950;
        public static final int bg_call_dialog = 2131623952;
        public static final int bg_chat_default = 2131623955;
        public static final int bg_chat_free_card = 2131623956;
        public static final int bg_chat_get = 2131623957;
        public static final int bg_chat_list_empty = 2131623960;
        public static final int bg_chat_red_packet_left_normal = 2131623961;
        public static final int bg_chat_red_packet_left_select = 2131623962;
        public static final int bg_chat_red_packet_right_normal = 2131623963;
        public static final int bg_chat_red_packet_right_select = 2131623964;
        public static final int bg_exit = 2131623969;
        public static final int bg_exit_dialog_avatar = 2131623970;
        public static final int bg_exit_no_msg = 2131623971;
        public static final int bg_family_rank_top = 2131623972;
        public static final int bg_fans_empty_kiwi = 2131623973;
        public static final int bg_finish_unread = 2131623974;
        public static final int bg_first_buy_button = 2131623975;
        /**
         * Combox 1 to 5 run 2131623976 to 2131623980, so combox n is 2131623975 + n. An offset of 0
         * lands on bg_first_buy_button.
         */
        public static final int bg_gift_combox_1 = 2131623976;
        public static final int bg_gift_combox_2 = 2131623977;
        public static final int bg_gift_combox_3 = 2131623978;
        public static final int bg_gift_combox_4 = 2131623979;
        public static final int bg_gift_combox_5 = 2131623980;
        public static final int bg_gift_customtag = 2131623981;
        public static final int bg_gift_naming = 2131623982;
        public static final int bg_giftview_banner_noble = 2131623983;
        public static final int bg_grab_ball = 2131623984;
        public static final int bg_group_chat_patty_kiwi = 2131623985;
        public static final int bg_home_menu_top_sub_title = 2131623990;
        public static final int bg_item_first_product = 2131623991;
        public static final int bg_launcher = 2131623992;
        public static final int bg_level_up_dialog = 2131623993;
        public static final int bg_live_upgrade_dialog = 2131623996;
        public static final int bg_medal_upgrade_dialog = 2131624001;
        public static final int bg_no_family = 2131624002;
        public static final int bg_noble_barrage_bg_default = 2131624003;
        /**
         * The word suffixes sort alphabetically. Default, eight, five, four, seven and six take
         * 2131624003 to 2131624008, so a level number cannot be turned into one of these by an offset.
         * Among these names, only default and the words four to eight occur.
         */
        public static final int bg_noble_barrage_bg_eight = 2131624004;
        public static final int bg_noble_barrage_bg_five = 2131624005;
        public static final int bg_noble_barrage_bg_four = 2131624006;
        public static final int bg_noble_barrage_bg_seven = 2131624007;
        public static final int bg_noble_barrage_bg_six = 2131624008;
        public static final int bg_noble_family_member_coming_default = 2131624009;
        public static final int bg_noble_id_l = 2131624010;
        public static final int bg_noble_medal = 2131624011;
        public static final int bg_noble_medal_name = 2131624012;
        public static final int bg_noble_member_coming_default = 2131624013;
        public static final int bg_notify_upload_avatar = 2131624014;
        public static final int bg_p2p_video_kiwi = 2131624015;
        public static final int bg_rab_ball = 2131624018;
        public static final int bg_rank_bulingbuling = 2131624019;
        /**
         * Place three (2131624021) sorts before place two (2131624022), so value order is not rank
         * order for these three backgrounds.
         */
        public static final int bg_rank_for_family_one = 2131624020;
        public static final int bg_rank_for_family_three = 2131624021;
        public static final int bg_rank_for_family_two = 2131624022;
        /**
         * Only the words four to eight occur, in alphabetical order. Eight is 2131624024, five is
         * 2131624025, and six is last at 2131624028, so each level has to be matched by name.
         */
        public static final int bg_room_chat_eight = 2131624024;
        public static final int bg_room_chat_five = 2131624025;
        public static final int bg_room_chat_four = 2131624026;
        public static final int bg_room_chat_seven = 2131624027;
        public static final int bg_room_chat_six = 2131624028;
        public static final int bg_sign_in = 2131624031;
        public static final int bg_sign_in_btn = 2131624032;
        public static final int bg_sign_in_succeed = 2131624033;
        public static final int bg_sign_in_success_btn = 2131624034;
        public static final int bg_sign_succeed = 2131624035;
        public static final int bg_sign_succeed_btn = 2131624036;
        public static final int bg_sign_succeed_cancel = 2131624037;
        public static final int bg_station_recommend_hot = 2131624042;
        public static final int bg_station_recommend_hot_eight = 2131624043;
        public static final int bg_throw_ball = 2131624044;
        public static final int bg_tip_top = 2131624045;
        public static final int bg_today_fate = 2131624046;
        public static final int bg_top_title = 2131624047;
        public static final int bg_tv_news_rabbit = 2131624051;
        public static final int bg_update_version_head = 2131624052;
        /**
         * All eight words occur, sorted alphabetically. Eight is first (2131624053), one is fourth
         * (2131624056) and two is last (2131624060), so category one is neither the lowest value nor a
         * base for the others.
         */
        public static final int bg_user_category_eight = 2131624053;
        public static final int bg_user_category_five = 2131624054;
        public static final int bg_user_category_four = 2131624055;
        public static final int bg_user_category_one = 2131624056;
        public static final int bg_user_category_seven = 2131624057;
        public static final int bg_user_category_six = 2131624058;
        public static final int bg_user_category_three = 2131624059;
        public static final int bg_user_category_two = 2131624060;
        public static final int bg_video_speed_dating_kiwi = 2131624064;
        public static final int bg_vip_online_notice_eight = 2131624065;
        public static final int bg_vip_online_notice_seven = 2131624066;
        public static final int bg_voice_close_top = 2131624067;
        public static final int bg_voice_rank_charm = 2131624068;
        public static final int bg_voice_rank_fortune = 2131624069;
        public static final int bg_voice_rank_online = 2131624070;
        public static final int bg_voice_record_horn_select = 2131624071;
        public static final int bg_voice_record_horn_unselect = 2131624072;
        public static final int bg_voiceroom = 2131624073;
        public static final int bg_voiceroom_fold = 2131624074;
        public static final int bg_voiceroom_unfold = 2131624075;
        public static final int bg_voiceroom_view = 2131624076;
        public static final int bg_yuanfen_night_chat_kiwi = 2131624079;
        public static final int close_icon_white = 2131624080;
        public static final int dynamic_play_audio = 2131624081;
        public static final int dynamic_stop_audio = 2131624083;
        public static final int emperor_2 = 2131624084;
        public static final int ic_launcher = 2131624094;
        public static final int icon_accost_select = 2131624098;
        public static final int icon_accost_select_night = 2131624099;
        /**
         * Night variants sort directly after their day names. Select is 2131624098 and its night form
         * is 2131624099; unselect is 2131624100 and its night form is 2131624101.
         */
        public static final int icon_accost_unselect = 2131624100;
        public static final int icon_accost_unselect_night = 2131624101;
        public static final int icon_add = 2131624105;
        public static final int icon_add_album = 2131624106;
        public static final int icon_add_album_big = 2131624107;
        public static final int icon_add_audio = 2131624108;
        public static final int icon_add_remark_close = 2131624109;
        public static final int icon_aduio_speed_dating_kiwi = 2131624111;
        public static final int icon_agreement_select = 2131624112;
        public static final int icon_agreement_unselect = 2131624113;
        public static final int icon_air_drop = 2131624114;
        public static final int icon_air_drop_help = 2131624115;
        public static final int icon_airdop_top_to_center = 2131624116;
        public static final int icon_airdrop_boom = 2131624117;
        public static final int icon_airdrop_gift_close = 2131624118;
        public static final int icon_airdrop_gift_go_left = 2131624119;
        public static final int icon_airdrop_gift_go_right = 2131624120;
        public static final int icon_airdrop_guide = 2131624121;
        public static final int icon_airdrop_pb = 2131624122;
        public static final int icon_airdrop_pb_bg = 2131624123;
        public static final int icon_airdrop_unboom = 2131624124;
        public static final int icon_airdrop_user_empty = 2131624125;
        public static final int icon_airdrop_view_pb_bg = 2131624126;
        /**
         *  支付宝支付图标
         */
        public static final int icon_alipay = 2131624127;
        public static final int icon_announcement_vdc = 2131624128;
        public static final int icon_apply = 2131624130;
        public static final int icon_atv_common_words = 2131624134;
        public static final int icon_audio_choose_list_delete = 2131624139;
        public static final int icon_audio_choose_list_select = 2131624140;
        public static final int icon_audio_choose_list_unselect = 2131624141;
        public static final int icon_audio_duke = 2131624143;
        public static final int icon_audio_king = 2131624144;
        public static final int icon_audio_left = 2131624145;
        public static final int icon_audio_marquis = 2131624147;
        public static final int icon_audio_monarch = 2131624148;
        public static final int icon_audio_mute_momal = 2131624149;
        public static final int icon_audio_mute_select = 2131624150;
        public static final int icon_audio_play = 2131624151;
        public static final int icon_audio_speed_dating_kiwi = 2131624152;
        public static final int icon_audio_type = 2131624153;
        /**
         * One, three and two take 2131624160 to 2131624162 in that order, so the second value is the
         * third error image.
         */
        public static final int icon_avatar_error_one = 2131624160;
        public static final int icon_avatar_error_three = 2131624161;
        public static final int icon_avatar_error_two = 2131624162;
        public static final int icon_back = 2131624163;
        public static final int icon_back_black = 2131624164;
        public static final int icon_back_chat = 2131624165;
        public static final int icon_back_white = 2131624167;
        public static final int icon_banded = 2131624168;
        public static final int icon_beauty = 2131624171;
        public static final int icon_birthday_cake = 2131624174;
        public static final int icon_birthday_dialog_close = 2131624175;
        public static final int icon_birthday_happy = 2131624176;
        public static final int icon_boy = 2131624181;
        public static final int icon_boy_blue = 2131624182;
        public static final int icon_bronze_medal_bg = 2131624185;
        public static final int icon_bulingbuling = 2131624186;
        /**
         * Cakes 1 to 5 run 2131624187 to 2131624191, so cake n is 2131624186 + n. An offset of 0 lands
         * on icon_bulingbuling.
         */
        public static final int icon_cake_1 = 2131624187;
        public static final int icon_cake_2 = 2131624188;
        public static final int icon_cake_3 = 2131624189;
        public static final int icon_cake_4 = 2131624190;
        public static final int icon_cake_5 = 2131624191;
        public static final int icon_call_answer_audio = 2131624192;
        public static final int icon_call_answer_video = 2131624193;
        public static final int icon_call_follow = 2131624194;
        public static final int icon_call_record_audio = 2131624195;
        public static final int icon_call_record_in = 2131624196;
        public static final int icon_call_record_out = 2131624197;
        public static final int icon_call_record_video = 2131624198;
        public static final int icon_call_vip = 2131624199;
        public static final int icon_camera_open = 2131624202;
        public static final int icon_card_main_auth_noble = 2131624203;
        public static final int icon_card_real_name = 2131624204;
        public static final int icon_change_batch = 2131624206;
        public static final int icon_chat_bubble_end = 2131624214;
        public static final int icon_chat_bubble_main = 2131624215;
        public static final int icon_chat_bubble_noble = 2131624216;
        public static final int icon_chat_bubble_start = 2131624217;
        public static final int icon_chat_bubble_style01 = 2131624218;
        public static final int icon_chat_bubble_style02 = 2131624219;
        public static final int icon_chat_bubble_top = 2131624220;
        public static final int icon_chat_image = 2131624225;
        public static final int icon_chat_king = 2131624227;
        public static final int icon_chat_list_auth = 2131624228;
        public static final int icon_chat_list_intimacy = 2131624230;
        public static final int icon_chat_red_packet_received = 2131624237;
        public static final int icon_chat_red_packet_unreceived = 2131624238;
        public static final int icon_chat_ring = 2131624239;
        public static final int icon_chat_white_back = 2131624252;
        public static final int icon_chatinput_send_redpacket = 2131624253;
        public static final int icon_circle_avatar_default = 2131624256;
        public static final int icon_close_add_remark_clear = 2131624258;
        public static final int icon_close_add_remark_dialog_top = 2131624259;
        public static final int icon_close_redpacket = 2131624261;
        public static final int icon_close_speeddating = 2131624262;
        public static final int icon_close_voice_room = 2131624263;
        public static final int icon_contrast = 2131624270;
        /**
         *  创建家族
         */
        public static final int icon_create_family = 2131624274;
        /**
         *  创建家族爱心
         */
        public static final int icon_create_family_heart = 2131624275;
        public static final int icon_create_voice_room_bg = 2131624276;
        public static final int icon_create_voice_room_normal = 2131624277;
        public static final int icon_create_voice_room_select = 2131624278;
        public static final int icon_default_avatar = 2131624297;
        /**
         *  默认头像
         */
        public static final int icon_default_avatar_woman = 2131624298;
        public static final int icon_default_gift = 2131624299;
        public static final int icon_default_gift_airdrop = 2131624300;
        public static final int icon_delete_image = 2131624302;
        /**
         *  身份选项框处于未选中状态
         */
        public static final int icon_designation_normal = 2131624303;
        /**
         *  身份选项框处于选中状态
         */
        public static final int icon_designation_select = 2131624304;
        public static final int icon_dialog_bottom_close = 2131624306;
        public static final int icon_dialog_close = 2131624307;
        public static final int icon_dialog_close_x = 2131624308;
        public static final int icon_dialog_diamond = 2131624309;
        public static final int icon_dialog_loading_img = 2131624311;
        public static final int icon_dialog_narrow = 2131624312;
        public static final int icon_dialog_status_lock = 2131624313;
        public static final int icon_dialog_throwball = 2131624314;
        public static final int icon_dialog_today_fate_close = 2131624315;
        public static final int icon_dialog_upload_avatar = 2131624316;
        public static final int icon_dialog_video_fuzzy = 2131624317;
        public static final int icon_diamond_give_bg = 2131624318;
        public static final int icon_diamond_single_gift_send = 2131624319;
        /**
         *  钻石
         */
        public static final int icon_diamonds = 2131624320;
        public static final int icon_diamonds_alpha = 2131624321;
        public static final int icon_diamonds_p = 2131624322;
        public static final int icon_dice = 2131624323;
        public static final int icon_do_not_have_person = 2131624327;
        public static final int icon_dynamic_comment = 2131624335;
        public static final int icon_dynamic_like = 2131624346;
        public static final int icon_dynamic_more = 2131624347;
        public static final int icon_dynamic_unlike = 2131624349;
        public static final int icon_edit = 2131624354;
        public static final int icon_effects_vdc = 2131624363;
        public static final int icon_emoticon_delete = 2131624364;
        /**
         *  没能量状态图标
         */
        public static final int icon_energy_empty_kiwi = 2131624368;
        public static final int icon_examine_count_right = 2131624372;
        public static final int icon_exit_icon = 2131624374;
        public static final int icon_expression = 2131624375;
        public static final int icon_extension_audio = 2131624376;
        public static final int icon_extension_camera = 2131624377;
        public static final int icon_extension_gift = 2131624378;
        public static final int icon_extension_image = 2131624379;
        public static final int icon_extension_redpacket = 2131624380;
        public static final int icon_extension_video = 2131624381;
        public static final int icon_family_chat_home = 2131624384;
        public static final int icon_family_checked = 2131624385;
        public static final int icon_family_daily_bonus_false = 2131624386;
        public static final int icon_family_daily_bonus_true = 2131624387;
        public static final int icon_family_detail_back = 2131624388;
        public static final int icon_family_detail_more = 2131624389;
        public static final int icon_family_doubt = 2131624390;
        public static final int icon_family_group_sign = 2131624391;
        public static final int icon_family_has_sign_in = 2131624392;
        public static final int icon_family_hot = 2131624393;
        public static final int icon_family_ignore = 2131624394;
        public static final int icon_family_invitation_bg = 2131624395;
        public static final int icon_family_invite = 2131624396;
        public static final int icon_family_list_hot = 2131624397;
        public static final int icon_family_live = 2131624398;
        public static final int icon_family_memer_num = 2131624399;
        public static final int icon_family_number = 2131624400;
        public static final int icon_family_rank_empty = 2131624401;
        public static final int icon_family_rank_empty_avatar = 2131624402;
        public static final int icon_family_sign_in = 2131624403;
        public static final int icon_family_unchecked = 2131624404;
        public static final int icon_family_upgrade_title = 2131624405;
        public static final int icon_fast_reply_gift = 2131624406;
        public static final int icon_fast_reply_more = 2131624407;
        public static final int icon_fast_reply_red = 2131624408;
        public static final int icon_fast_reply_tip = 2131624409;
        public static final int icon_fate_location = 2131624410;
        public static final int icon_filtrate = 2131624413;
        public static final int icon_finish_avatar_bg = 2131624414;
        public static final int icon_finish_title = 2131624415;
        public static final int icon_finish_unread = 2131624416;
        public static final int icon_finish_voice_room_empty = 2131624417;
        public static final int icon_first_recharge_close = 2131624418;
        public static final int icon_first_recharge_top = 2131624420;
        public static final int icon_firstrecharge_alipay = 2131624421;
        public static final int icon_firstrecharge_btn_center = 2131624422;
        public static final int icon_firstrecharge_btn_left = 2131624423;
        public static final int icon_firstrecharge_btn_right = 2131624424;
        public static final int icon_firstrecharge_btn_select = 2131624425;
        public static final int icon_firstrecharge_wechatpay = 2131624426;
        public static final int icon_float_audio = 2131624427;
        public static final int icon_follow = 2131624428;
        public static final int icon_fortune_default_content = 2131624431;
        public static final int icon_fortune_group_box = 2131624432;
        /**
         * The same layout as the live-level images: bg_n is 2131624432 + n for n from 1 to 10, and
         * fg_n is bg_n + 10. So fg_01 is 2131624443 and fg_10 is 2131624452.
         */
        public static final int icon_fortune_lv_bg_01 = 2131624433;
        public static final int icon_fortune_lv_bg_02 = 2131624434;
        public static final int icon_fortune_lv_bg_03 = 2131624435;
        public static final int icon_fortune_lv_bg_04 = 2131624436;
        public static final int icon_fortune_lv_bg_05 = 2131624437;
        public static final int icon_fortune_lv_bg_06 = 2131624438;
        public static final int icon_fortune_lv_bg_07 = 2131624439;
        public static final int icon_fortune_lv_bg_08 = 2131624440;
        public static final int icon_fortune_lv_bg_09 = 2131624441;
        public static final int icon_fortune_lv_bg_10 = 2131624442;
        public static final int icon_fortune_lv_fg_01 = 2131624443;
        public static final int icon_fortune_lv_fg_02 = 2131624444;
        public static final int icon_fortune_lv_fg_03 = 2131624445;
        public static final int icon_fortune_lv_fg_04 = 2131624446;
        public static final int icon_fortune_lv_fg_05 = 2131624447;
        public static final int icon_fortune_lv_fg_06 = 2131624448;
        public static final int icon_fortune_lv_fg_07 = 2131624449;
        public static final int icon_fortune_lv_fg_08 = 2131624450;
        public static final int icon_fortune_lv_fg_09 = 2131624451;
        public static final int icon_fortune_lv_fg_10 = 2131624452;
        /**
         * Dice faces 1 to 6 are 2131624454 to 2131624459, so face n is 2131624453 + n. Finger_1
         * follows directly at 2131624460, so a face value of 7 used as an offset lands on a finger
         * image rather than failing.
         */
        public static final int icon_game_msg_dice_1 = 2131624454;
        public static final int icon_game_msg_dice_2 = 2131624455;
        public static final int icon_game_msg_dice_3 = 2131624456;
        public static final int icon_game_msg_dice_4 = 2131624457;
        public static final int icon_game_msg_dice_5 = 2131624458;
        public static final int icon_game_msg_dice_6 = 2131624459;
        /**
         * Finger images 1 to 3 run 2131624460 to 2131624462, so finger n is 2131624459 + n. An offset
         * of 0 lands on dice_6.
         */
        public static final int icon_game_msg_finger_1 = 2131624460;
        public static final int icon_game_msg_finger_2 = 2131624461;
        public static final int icon_game_msg_finger_3 = 2131624462;
        /**
         *  通用弹框未选中图标
         */
        public static final int icon_general_dialog_check_normal = 2131624463;
        public static final int icon_general_dialog_check_select = 2131624464;
        public static final int icon_general_dialog_close = 2131624465;
        /**
         *  普通礼物
         */
        public static final int icon_general_gift_normal = 2131624466;
        public static final int icon_general_gift_select = 2131624467;
        public static final int icon_gift_all_select = 2131624469;
        public static final int icon_gift_all_select_cancle = 2131624470;
        public static final int icon_gift_all_select_mic = 2131624471;
        public static final int icon_gift_default = 2131624472;
        public static final int icon_gift_item_select_bg = 2131624473;
        public static final int icon_gift_rain_title_bg = 2131624474;
        public static final int icon_gift_send = 2131624475;
        public static final int icon_gift_type_normal = 2131624476;
        public static final int icon_gift_type_select = 2131624477;
        public static final int icon_gift_view_all_users = 2131624478;
        public static final int icon_gift_vip_tag = 2131624479;
        public static final int icon_giftstreamerview_bg = 2131624482;
        public static final int icon_giftview_bag_empty = 2131624483;
        public static final int icon_giftview_more = 2131624484;
        public static final int icon_giftview_noble_open = 2131624485;
        public static final int icon_giftview_noble_right = 2131624486;
        public static final int icon_girl = 2131624487;
        public static final int icon_girl_pink = 2131624489;
        public static final int icon_give_diamonds = 2131624491;
        public static final int icon_give_phone_bill = 2131624492;
        public static final int icon_gold_medal_bg = 2131624493;
        public static final int icon_group_chat_patty_kiwi = 2131624499;
        public static final int icon_guessing_game = 2131624512;
        public static final int icon_guide_click_more_operation = 2131624513;
        public static final int icon_guide_close_microphone = 2131624514;
        public static final int icon_guide_close_microphone_full = 2131624515;
        public static final int icon_guide_close_voice = 2131624516;
        public static final int icon_guide_close_voice_full = 2131624517;
        public static final int icon_guide_on_wheat = 2131624518;
        public static final int icon_guide_on_wheat_full = 2131624519;
        public static final int icon_guide_on_wheat_manger = 2131624520;
        public static final int icon_guide_on_wheat_manger_apply = 2131624521;
        public static final int icon_guide_on_wheat_manger_apply_full = 2131624522;
        public static final int icon_guide_on_wheat_manger_full = 2131624523;
        public static final int icon_guide_switch_voice_room = 2131624524;
        public static final int icon_hang_up = 2131624529;
        public static final int icon_hide_hot_word = 2131624535;
        public static final int icon_home_click = 2131624537;
        public static final int icon_home_default = 2131624538;
        public static final int icon_home_list_location = 2131624539;
        public static final int icon_home_list_location_kiwi = 2131624540;
        public static final int icon_home_scroll_top = 2131624542;
        public static final int icon_image_add = 2131624548;
        public static final int icon_input_cancle = 2131624550;
        public static final int icon_inputbox_fake_emj = 2131624553;
        public static final int icon_invitation_join_family_close = 2131624556;
        public static final int icon_item_airdrop_bg = 2131624558;
        public static final int icon_item_airdrop_bg_big = 2131624559;
        public static final int icon_item_narrow_maincolor_down = 2131624564;
        public static final int icon_item_narrow_maincolor_up = 2131624565;
        public static final int icon_item_right = 2131624566;
        public static final int icon_item_right_maincolor = 2131624567;
        public static final int icon_join_chat = 2131624574;
        public static final int icon_join_family_limit_close = 2131624575;
        public static final int icon_join_family_limit_top = 2131624576;
        public static final int icon_keyboard = 2131624577;
        public static final int icon_keyboard_auth = 2131624578;
        public static final int icon_keyboard_group = 2131624579;
        public static final int icon_left_wing = 2131624582;
        public static final int icon_level_bg = 2131624583;
        public static final int icon_level_bg2 = 2131624584;
        public static final int icon_level_bg3 = 2131624585;
        public static final int icon_level_diamond = 2131624586;
        public static final int icon_level_icon = 2131624587;
        public static final int icon_level_icon2 = 2131624588;
        public static final int icon_level_up_close = 2131624589;
        public static final int icon_lightening_normal = 2131624592;
        public static final int icon_lightening_select = 2131624593;
        public static final int icon_like_dynamic_remind_title = 2131624594;
        /**
         * 直播间等级
         */
        public static final int icon_live_level_00 = 2131624604;
        /**
         * Levels 00 to 50 are zero-padded, so text order matches level order here and the values run
         * with no gap. Level n is 2131624604 + n; for example, level 37 is 2131624641. Only 00 to 50
         * exist in that run, and an offset of 51 lands on icon_live_level_eight (2131624655), not on
         * any numbered level.
         */
        public static final int icon_live_level_01 = 2131624605;
        public static final int icon_live_level_02 = 2131624606;
        public static final int icon_live_level_03 = 2131624607;
        public static final int icon_live_level_04 = 2131624608;
        public static final int icon_live_level_05 = 2131624609;
        public static final int icon_live_level_06 = 2131624610;
        public static final int icon_live_level_07 = 2131624611;
        public static final int icon_live_level_08 = 2131624612;
        public static final int icon_live_level_09 = 2131624613;
        public static final int icon_live_level_10 = 2131624614;
        public static final int icon_live_level_11 = 2131624615;
        public static final int icon_live_level_12 = 2131624616;
        public static final int icon_live_level_13 = 2131624617;
        public static final int icon_live_level_14 = 2131624618;
        public static final int icon_live_level_15 = 2131624619;
        public static final int icon_live_level_16 = 2131624620;
        public static final int icon_live_level_17 = 2131624621;
        public static final int icon_live_level_18 = 2131624622;
        public static final int icon_live_level_19 = 2131624623;
        public static final int icon_live_level_20 = 2131624624;
        public static final int icon_live_level_21 = 2131624625;
        public static final int icon_live_level_22 = 2131624626;
        public static final int icon_live_level_23 = 2131624627;
        public static final int icon_live_level_24 = 2131624628;
        public static final int icon_live_level_25 = 2131624629;
        public static final int icon_live_level_26 = 2131624630;
        public static final int icon_live_level_27 = 2131624631;
        public static final int icon_live_level_28 = 2131624632;
        public static final int icon_live_level_29 = 2131624633;
        public static final int icon_live_level_30 = 2131624634;
        public static final int icon_live_level_31 = 2131624635;
        public static final int icon_live_level_32 = 2131624636;
        public static final int icon_live_level_33 = 2131624637;
        public static final int icon_live_level_34 = 2131624638;
        public static final int icon_live_level_35 = 2131624639;
        public static final int icon_live_level_36 = 2131624640;
        public static final int icon_live_level_37 = 2131624641;
        public static final int icon_live_level_38 = 2131624642;
        public static final int icon_live_level_39 = 2131624643;
        public static final int icon_live_level_40 = 2131624644;
        public static final int icon_live_level_41 = 2131624645;
        public static final int icon_live_level_42 = 2131624646;
        public static final int icon_live_level_43 = 2131624647;
        public static final int icon_live_level_44 = 2131624648;
        public static final int icon_live_level_45 = 2131624649;
        public static final int icon_live_level_46 = 2131624650;
        public static final int icon_live_level_47 = 2131624651;
        public static final int icon_live_level_48 = 2131624652;
        public static final int icon_live_level_49 = 2131624653;
        public static final int icon_live_level_50 = 2131624654;
        /**
         * The word-named levels come after level 50 and sort alphabetically. Eight (2131624655) comes
         * before five, four and nine; one is 2131624659; two is last at 2131624664. Their value order
         * says nothing about level order, so each one has to be chosen by name.
         */
        public static final int icon_live_level_eight = 2131624655;
        public static final int icon_live_level_five = 2131624656;
        public static final int icon_live_level_four = 2131624657;
        public static final int icon_live_level_nine = 2131624658;
        public static final int icon_live_level_one = 2131624659;
        public static final int icon_live_level_seven = 2131624660;
        public static final int icon_live_level_six = 2131624661;
        public static final int icon_live_level_ten = 2131624662;
        public static final int icon_live_level_three = 2131624663;
        public static final int icon_live_level_two = 2131624664;
        /**
         * Background levels 01 to 10 run 2131624668 to 2131624677, and foreground levels 01 to 10
         * follow with no gap. So bg_n is 2131624667 + n and fg_n is bg_n + 10; for example, fg_10 is
         * 2131624687.
         */
        public static final int icon_live_lv_bg_01 = 2131624668;
        public static final int icon_live_lv_bg_02 = 2131624669;
        public static final int icon_live_lv_bg_03 = 2131624670;
        public static final int icon_live_lv_bg_04 = 2131624671;
        public static final int icon_live_lv_bg_05 = 2131624672;
        public static final int icon_live_lv_bg_06 = 2131624673;
        public static final int icon_live_lv_bg_07 = 2131624674;
        public static final int icon_live_lv_bg_08 = 2131624675;
        public static final int icon_live_lv_bg_09 = 2131624676;
        public static final int icon_live_lv_bg_10 = 2131624677;
        public static final int icon_live_lv_fg_01 = 2131624678;
        public static final int icon_live_lv_fg_02 = 2131624679;
        public static final int icon_live_lv_fg_03 = 2131624680;
        public static final int icon_live_lv_fg_04 = 2131624681;
        public static final int icon_live_lv_fg_05 = 2131624682;
        public static final int icon_live_lv_fg_06 = 2131624683;
        public static final int icon_live_lv_fg_07 = 2131624684;
        public static final int icon_live_lv_fg_08 = 2131624685;
        public static final int icon_live_lv_fg_09 = 2131624686;
        public static final int icon_live_lv_fg_10 = 2131624687;
        public static final int icon_live_manager = 2131624688;
        public static final int icon_liveing_status = 2131624710;
        public static final int icon_login_phone = 2131624724;
        public static final int icon_love_box = 2131624728;
        public static final int icon_love_flower = 2131624729;
        public static final int icon_love_flower_close = 2131624731;
        public static final int icon_love_man = 2131624732;
        public static final int icon_love_women = 2131624735;
        public static final int icon_loving_heart = 2131624736;
        public static final int icon_main_auth = 2131624739;
        public static final int icon_main_auth_noble = 2131624740;
        public static final int icon_main_auth_person = 2131624741;
        public static final int icon_main_auth_white = 2131624742;
        public static final int icon_main_king = 2131624743;
        public static final int icon_main_king_kiwi = 2131624744;
        public static final int icon_main_location = 2131624745;
        public static final int icon_manager_label = 2131624746;
        public static final int icon_manger = 2131624747;
        public static final int icon_manger_empty = 2131624748;
        public static final int icon_matching_online_bg = 2131624749;
        public static final int icon_medal_detail_close = 2131624754;
        public static final int icon_medal_detail_top_bg = 2131624755;
        public static final int icon_medal_example = 2131624756;
        public static final int icon_medal_light_up = 2131624757;
        public static final int icon_menu = 2131624759;
        public static final int icon_mic_family_chat_tip_voice_room = 2131624760;
        public static final int icon_mic_model_vdc = 2131624761;
        public static final int icon_mic_vdc = 2131624762;
        public static final int icon_mic_vdc_gray = 2131624763;
        public static final int icon_mic_voice_close = 2131624764;
        /**
         * The _new variant follows each plain state by one: close is 2131624764 and close_new is
         * 2131624765, open is 2131624766 and open_new is 2131624767.
         */
        public static final int icon_mic_voice_close_new = 2131624765;
        public static final int icon_mic_voice_open = 2131624766;
        public static final int icon_mic_voice_open_new = 2131624767;
        public static final int icon_min_audio_tip = 2131624768;
        public static final int icon_min_voice_room = 2131624769;
        public static final int icon_money_right = 2131624770;
        public static final int icon_more_payset = 2131624773;
        public static final int icon_msg_bubble_duke_left = 2131624775;
        public static final int icon_msg_bubble_duke_right = 2131624776;
        public static final int icon_msg_bubble_eight_left = 2131624777;
        public static final int icon_msg_bubble_eight_right = 2131624778;
        public static final int icon_msg_bubble_king_left = 2131624779;
        public static final int icon_msg_bubble_king_right = 2131624780;
        /**
         * The plain left bubble (2131624781) and right bubble (2131624786) are five apart, because the
         * marquis and monarch pairs sort between them. The named bubbles (duke, eight, king, marquis,
         * monarch) each have left and right one apart.
         */
        public static final int icon_msg_bubble_left = 2131624781;
        public static final int icon_msg_bubble_marquis_left = 2131624782;
        public static final int icon_msg_bubble_marquis_right = 2131624783;
        public static final int icon_msg_bubble_monarch_left = 2131624784;
        public static final int icon_msg_bubble_monarch_right = 2131624785;
        public static final int icon_msg_bubble_right = 2131624786;
        public static final int icon_msg_bubble_right_white = 2131624787;
        public static final int icon_music_cycle_play = 2131624788;
        public static final int icon_music_is_start = 2131624789;
        public static final int icon_music_is_stop = 2131624790;
        public static final int icon_music_list = 2131624791;
        public static final int icon_music_manage_thumb_sb = 2131624792;
        public static final int icon_music_manage_thumb_trans = 2131624793;
        public static final int icon_music_order_play = 2131624794;
        public static final int icon_music_vdc = 2131624795;
        public static final int icon_music_volume_max_gray = 2131624796;
        public static final int icon_music_volume_max_light = 2131624797;
        public static final int icon_music_volume_min_gray = 2131624798;
        public static final int icon_music_volume_min_light = 2131624799;
        public static final int icon_nearby_empty = 2131624802;
        public static final int icon_nearby_open_location_cancel = 2131624804;
        public static final int icon_new_user_dynamic = 2131624805;
        public static final int icon_new_user_t = 2131624806;
        /**
         * Noble levels 01 to 08 run 2131624807 to 2131624814, so level n is 2131624806 + n. An offset
         * of 0 lands on icon_new_user_t, and 9 lands on icon_noble_level.
         */
        public static final int icon_noble_01 = 2131624807;
        public static final int icon_noble_02 = 2131624808;
        public static final int icon_noble_03 = 2131624809;
        public static final int icon_noble_04 = 2131624810;
        public static final int icon_noble_05 = 2131624811;
        public static final int icon_noble_06 = 2131624812;
        public static final int icon_noble_07 = 2131624813;
        public static final int icon_noble_08 = 2131624814;
        public static final int icon_noble_level = 2131624815;
        public static final int icon_noble_medal_go_to_live = 2131624816;
        public static final int icon_noble_medal_up_to = 2131624817;
        public static final int icon_noble_small = 2131624819;
        public static final int icon_online_matching_close = 2131624823;
        public static final int icon_open_red_packet = 2131624824;
        /**
         *  退出声音房图标
         */
        public static final int icon_out_voice_room = 2131624828;
        public static final int icon_p2p_video_kiwi = 2131624830;
        public static final int icon_packet_normal = 2131624831;
        public static final int icon_packet_select = 2131624832;
        /**
         *  盟主标签
         */
        public static final int icon_patriarch_label = 2131624837;
        public static final int icon_permission_title_bg = 2131624839;
        public static final int icon_person_bg = 2131624840;
        public static final int icon_pop_bg = 2131624864;
        public static final int icon_popwin_top_image = 2131624865;
        public static final int icon_present_title_bg = 2131624867;
        public static final int icon_preview_accost_kiwi = 2131624869;
        public static final int icon_preview_like_select = 2131624870;
        public static final int icon_preview_like_unselect = 2131624871;
        public static final int icon_product_select = 2131624876;
        public static final int icon_question_mark = 2131624880;
        public static final int icon_quik_common_words_send = 2131624885;
        public static final int icon_rab_close = 2131624886;
        public static final int icon_rank_diamond_kiwi = 2131624887;
        public static final int icon_rank_for_family = 2131624888;
        public static final int icon_ranking_empty = 2131624890;
        /**
         * The same text order as the family ranks: one is 2131624891, three is 2131624892, two is
         * 2131624893. Pick each rank by name.
         */
        public static final int icon_ranking_one = 2131624891;
        public static final int icon_ranking_three = 2131624892;
        public static final int icon_ranking_two = 2131624893;
        public static final int icon_real_name = 2131624894;
        public static final int icon_receive_blessing = 2131624902;
        public static final int icon_received_new_message = 2131624903;
        public static final int icon_recharge_commen_close = 2131624904;
        public static final int icon_recharge_diamonds_close = 2131624905;
        public static final int icon_recorder = 2131624906;
        public static final int icon_red_package_vdc = 2131624907;
        public static final int icon_red_packet_bg = 2131624908;
        public static final int icon_red_packet_bg_two = 2131624909;
        public static final int icon_red_packet_expired = 2131624910;
        public static final int icon_red_packet_open_bg = 2131624911;
        public static final int icon_red_packet_rain_bg = 2131624912;
        public static final int icon_red_packet_rain_diamond = 2131624913;
        public static final int icon_red_packet_sb = 2131624914;
        public static final int icon_red_packet_sb_gary = 2131624915;
        public static final int icon_red_packet_timeout_bg = 2131624916;
        public static final int icon_redness_normal = 2131624917;
        public static final int icon_redness_select = 2131624918;
        /**
         * Red packets 1 to 4 run 2131624919 to 2131624922, so packet n is 2131624918 + n. An offset of
         * 0 lands on icon_redness_select, and 5 lands on icon_redpacket_rain_start_bg.
         */
        public static final int icon_redpacket_1 = 2131624919;
        public static final int icon_redpacket_2 = 2131624920;
        public static final int icon_redpacket_3 = 2131624921;
        public static final int icon_redpacket_4 = 2131624922;
        public static final int icon_redpacket_rain_start_bg = 2131624923;
        public static final int icon_refresh = 2131624925;
        public static final int icon_refresh_say_hello_view = 2131624926;
        public static final int icon_report = 2131624927;
        public static final int icon_resend = 2131624930;
        public static final int icon_right_wing = 2131624935;
        public static final int icon_room_bg_vdc = 2131624940;
        public static final int icon_room_chat_vip = 2131624941;
        public static final int icon_room_chats_red_packet_icon = 2131624942;
        public static final int icon_room_close_pk = 2131624943;
        public static final int icon_room_management_vdc = 2131624944;
        public static final int icon_room_model_vdc = 2131624945;
        public static final int icon_room_open_pk = 2131624946;
        public static final int icon_room_pk_record = 2131624947;
        public static final int icon_room_unread_message = 2131624948;
        public static final int icon_say_hello_hi = 2131624956;
        public static final int icon_say_hello_hi_two = 2131624957;
        public static final int icon_say_hello_location = 2131624958;
        public static final int icon_search = 2131624959;
        public static final int icon_select_number_normal = 2131624964;
        public static final int icon_select_number_unselect = 2131624965;
        public static final int icon_send = 2131624968;
        public static final int icon_send_auth = 2131624969;
        public static final int icon_send_gift_vr = 2131624970;
        public static final int icon_send_redpacket = 2131624971;
        public static final int icon_share_vdc = 2131624984;
        public static final int icon_show_effect_bg = 2131624987;
        public static final int icon_show_hot_word = 2131624988;
        public static final int icon_show_tease = 2131624989;
        public static final int icon_sign_in_close = 2131624990;
        public static final int icon_sign_succeed = 2131624991;
        public static final int icon_sign_tag = 2131624992;
        public static final int icon_sign_tag_normal = 2131624994;
        public static final int icon_silver_medal_bg = 2131624995;
        public static final int icon_single_gift_close = 2131624996;
        public static final int icon_single_gift_down = 2131624997;
        public static final int icon_single_gift_up = 2131624998;
        public static final int icon_single_send_gift_title = 2131624999;
        /**
         *  美颜磨皮
         */
        public static final int icon_smoothness_normal = 2131625000;
        public static final int icon_smoothness_select = 2131625001;
        /**
         * Each left frame is directly followed by its _white variant. Left frames therefore step by 2
         * (2131625002, 2131625004, 2131625006), while right frames 1 to 3 step by 1 (2131625008 to
         * 2131625010).
         */
        public static final int icon_sound_left_1 = 2131625002;
        public static final int icon_sound_left_1_white = 2131625003;
        public static final int icon_sound_left_2 = 2131625004;
        public static final int icon_sound_left_2_white = 2131625005;
        public static final int icon_sound_left_3 = 2131625006;
        public static final int icon_sound_left_3_white = 2131625007;
        public static final int icon_sound_right_1 = 2131625008;
        public static final int icon_sound_right_2 = 2131625009;
        public static final int icon_sound_right_3 = 2131625010;
        public static final int icon_speaker_nomal = 2131625011;
        public static final int icon_speaker_select = 2131625012;
        public static final int icon_speed_dating = 2131625014;
        public static final int icon_status_busy = 2131625021;
        public static final int icon_status_leave = 2131625022;
        public static final int icon_status_not_disturb = 2131625023;
        public static final int icon_status_online = 2131625024;
        public static final int icon_svga_topic = 2131625026;
        public static final int icon_switch_camera = 2131625027;
        public static final int icon_switch_voice_room_finger_01 = 2131625028;
        /**
         *  任务引导图标
         */
        public static final int icon_task_guide_kiwi = 2131625038;
        public static final int icon_task_normal = 2131625039;
        public static final int icon_television_guide = 2131625048;
        /**
         *  电视台锁图标
         */
        public static final int icon_televisions_lock_rabbit = 2131625049;
        public static final int icon_televisions_right_rabbit = 2131625050;
        /**
         *  电视图标
         */
        public static final int icon_televisions_tv_rabbit = 2131625051;
        public static final int icon_test = 2131625052;
        public static final int icon_third_login = 2131625053;
        public static final int icon_throw_ball_close_select = 2131625054;
        public static final int icon_throw_ball_close_unselect = 2131625055;
        public static final int icon_throw_ball_kiwi = 2131625056;
        public static final int icon_throw_ball_matching_kiwi = 2131625057;
        public static final int icon_timeout_hangup = 2131625058;
        public static final int icon_tippopu_close = 2131625059;
        public static final int icon_tippopu_close_new = 2131625060;
        public static final int icon_title_back = 2131625061;
        public static final int icon_to_chat_message = 2131625062;
        public static final int icon_to_family_chat = 2131625063;
        public static final int icon_today_fate_accost_normal = 2131625064;
        public static final int icon_today_fate_accost_select = 2131625065;
        public static final int icon_today_fate_normal = 2131625066;
        public static final int icon_today_fate_select = 2131625067;
        public static final int icon_top_add = 2131625068;
        public static final int icon_top_call = 2131625069;
        public static final int icon_top_camera = 2131625070;
        public static final int icon_top_camera_auth = 2131625071;
        public static final int icon_top_close = 2131625072;
        public static final int icon_top_emoticon = 2131625073;
        public static final int icon_top_gift = 2131625074;
        public static final int icon_top_image = 2131625075;
        public static final int icon_top_image_auth = 2131625076;
        public static final int icon_tourists_vdc = 2131625085;
        public static final int icon_tv_luck = 2131625088;
        public static final int icon_tv_news_avatar = 2131625089;
        public static final int icon_tv_news_tag = 2131625090;
        public static final int icon_update_version_close = 2131625093;
        public static final int icon_user_datails_medal_bg = 2131625102;
        /**
         * In this class, level 20 is the only user-detail level with an image. Its background follows
         * one higher at 2131625127.
         */
        public static final int icon_userdetail_level_20 = 2131625126;
        public static final int icon_userdetail_level_bg_20 = 2131625127;
        public static final int icon_verify_code = 2131625137;
        public static final int icon_video_dialog_beauty = 2131625140;
        public static final int icon_video_dialog_close = 2131625141;
        public static final int icon_video_dialog_close_au = 2131625142;
        public static final int icon_video_mute = 2131625146;
        public static final int icon_video_mute_normal = 2131625147;
        public static final int icon_video_mute_select = 2131625148;
        public static final int icon_video_smallcover_bg = 2131625149;
        public static final int icon_video_smallcover_center = 2131625150;
        /**
         * Frames 01 to 03 run 2131625151 to 2131625153, and the unnumbered
         * icon_video_speed_dating_kiwi follows at 2131625154.
         */
        public static final int icon_video_speed_dating_01_kiwi = 2131625151;
        public static final int icon_video_speed_dating_02_kiwi = 2131625152;
        public static final int icon_video_speed_dating_03_kiwi = 2131625153;
        public static final int icon_video_speed_dating_kiwi = 2131625154;
        public static final int icon_vip_gift_normal = 2131625157;
        public static final int icon_vip_gift_select = 2131625158;
        public static final int icon_voice = 2131625160;
        public static final int icon_voice_auth = 2131625161;
        public static final int icon_voice_cancel = 2131625162;
        public static final int icon_voice_done = 2131625163;
        public static final int icon_voice_hall_close = 2131625164;
        public static final int icon_voice_hall_open = 2131625165;
        public static final int icon_voice_hello_normal = 2131625166;
        public static final int icon_voice_hello_select = 2131625167;
        /**
         * Levels one to seven run from 2131625168 to 2131625174 in alphabetical order: five, four,
         * one, seven, six, three, two. No two adjacent values are adjacent levels.
         */
        public static final int icon_voice_level_five = 2131625168;
        public static final int icon_voice_level_four = 2131625169;
        public static final int icon_voice_level_one = 2131625170;
        public static final int icon_voice_level_seven = 2131625171;
        public static final int icon_voice_level_six = 2131625172;
        public static final int icon_voice_level_three = 2131625173;
        public static final int icon_voice_level_two = 2131625174;
        public static final int icon_voice_pause = 2131625177;
        public static final int icon_voice_play = 2131625178;
        /**
         * Here the text order first, second, third matches place order, and the values run 2131625180
         * to 2131625182.
         */
        public static final int icon_voice_ranking_header_first = 2131625180;
        public static final int icon_voice_ranking_header_second = 2131625181;
        public static final int icon_voice_ranking_header_third = 2131625182;
        public static final int icon_voice_record_article_voice = 2131625183;
        public static final int icon_voice_record_cancel_select = 2131625184;
        public static final int icon_voice_record_cancel_z = 2131625185;
        public static final int icon_voice_record_pour_triangle = 2131625186;
        public static final int icon_voice_record_pour_triangle_precancel = 2131625187;
        public static final int icon_voice_reload = 2131625188;
        public static final int icon_voice_room__elder_manage_empty = 2131625189;
        public static final int icon_voice_room_category_at = 2131625190;
        public static final int icon_voice_room_category_chat = 2131625191;
        public static final int icon_voice_room_category_close_mic = 2131625192;
        public static final int icon_voice_room_category_down_mic = 2131625193;
        public static final int icon_voice_room_category_gift = 2131625194;
        public static final int icon_voice_room_category_open_mic = 2131625195;
        public static final int icon_voice_room_category_up_mic = 2131625196;
        public static final int icon_voice_room_change_mic_mode = 2131625197;
        public static final int icon_voice_room_check_mode = 2131625198;
        public static final int icon_voice_room_expire = 2131625199;
        public static final int icon_voice_room_finger_full = 2131625200;
        public static final int icon_voice_room_finger_full_to_right = 2131625201;
        public static final int icon_voice_room_manage_forbidden_empty = 2131625202;
        public static final int icon_voice_room_mode_birthday = 2131625203;
        public static final int icon_voice_room_notice_bg = 2131625204;
        public static final int icon_voice_room_preview_mode = 2131625205;
        public static final int icon_voice_start = 2131625206;
        public static final int icon_voice_stop = 2131625207;
        public static final int icon_voice_to_short = 2131625208;
        public static final int icon_voice_vdc = 2131625211;
        public static final int icon_voice_vdc_gray = 2131625212;
        public static final int icon_voicefloat_bg = 2131625213;
        public static final int icon_voicefloat_wave = 2131625214;
        public static final int icon_voiceroom_close_kiwi = 2131625215;
        public static final int icon_voiceroom_detail_setting = 2131625216;
        public static final int icon_voiceroom_fold = 2131625217;
        /**
         * Each mic and speaker state has a _new variant right after it. For example, mic_close is
         * 2131625218 and mic_close_new is 2131625219, and speaker_open is 2131625229 and
         * speaker_open_new is 2131625230.
         */
        public static final int icon_voiceroom_mic_close = 2131625218;
        public static final int icon_voiceroom_mic_close_new = 2131625219;
        public static final int icon_voiceroom_mic_open = 2131625220;
        public static final int icon_voiceroom_mic_open_new = 2131625221;
        public static final int icon_voiceroom_seat = 2131625222;
        public static final int icon_voiceroom_seat_heart = 2131625223;
        public static final int icon_voiceroom_seat_new = 2131625224;
        public static final int icon_voiceroom_setting = 2131625225;
        public static final int icon_voiceroom_setting_new = 2131625226;
        public static final int icon_voiceroom_speaker_close = 2131625227;
        public static final int icon_voiceroom_speaker_close_new = 2131625228;
        public static final int icon_voiceroom_speaker_open = 2131625229;
        public static final int icon_voiceroom_speaker_open_new = 2131625230;
        /**
         * Bronze (2131625231), gold (2131625232) and silver (2131625233) sort alphabetically, so the
         * first value is not first place. Map each place by name.
         */
        public static final int icon_voiceroom_top_bronze = 2131625231;
        public static final int icon_voiceroom_top_gold = 2131625232;
        public static final int icon_voiceroom_top_silver = 2131625233;
        public static final int icon_voiceroom_unfold = 2131625234;
        public static final int icon_voiceroom_window_close = 2131625235;
        public static final int icon_weixin_login = 2131625237;
        /**
         * 微信支付
         */
        public static final int icon_weixinpay = 2131625238;
        public static final int icon_ws_warning = 2131625263;
        public static final int icon_yuanfen_tab_redpacket_kiwi = 2131625264;
        public static final int img_red_packet_boom_1 = 2131625265;
        /**
         * Text order puts boom_10 to boom_13 (2131625266 to 2131625269) right after boom_1
         * (2131625265), so boom_2 only comes at 2131625270. Frame n is therefore not boom_1 + (n - 1)
         * for any n above 1, and the animation order has to come from the names.
         */
        public static final int img_red_packet_boom_10 = 2131625266;
        public static final int img_red_packet_boom_11 = 2131625267;
        public static final int img_red_packet_boom_12 = 2131625268;
        public static final int img_red_packet_boom_13 = 2131625269;
        public static final int img_red_packet_boom_2 = 2131625270;
        public static final int img_red_packet_boom_3 = 2131625271;
        public static final int img_red_packet_boom_4 = 2131625272;
        public static final int img_red_packet_boom_5 = 2131625273;
        public static final int img_red_packet_boom_6 = 2131625274;
        public static final int img_red_packet_boom_7 = 2131625275;
        public static final int img_red_packet_boom_8 = 2131625276;
        public static final int img_red_packet_boom_9 = 2131625277;
        /**
         * The ribbon frames have single-digit suffixes 1 to 9, so text order and frame order agree.
         * The values run 2131625278 to 2131625286 with no gap.
         */
        public static final int img_red_packet_ribbon_1 = 2131625278;
        public static final int img_red_packet_ribbon_2 = 2131625279;
        public static final int img_red_packet_ribbon_3 = 2131625280;
        public static final int img_red_packet_ribbon_4 = 2131625281;
        public static final int img_red_packet_ribbon_5 = 2131625282;
        public static final int img_red_packet_ribbon_6 = 2131625283;
        public static final int img_red_packet_ribbon_7 = 2131625284;
        public static final int img_red_packet_ribbon_8 = 2131625285;
        public static final int img_red_packet_ribbon_9 = 2131625286;
        public static final int iocn_voice_room_status = 2131625287;
        public static final int ios_thumb_disable = 2131625288;
        public static final int ios_thumb_disable_barrage = 2131625289;
        public static final int ios_thumb_disable_top = 2131625290;
        public static final int login_checkbox_checked_bg = 2131625291;
        public static final int login_checkbox_uncheck_bg = 2131625292;
        public static final int net_error = 2131625293;
        public static final int percent_wave = 2131625294;
        /**
         * Each position has normal then pressed, one apart. Text order gives first (2131625296), last
         * (2131625298), middle (2131625300) and single (2131625302), so last comes before middle.
         */
        public static final int pop_first_normal = 2131625296;
        public static final int pop_first_pressed = 2131625297;
        public static final int pop_last_normal = 2131625298;
        public static final int pop_last_pressed = 2131625299;
        public static final int pop_middle_normal = 2131625300;
        public static final int pop_middle_pressed = 2131625301;
        public static final int pop_single_normal = 2131625302;
        public static final int pop_single_pressed = 2131625303;
        public static final int refresh = 2131625304;
        public static final int spinner_0 = 2131625305;
        public static final int spinner_1 = 2131625306;
        /**
         * Text order puts spinner_10 (2131625307) between spinner_1 (2131625306) and spinner_2
         * (2131625309). Two steps from spinner_0 (2131625305) reach spinner_10, not spinner_2, so code
         * that cycles through the spinner frames must list them by name.
         */
        public static final int spinner_10 = 2131625307;
        public static final int spinner_11 = 2131625308;
        public static final int spinner_2 = 2131625309;
        public static final int spinner_3 = 2131625310;
        public static final int spinner_4 = 2131625311;
        public static final int spinner_5 = 2131625312;
        public static final int spinner_6 = 2131625313;
        public static final int spinner_7 = 2131625314;
        public static final int spinner_8 = 2131625315;
        public static final int spinner_9 = 2131625316;
        /**
         * This is the highest value in the class: 2131625318 is 0x7F0E0566, entry index 1382.
         */
        public static final int title_bg_black = 2131625318;
    }
}

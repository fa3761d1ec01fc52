package k.i.w.i.m.editinfo_auth;

public final class R extends k.i.w.i.R {
    private R() {

    }

    public static final class raw {
        private raw() {

        }

        public static final int anchor_chat_tip = 2131755008;
        public static final int dialog_connecting = 2131755009;
        public static final int message_chat_tip = 2131755010;
        public static final int notify_sound = 2131755011;
        public static final int picture_music = 2131755012;
    }

    public static final class xml {
        private xml() {

        }

        public static final int file_paths = 2132017152;
        public static final int network_security_config = 2132017153;
        public static final int standalone_badge = 2132017154;
        public static final int standalone_badge_gravity_bottom_end = 2132017155;
        public static final int standalone_badge_gravity_bottom_start = 2132017156;
        public static final int standalone_badge_gravity_top_start = 2132017157;
        public static final int standalone_badge_offset = 2132017158;
        public static final int view_voice_record_z_scene = 2132017159;
    }

    public static final class plurals {
        private plurals() {

        }

        public static final int mtrl_badge_content_description = 2131689472;
    }
}

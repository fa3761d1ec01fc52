package k.i.w.i.m.chat.auth;

/** The R of this package: the app's generated resources, with the given ids below. */
public final class R extends k.i.w.i.R {
    private R() {
    }

    /**
     * Holds only static int constants, one per name, numbered consecutively upward from 2132017152.
     */
    public static final class xml {
        /**
         * Private so this class is never instantiated.
         */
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
}

package k.i.w.i.m.dynamiclist_auth;

/** The R of this package: the app's generated resources, with the given ids below. */
public final class R extends k.i.w.i.R {
    private R() {
    }

    // 这个类包含了应用程序中使用的XML资源引用
    public static final class xml {
        // 私有构造函数，防止实例化这个类
        private xml() {}

        // 文件路径的资源ID
        public static final int file_paths = 0x7f140000;
        // 网络安全配置的资源ID
        public static final int network_security_config = 0x7f140001;
        // 独立徽章的资源ID
        public static final int standalone_badge = 0x7f140002;
        // 独立徽章（底部结束）的资源ID
        public static final int standalone_badge_gravity_bottom_end = 0x7f140003;
        // 独立徽章（底部开始）的资源ID
        public static final int standalone_badge_gravity_bottom_start = 0x7f140004;
        // 独立徽章（顶部开始）的资源ID
        public static final int standalone_badge_gravity_top_start = 0x7f140005;
        // 独立徽章（偏移）的资源ID
        public static final int standalone_badge_offset = 0x7f140006;

        // 视图声音录制的资源ID
        public static final int view_voice_record_z_scene = 0x7f140007;

    }
}

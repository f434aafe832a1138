package com.sollevik.jpkyfc.mi;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_icon = 0x7f020000;
        public static final int default_splash = 0x7f020001;
    }
    public static final class id {
        public static final int action_settings = 0x7f080002;
        public static final int notification_content = 0x7f080001;
        public static final int notification_img = 0x7f080000;
    }
    public static final class layout {
        public static final int notification_message_pic = 0x7f030000;
    }
    public static final class menu {
        public static final int main = 0x7f070000;
    }
    public static final class raw {
        public static final int opening_sound = 0x7f050000;
    }
    public static final class string {
        public static final int app_name = 0x7f060000;
    }
    public static final class xml {
        public static final int file_paths = 0x7f040000;
    }
}

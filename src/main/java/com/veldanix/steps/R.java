package com.veldanix.steps;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int close=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int splash=0x7f020002;
        public static final int validate=0x7f020003;
    }
    public static final class id {
        public static final int banner_image=0x7f070000;
        public static final int closeBtn=0x7f070001;
        public static final int validateBtn=0x7f070002;
    }
    public static final class layout {
        public static final int promotion=0x7f030000;
    }
    public static final class string {
        public static final int facebook=0x7f050002;
        public static final int google=0x7f050001;
        public static final int name=0x7f050000;
    }
    public static final class style {
        public static final int splash=0x7f060000;
    }
}

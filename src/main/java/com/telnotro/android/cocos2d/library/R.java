package com.telnotro.android.cocos2d.library;

public final class R {
	public static final class layout {
		public static final int promotion = 2130903040;
	}

	public static final class id {
		public static final int banner_image = 2131165184;
		public static final int closeBtn = 2131165185;
		public static final int validateBtn = 2131165186;
	}

	public static final class anim {
		public static final int fade_in = 2130968576;
		public static final int fade_out = 2130968577;
	}

	public static final class drawable {
		public static final int close = 2130837504;
		public static final int validate = 2130837507;
	}
}

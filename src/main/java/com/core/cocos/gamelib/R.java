package com.core.cocos.gamelib;

/**
 * 资源 ID 常量类。
 */
public final class R {
    private R() {}
    public static final class layout {
        private layout() {}
        public static final int fragment_cocos_game = 2131493292;
    }

    public static final class id {
        private id() {}
        public static final int CocosGameLayout = 2131296262;
    }

    public static final class string {
        private string(){}
        public static final int app_name = 2131820579;
        public static final int tip_disable_safe_input_type = 2131822185;
        public static final int done = 2131820929;
        public static final int next = 2131821840;
        public static final int go = 2131821164;
        public static final int search = 2131822024;
        public static final int send = 2131822026;
    }
}

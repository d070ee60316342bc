package com.obrato.app;

public final class R {
    public static final class color {
        public static final int color_7f0603d6 = 2131100630;

        public static final int color_7f0603d9 = 2131100633;

        public static final int color_7f060038 = 2131099704;

        public static final int color_7f060240 = 2131100224;

        public static final int color_7f0603d8 = 2131100632;
    }

    public static final class drawable {
        public static final int app_logo = 0x7f08050e;

        public static final int drawable_7f080392 = 2131231634;

        public static final int drawable_7f080390 = 2131231632;

        public static final int drawable_7f080391 = 2131231633;
    }

    public static final class mipmap {
        public static final int ic_tab_first = 0x7f0e0301;

        public static final int ic_tab_first_selected = 0x7f0e0302;

        public static final int ic_tab_chat = 0x7f0e0303;

        public static final int ic_tab_chat_selected = 0x7f0e0304;

        public static final int ic_tab_music = 0x7f0e0305;

        public static final int ic_tab_music_selected = 0x7f0e0306;

        public static final int ic_tab_my = 0x7f0e0307;

        public static final int ic_tab_my_selected = 0x7f0e0308;

        public static final int ic_tab_health = 0x7f0e0309;

        public static final int ic_tab_health_selected = 0x7f0e030a;

        public static final int mipmap_7f0e00de = 2131624158;

        public static final int mipmap_7f0e00da = 2131624154;

        public static final int mipmap_7f0e00d6 = 2131624150;

        public static final int mipmap_7f0e00d8 = 2131624152;

        public static final int mipmap_7f0e00d9 = 2131624153;

        public static final int mipmap_7f0e00a7 = 2131624103;

        public static final int mipmap_7f0e00df = 2131624159;

        public static final int mipmap_7f0e00db = 2131624155;

        public static final int mipmap_7f0e00d5 = 2131624149;

        public static final int mipmap_7f0e00dc = 2131624156;

        public static final int mipmap_7f0e00dd = 2131624157;

        public static final int mipmap_7f0e00d7 = 2131624151;
    }

    public static final class string {
        public static final int string_7f1100d0 = 2131820752;

        public static final int string_7f110010 = 2131820560;

        public static final int string_7f110015 = 2131820565;

        public static final int string_7f110008 = 2131820552;

        public static final int string_7f110003 = 2131820547;

        public static final int string_7f110005 = 2131820549;

        public static final int string_7f110013 = 2131820563;

        public static final int string_7f110014 = 2131820564;

        public static final int string_7f110012 = 2131820562;

        public static final int string_7f110006 = 2131820550;

        public static final int string_7f110016 = 2131820566;

        public static final int string_7f110000 = 2131820544;

        public static final int string_7f110018 = 2131820568;

        public static final int string_7f110011 = 2131820561;

        public static final int string_7f11000b = 2131820555;

        public static final int string_7f110002 = 2131820546;

        public static final int string_7f11000e = 2131820558;

        public static final int string_7f110017 = 2131820567;

        public static final int string_7f11000f = 2131820559;

        public static final int string_7f11001a = 2131820570;

        public static final int string_7f110004 = 2131820548;
    }
}

package com.obrato.common_app;

public final class R {
    public static final class color {
        public static final int tab_selected = 0x7f0603da;

        public static final int color_7f060341 = 2131100481;

        public static final int color_7f06032b = 2131100459;

        public static final int color_7f06032d = 2131100461;

        public static final int color_7f060340 = 2131100480;

        public static final int color_7f060038 = 2131099704;

        public static final int color_7f0603d6 = 2131100630;

        public static final int color_7f060240 = 2131100224;

        public static final int color_7f06032c = 2131100460;
    }

    public static final class drawable {
        public static final int drawable_7f08038e = 2131231630;

        public static final int drawable_7f080390 = 2131231632;

        public static final int drawable_7f080393 = 2131231635;

        public static final int drawable_7f080031 = 2131230769;

        public static final int drawable_7f08038b = 2131231627;

        public static final int drawable_7f08038f = 2131231631;
    }

    public static final class id {
        public static final int id_7f09065f = 2131297887;

        public static final int progressBar = 2131297784;

        public static final int proLl = 2131297779;

        public static final int proVideoLl = 2131297781;

        public static final int proVideoTv = 2131297782;

        public static final int adContainer = 2131296343;

        public static final int progressBarVideo = 2131297785;

        public static final int tabLabel = 2131297920;

        public static final int container = 2131296713;

        public static final int tabBar = 2131297919;

        public static final int proTv = 2131297780;
    }

    public static final class layout {
        public static final int itemTab = 2131493120;

        public static final int activityFlash = 2131492964;

        public static final int activityMain = 2131492968;

        public static final int wallpaperOverlay = 2131493543;
    }

    public static final class mipmap {
        public static final int mipmap_7f0e00a8 = 2131624104;
    }

    public static final class string {
        public static final int privacy_content = 0x7f110301;

        public static final int splash_ad_id = 0x7f110302;

        public static final int string_7f110012 = 2131820562;

        public static final int string_7f110016 = 2131820566;

        public static final int string_7f110017 = 2131820567;

        public static final int string_7f110003 = 2131820547;

        public static final int string_7f11000f = 2131820559;

        public static final int string_7f110015 = 2131820565;
    }

    public static final class style {
        public static final int style_7f12021e = 2131886622;

        public static final int style_7f12021f = 2131886623;
    }

    public static final class xml {
        public static final int xml_7f140007 = 2132017159;
    }
}

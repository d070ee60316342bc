package com.ixnovik.privacy;

public final class R {
    public static final class drawable{

        public static final int drawableIconService = 2131231608;

        public static final int drawableIconVersion = 2131231609;

        public static final int drawableIconFeedback = 2131231606;

        public static final int drawableIconPrivacy = 2131231607;

        public static final int drawableIconChannel = 2131231605;
    }

    public static final class layout{

        public static final int layoutDialogUserProtocol = 2131492919;
        public static final int layoutActivityPrivacyWebView = 2131492916;
        public static final int layoutActivityFeedback = 2131492915;
        public static final int layoutFragmentSettings  = 2131492920;
        public static final int layoutDialogProtocolSorry = 2131492918;
        public static final int layoutActivitySettings  = 2131492917;
    }

    public static final class id{
        public static final int container = 2131296713;
        public static final int idYesButton = 2131298628;
        public static final int idNoButton = 2131297734;
        public static final int idTvTitle = 2131298562;
        public static final int idDialogContent = 2131296756;
        public static final int idDialogTitle = 2131296757;
        public static final int idTvContent = 2131298519;
        public static final int idContainerLayout = 2131297631;
        public static final int idItemFeedback = 2131296896;
        public static final int idItemService = 2131296899;
        public static final int idItemPrivacy = 2131296897;
        public static final int idItemVersion = 2131296900;
        public static final int idItemChannel = 2131296895;
        public static final int idItemPush = 2131296898;
        public static final int idAdContainer = 2131296342;
    }



    public static final class string{
        public static final int stringUserProtocolTitle = 2131820752;
        public static final int stringDialogContent = 2131820563;
        public static final int stringPrivacyTitle = 2131820570;
        public static final int stringSettingsLabel = 2131820598;
        public static final int stringDialogYes = 2131820568;
        public static final int stringDialogNo = 2131820564;
        public static final int stringFeedbackHint = 2131820569;
    }


    public static final class bool{
        public static final int boolPrivacyEnabled = 2131034115;
    }

    public static final class color{
        public static final int colorPrimaryText = 2131100224;
        public static final int colorSecondaryText = 2131100470;
    }
}

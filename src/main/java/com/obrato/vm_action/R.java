package com.obrato.vm_action;

public final class R {

    public static final class color {
        public static final int vmColor1 = 2131100463;
        public static final int vmColor2 = 2131099723;
        public static final int vmColor3 = 2131100462;
    }

    public static final class drawable {
        public static final int vmDrawable = 2131231613;
    }

    public static final class id {
        public static final int progressBarDataLoadingId = 2131297787;
        public static final int tvErrorId = 2131298578;
        public static final int tvLoadingId = 2131298581;
    }

    public static final class layout {
        public static final int ixsaNiaLoadingLayout = 2131492921;
        public static final int vmDataLoadingLayout = 2131492922;
        public static final int vmErrorViewLayout = 2131492923;
    }
}

package com.obrato.upgrade;

/************************************************************************
 * 升级
 ************************************************************************/
public final class R {

    public static final class drawable {
        public static final int upgradeDrawable1 = 2131232013;
        public static final int upgradeDrawable2 = 2131232011;
        public static final int upgradeDrawable3 = 2131232012;
    }

    public static final class id {
        public static final int tvContentValueId = 2131298521;
        public static final int tvInstallId = 2131298537;
        public static final int tvCancelId = 2131298511;
        public static final int vGapId = 2131298596;
        public static final int tvContentLabelId = 2131298520;
        public static final int tvVersionId = 2131298565;
        public static final int tvTitleId = 2131298562;
    }

    public static final class layout {
        public static final int upgradeDialogUpgradeLayout = 2131493539;
    }

    public static final class xml {
        public static final int upgradeXml = 2132017156;
    }

    public static final class mipmap {
        public static final int upgradeMipmap = 2131624160;
    }
}

package com.quatatec.ad;

/**
 * Android 资源ID
 */
public final class R {

    public final static class drawable {
        public final static int adCardBackground = 0x7f08002a;
        public final static int adDividerIcon = 0x7f08002b;
        public final static int adCloseIcon = 0x7f08002c;
        public final static int adLogoIcon = 0x7f08002e;
        public final static int adPlaceholder = 0x7f08002d;
        public final static int adButtonBackground = 0x7f0800cd;
        public final static int adBackground = 0x7f0800ce;
    }

    public final static class id {
        public final static int nativeSelfRenderContainer = 0x7f0905bb;
        public final static int nativeAdContentImageArea = 0x7f0905b1;
        public final static int logoView = 0x7f090569;
        public final static int adHeaderSpacer = 0x7f0905af;
        public final static int flAd1 = 0x7f09022a;
        public final static int closeView = 0x7f0901bc;
        public final static int closeLayout = 0x7f0901be;
        public final static int exitAdContainer = 0x7f090219;
        public final static int tvContinue = 0x7f09090f;
        public final static int nativeAdImage = 0x7f0905b4;
        public final static int nativeAdLogo = 0x7f0905b6;
        public final static int countDownView = 0x7f0901d8;
        public final static int nativeAdFrom = 0x7f0905b3;
        public final static int card = 0x7f0901a8;
        public final static int uikitLayoutAdContainer = 0x7f09091c;
        public final static int nativeAdInstallBtn = 0x7f0905b5;
        public final static int expressLayout = 0x7f09021c;
        public final static int nativeSelfAdlogo = 0x7f0905ba;
        public final static int nativeAdLogoContainer = 0x7f0905b7;
        public final static int nativeAdTitle = 0x7f0905b8;
        public final static int nativeAdDesc = 0x7f0905b2;

        public final static int nativeAdView = 0x7f0905b9;
        public final static int nativeAdClose = 0x7f0905b0;
        public final static int tvExit = 0x7f090913;
    }

    public final static class layout {
        public final static int adLayoutNative = 0x7f0c0002;
        public final static int layoutNativeSelf = 0x7f0c01b3;
        public final static int adLayoutExit = 0x7f0c0000;

        public final static int adLayoutHomeAd = 0x7f0c0001;
        public final static int layoutBusinessNativeAd = 0x7f0c01b2;
        public final static int layoutExpress = 0x7f0c01e9;
        public final static int layout_ad_compact = 0x7f0c0350;
        public final static int layout_ad_card = 0x7f0c0351;
    }

    public final static class raw {
        public final static int rawAdSound = 0x7f100001;
    }

    /**
     * xml - XML资源
     */
    public final static class xml {
        public final static int xmlAdConfig = 0x7f140000;

        public final static int xmlAdNetworks = 0x7f140001;
    }
}

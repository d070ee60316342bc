package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/** Stand-in for the TopOn SDK's native ad request: it loads one ad at once and hands it out once. */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * This stub ignores the extras, while TopOn applies them, such as the ad size, to the request.
     */
    public void setLocalExtra(Map<String, ?> extra) {
    }

    public void makeAdRequest() {
        StandInAd.post(() -> {
            loaded = new NativeAd(placementId);
            listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded != null);
    }
}

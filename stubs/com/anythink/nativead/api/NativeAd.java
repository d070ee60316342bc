package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

/**
 * Stand-in for the TopOn SDK's loaded native ad: a self-rendered ad whose views the app fills from its
 * material. Prepared, it reports its impression; its click views report clicks, its close view a close.
 */
public class NativeAd {
    private final String placementId;
    private final ATNativeMaterial material;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    public NativeAd(String placementId) {
        this.placementId = placementId;
        this.material = new ATNativeMaterial(placementId);
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    /**
     * This stub always gives false, so callers always take the self-render path; in TopOn the
     * answer depends on the ad that filled.
     */
    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.addView(selfRenderView != null ? selfRenderView : StandInAd.adView(view.getContext(), placementId));
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo info) {
        ATAdInfo adInfo = new ATAdInfo(placementId);
        if (info != null) {
            for (View click : info.getClickViewList()) {
                click.setOnClickListener(v -> {
                    if (eventListener != null) eventListener.onAdClicked(view, adInfo);
                });
            }
            if (info.getCloseView() != null) {
                info.getCloseView().setOnClickListener(v -> {
                    if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, adInfo);
                });
            }
        }
        StandInAd.post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, adInfo);
        });
    }

    /**
     * This stub does nothing here, while TopOn's destory frees the loaded ad.
     */
    public void destory() {
    }
}

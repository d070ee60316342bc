package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

/**
 * Stand-in for the TopOn SDK's splash ad: it loads at once, shows a plain ad view in the given container
 * (a tap is a click) and closes it after a short display.
 */
public class ATSplashAd {
    /** How long the stand-in splash stays shown. */
    private static final long SHOW_MS = 3000;

    private final String placementId;
    private final ATSplashAdListener listener;

    /**
     * This stub ignores fetchAdTimeout, so a load never times out and onAdLoaded always gets
     * false; in TopOn the timeout bounds the load.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> listener.onAdLoaded(false));
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = new ATAdInfo(placementId);
        View ad = StandInAd.adView(activity, placementId);
        ad.setOnClickListener(v -> listener.onAdClick(info));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        StandInAd.postDelayed(() -> {
            container.removeView(ad);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }, SHOW_MS);
    }
}

package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

/** Stand-in for the TopOn SDK's interstitial ad: it loads at once and shows as a full-screen page to close. */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        // This stub never calls onInterstitialAdLoadFail, while TopOn reports a failed load there.
        StandInAd.post(() -> listener.onInterstitialAdLoaded());
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAd.showFullScreen(activity, placementId,
                () -> listener.onInterstitialAdClicked(info), () -> listener.onInterstitialAdClose(info));
        listener.onInterstitialAdShow(info);
    }
}

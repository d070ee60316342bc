package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;


/**
 * Stand-in for the TopOn SDK's auto-loading interstitials: an added placement is loaded at once and loaded
 * again after each show.
 */
public final class ATInterstitialAutoAd {
    private static final StandInAd.AutoPlacements placements = new StandInAd.AutoPlacements();

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        // Only the loaded callback is kept, so onInterstitialAutoLoadFail never runs here, unlike
        // TopOn, which reports failed auto-loads there.
        placements.init(placementIds, listener == null ? null : listener::onInterstitialAutoLoaded);
    }

    public static void addPlacementId(String... placementIds) {
        placements.add(placementIds);
    }

    public static void removePlacementId(String... placementIds) {
        placements.remove(placementIds);
    }

    public static boolean isAdReady(String placementId) {
        return placements.isReady(placementId);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (!placements.take(placementId)) return;
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAd.showFullScreen(activity, placementId, () -> listener.onInterstitialAdClicked(info), () -> {
            listener.onInterstitialAdClose(info);
            placements.load(placementId);
        });
        listener.onInterstitialAdShow(info);
    }
}

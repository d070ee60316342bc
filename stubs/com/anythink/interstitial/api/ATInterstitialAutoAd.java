package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the TopOn SDK's auto-loading interstitials: an added placement is loaded at once and loaded
 * again after each show.
 */
public final class ATInterstitialAutoAd {
    private static final Set<String> placements = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            placements.add(id);
            load(id);
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String id : placementIds) {
            placements.remove(id);
            ready.remove(id);
        }
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (!ready.remove(placementId)) return;
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAd.showFullScreen(activity, placementId, () -> listener.onInterstitialAdClicked(info), () -> {
            listener.onInterstitialAdClose(info);
            load(placementId);
        });
        listener.onInterstitialAdShow(info);
    }

    private static void load(String placementId) {
        StandInAd.post(() -> {
            if (!placements.contains(placementId)) return;
            ready.add(placementId);
            if (loadListener != null) loadListener.onInterstitialAutoLoaded(placementId);
        });
    }
}

package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/**
 * Stand-in for the TopOn SDK's auto-loading rewarded videos: an added placement is loaded at once and loaded
 * again after each show; a show plays like {@link ATRewardVideoAd}'s.
 */
public final class ATRewardVideoAutoAd {
    private static final StandInAd.AutoPlacements placements = new StandInAd.AutoPlacements();

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        // Only the loaded callback is kept, so onRewardVideoAutoLoadFail never runs in this stub,
        // unlike TopOn.
        placements.init(placementIds, listener == null ? null : listener::onRewardVideoAutoLoaded);
    }

    public static void addPlacementId(String... placementIds) {
        placements.add(placementIds);
    }

    public static void removePlacementId(String... placementIds) {
        placements.remove(placementIds);
    }

    /**
     * This stub ignores the extras, while TopOn applies them to the placement's loads.
     */
    public static void setLocalExtra(String placementId, Map<String, ?> extra) {
    }

    public static boolean isAdReady(String placementId) {
        return placements.isReady(placementId);
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        if (!placements.take(placementId)) return;
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAd.showFullScreen(activity, placementId, () -> listener.onRewardedVideoAdPlayClicked(info), () -> {
            listener.onRewardedVideoAdClosed(info);
            placements.load(placementId);
        });
        listener.onRewardedVideoAdPlayStart(info);
        StandInAd.post(() -> {
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
        });
    }
}

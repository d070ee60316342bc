package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the TopOn SDK's auto-loading rewarded videos: an added placement is loaded at once and loaded
 * again after each show; a show plays like {@link ATRewardVideoAd}'s.
 */
public final class ATRewardVideoAutoAd {
    private static final Set<String> placements = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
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

    public static void setLocalExtra(String placementId, Map<String, ?> extra) {
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        if (!ready.remove(placementId)) return;
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAd.showFullScreen(activity, placementId, () -> listener.onRewardedVideoAdPlayClicked(info), () -> {
            listener.onRewardedVideoAdClosed(info);
            load(placementId);
        });
        listener.onRewardedVideoAdPlayStart(info);
        StandInAd.post(() -> {
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
        });
    }

    private static void load(String placementId) {
        StandInAd.post(() -> {
            if (!placements.contains(placementId)) return;
            ready.add(placementId);
            if (loadListener != null) loadListener.onRewardVideoAutoLoaded(placementId);
        });
    }
}

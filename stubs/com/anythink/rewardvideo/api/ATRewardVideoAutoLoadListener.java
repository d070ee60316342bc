package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

/** Stand-in for the TopOn SDK's listener of auto-loaded rewarded video placements. */
public abstract class ATRewardVideoAutoLoadListener {
    public void onRewardVideoAutoLoaded(String placementId) {
    }

    public void onRewardVideoAutoLoadFail(String placementId, AdError error) {
    }
}

package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

/** Stand-in for the TopOn SDK's listener of auto-loaded interstitial placements. */
public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError error);
}

package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the TopOn SDK's event listener of a shown auto-loaded rewarded video. */
public abstract class ATRewardVideoAutoEventListener {
    public void onRewardedVideoAdPlayStart(ATAdInfo info) {
    }

    public void onRewardedVideoAdPlayEnd(ATAdInfo info) {
    }

    public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) {
    }

    public void onRewardedVideoAdClosed(ATAdInfo info) {
    }

    public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
    }

    public void onReward(ATAdInfo info) {
    }
}

package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

/**
 * Stand-in for the TopOn SDK's rewarded video: it loads at once; shown, its "video" plays to the end at once
 * (reward given) and the page waits for its close button.
 */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        // This stub never calls onRewardedVideoAdFailed, while TopOn reports a failed load there.
        StandInAd.post(() -> listener.onRewardedVideoAdLoaded());
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAd.showFullScreen(activity, placementId,
                () -> listener.onRewardedVideoAdPlayClicked(info), () -> listener.onRewardedVideoAdClosed(info));
        listener.onRewardedVideoAdPlayStart(info);
        StandInAd.post(() -> {
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
        });
    }
}

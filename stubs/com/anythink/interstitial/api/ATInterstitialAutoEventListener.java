package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the TopOn SDK's event listener of a shown auto-loaded interstitial. */
public abstract class ATInterstitialAutoEventListener {
    public void onInterstitialAdClicked(ATAdInfo info) {
    }

    public void onInterstitialAdShow(ATAdInfo info) {
    }

    public void onInterstitialAdClose(ATAdInfo info) {
    }

    public void onInterstitialAdVideoStart(ATAdInfo info) {
    }

    public void onInterstitialAdVideoEnd(ATAdInfo info) {
    }

    public void onInterstitialAdVideoError(AdError error) {
    }
}

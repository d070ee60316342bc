package com.anythink.nativead.api;

/** Stand-in for the TopOn SDK's material of a self-rendered native ad: its texts. */
public class ATNativeMaterial {
    private final String placementId;

    public ATNativeMaterial(String placementId) {
        this.placementId = placementId;
    }

    /**
     * In this stub the texts are fixed, not the ad's own.
     */
    public String getTitle() {
        return "广告 " + placementId;
    }

    public String getDescriptionText() {
        return "广告内容";
    }

    public String getCallToActionText() {
        return "查看详情";
    }
}

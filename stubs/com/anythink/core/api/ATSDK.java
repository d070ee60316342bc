package com.anythink.core.api;

import android.content.Context;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK's entry point, which can't be had here: only the members the app
 * calls. It needs no account and no network: every ad of this stand-in loads at once.
 */
public final class ATSDK {
    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo(android.os.Build.MODEL);
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void setChannel(String value) {
    }

    public static void setSubChannel(String value) {
    }

    /**
     * This stub's init is empty, while TopOn starts its SDK here with the app id and key.
     */
    public static void init(Context context, String appId, String appKey) {
    }
}

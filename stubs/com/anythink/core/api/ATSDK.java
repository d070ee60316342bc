package com.anythink.core.api;

import android.content.Context;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK's entry point, which can't be had here: only the members the app
 * calls. It keeps the settings it is given and needs no network; every ad of this stand-in loads at once.
 */
public final class ATSDK {
    /** Receives the device info that the SDK's test mode reports. */
    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }

    private static boolean initialized;
    private static String channel = "";
    private static String subChannel = "";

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
        channel = value;
    }

    public static void setSubChannel(String value) {
        subChannel = value;
    }

    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }

    public static boolean isInited() {
        return initialized;
    }
}

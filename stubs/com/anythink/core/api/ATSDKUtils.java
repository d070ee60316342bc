package com.anythink.core.api;

/** Stand-in for the TopOn SDK's utilities: the USD to RMB rate it reports with a reward (a fixed figure here). */
public final class ATSDKUtils {
    private ATSDKUtils() {
    }

    public static double getUsdChangeToRmbRate() {
        return 7.0;
    }
}

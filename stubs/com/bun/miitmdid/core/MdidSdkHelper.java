package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Stand-in for the MSA OAID SDK's entry point (com.bun.miitmdid.core.MdidSdkHelper), which can't be had here.
 * A JVM has no device identifiers: InitSdk answers at once that OAID is not supported, with no supplier.
 */
public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        // Always 0 here, while the SDK returns a status code that depends on the device and its
        // setup.
        return 0;
    }
}

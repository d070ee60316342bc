/*
 * Turns DeviceIdentifiers' emulator flag into a result code: 1005 when it reports an emulator, 0
 * otherwise. The context argument is never read.
 */
package device.risk;

import android.content.Context;

import app.common.DeviceIdentifiers;

/**
 * Emulator check for SecuritySdk (code 1005, between 1004 and 1006); the verdict is
 * DeviceIdentifiers' (the request header's emulator flag).
 */
public class EmulatorCheck {

    public static int check(Context context) {
        return DeviceIdentifiers.Companion.getInstance().isEmulator() ? 1005 : 0;
    }
}

/*
 * Reports location spoofing as 1002 and a clean result as 0, and separately maps a missing
 * location permission to 1014. checkMockLocation first reads a secure setting, then fetches the
 * last known fix from up to three providers, each gated by a runtime permission check, and asks
 * whether that fix came from a mock provider.
 */
package device.risk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import codec.StringDecoder;

/**
 * Themes : Location Spoofing Detection
 * Objectives :
 *      - Detect mock location providers
 */
public class LocationSpoofCheck {

    @SuppressLint("MissingPermission")
    public static int checkMockLocation(Context context) {
        boolean isMockSettingsON = (
                Settings.Secure.getInt(
                        context.getContentResolver(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        0
                ) != 0
        );

        // A non-zero setting decides the result at once, without touching LocationManager.
        if (isMockSettingsON) return 1002;

        Location lastKnownLocation = null;

        try {
            LocationManager locMan = (LocationManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    == PackageManager.PERMISSION_GRANTED) {
                lastKnownLocation = locMan.getLastKnownLocation(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // Falls back to a second provider only when the first has no cached fix.
                if (lastKnownLocation == null) {
                    lastKnownLocation = locMan.getLastKnownLocation(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
            }
            // Tried only when both earlier lookups gave null, under its own permission check, so a
            // fix is still found when just this permission is granted.
            if (lastKnownLocation == null && context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    == PackageManager.PERMISSION_GRANTED) {
                lastKnownLocation = locMan.getLastKnownLocation(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            if (lastKnownLocation != null) {
                if (lastKnownLocation.isFromMockProvider()) {
                    return 1002;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null service or a security exception, reports 0 rather than
            // spoofing.
            e.printStackTrace();
        }
        return 0;
    }

    public static int hasLocationPermission(Context context) {
        return context.checkSelfPermission(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        )
                == PackageManager.PERMISSION_GRANTED ? 0 : 1014;
    }

}

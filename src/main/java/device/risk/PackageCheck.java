/*
 * Checks installed packages through PackageManager lookups that treat NameNotFoundException as
 * absent. countSuspiciousPackages returns 1012 once three or more listed packages are installed,
 * checkTargetPackage returns 1013 when a required package is missing, and 0 means no finding for
 * both.
 */
package device.risk;

import android.content.Context;
import android.content.pm.PackageManager;

import codec.StringDecoder;

/**
 * Checks for installed packages from a fixed list and for a required package.
 */
public class PackageCheck {

    public static final String[] SUSPICIOUS_PACKAGES = {

    };

    public static int countSuspiciousPackages(Context context) {
        int count = 0;
        for (String packageName : SUSPICIOUS_PACKAGES) {
            if (isPackageInstalled(context, packageName)) {
                ++count;
            }
        }
        // Every listed package is looked up even after the threshold is reached; two matches still
        // give 0.
        if (count >= 3) return 1012;
        return 0;
    }

    /**
     * A null context and any Throwable from the label lookup both yield null.
     */
    public static String getAppLabel(Context context) {
        if (null == context) {
            return null;
        }
        try {
            return String.valueOf(context.getPackageManager().getApplicationLabel(
                    context.getApplicationInfo()));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    public static boolean isPackageFound(Context context, String packageName) {
        try {
            // Unlike isPackageInstalled, this passes flag 1048576 to the lookup; exceptions other
            // than NameNotFoundException propagate to the caller.
            context.getPackageManager().getApplicationInfo(
                    packageName, 1048576);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int checkTargetPackage(Context context) {
        return isPackageInstalled(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) ? 0 : 1013;
    }

}

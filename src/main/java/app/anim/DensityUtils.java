/*
 * Converts dp to pixels with the system display density, rounding up.
 */
package app.anim;

import android.content.res.Resources;

public final class DensityUtils {

    public static final int dpToPx(int dp) {
        return dpToPxCeil(dp);
    }

    public static final int dpToPxCeil(int dp) {
        // Example: density 1.5 and 3 dp give 4.5, returned as 5.
        return (int) (float) Math.ceil(Resources.getSystem().getDisplayMetrics().density * dp);
    }
}

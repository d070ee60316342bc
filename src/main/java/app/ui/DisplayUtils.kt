/*
 * Converts dp to pixels using the system display density, and reads the full screen height.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat

object DisplayUtils {
    fun dpToPxInt(dp: Int): Int = dpToPx(dp.toDouble())
    /**
     * Rounds up, e.g. 10 dp at density 2.75 gives 27.5, returned as 28.
     */
    fun dpToPx(dp: Double): Int = Math.ceil(dp * Resources.getSystem().getDisplayMetrics().density).toInt()

    fun getScreenHeight(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)
        if (windowManager != null) {
            val defaultDisplay = windowManager.getDefaultDisplay()
            if (defaultDisplay != null) {
                defaultDisplay.getRealMetrics(displayMetrics)
            }
        }
        // Stays 0 when no WindowManager or display is available, because the metrics are never
        // filled.
        return displayMetrics.heightPixels
    }
}

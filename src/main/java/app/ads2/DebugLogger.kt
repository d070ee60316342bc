/*
 * Writes debug logcat lines while enabled is true.
 */
package app.ads2

import android.util.Log

object DebugLogger {
    var enabled = true

    fun logWithTag(tag: String, msg: String) {
        if (enabled) {
            // Blank tags are dropped: tag "" logs as __debug_hb, "ads" as __debug_hb_ads.
            Log.d(listOf("__debug_hb", tag).filter { it.isNotBlank() }.joinToString("_"), msg)
        }
    }

    fun log(msg: String) {
        logWithTag("", msg)
    }
}

/*
 * Writes debug log messages only while enabled is true, and enabled starts false.
 */
package app.report

import android.util.Log
import codec.StringDecoder

object Logger {

    var enabled: Boolean = false

    fun log(msg: String) {
        if (enabled) {
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        }
    }
}

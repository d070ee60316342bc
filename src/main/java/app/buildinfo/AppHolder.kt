/*
 * Holds the process-wide application, the registered listeners and the foreground flag.
 */
package app.buildinfo

import android.app.Application
import app.lifecycle2.AppStateListener

object AppHolder {
    lateinit var application: Application
    val listeners = mutableListOf<AppStateListener>()

    var foreground: Boolean = false
        set(value) {
            // Every assignment, even of an unchanged value, notifies each listener in registration
            // order.
            field = value
            listeners.forEach { l ->
                l.onForegroundChanged(value)
            }
        }
}

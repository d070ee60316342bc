/*
 * Static facade that reads and updates the shared state in AppHolder and asks ActivityTracker for
 * the top activity.
 */
package app.buildinfo

import android.app.Activity
import android.app.Application
import app.lifecycle2.ActivityTracker
import app.lifecycle2.AppStateListener

object ActivityHelper {

    fun removeListener(listener: AppStateListener) {
        AppHolder.listeners.remove(listener)
    }

    /**
     * When notifyNow is true the listener receives the current foreground value before it is
     * registered. Adding the same listener twice registers it twice.
     */
    fun addListener(notifyNow: Boolean, listener: AppStateListener) {
        if (notifyNow) {
            listener.onForegroundChanged(AppHolder.foreground)
        }
        AppHolder.listeners.add(listener)
    }

    fun isForeground(): Boolean {
        return AppHolder.foreground
    }

    /**
     * 获取当前正在展示的Activity
     */
    fun getTopActivity(): Activity? {
        return ActivityTracker.getTopActivity()
    }

    fun getApplication(): Application {
        return AppHolder.application
    }
}

/*
 * Tracks open activities and whether the app is in the foreground, as Application lifecycle
 * callbacks. Creation, resume and foreground starts move an activity to the tail of activityStack,
 * which is the top; destruction removes it. Start and stop counts flip isInBackground and notify
 * every BackgroundListener of the change.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.lifecycle2.BackgroundListener

import java.util.LinkedList

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    val activityStack = LinkedList<Activity>()
    private val listeners = mutableListOf<BackgroundListener>()

    /**
     * Keeps each activity only once, most recent last: an existing entry that is not already last
     * moves to the end, and a new one is appended.
     */
    fun saveActivity(activity: Activity) {
        val index = activityStack.indexOf(activity)
        if (index >= 0) { // entry exists
            if (activityStack.last != activity) { // move to top
                activityStack.remove(activity)
                activityStack.addLast(activity)
            }
            // do not update if that activity is on top
        } else { // add new activity
            activityStack.addLast(activity)
        }
    }

    /**
     * Counts starts not yet matched by a non-configuration stop; changeConfigCount goes negative
     * while an activity stops for a configuration change.
     */
    private var startedCount = 0
    private var changeConfigCount = 0
    var isInBackground = true
        private set

    fun notifyForegroundAppState(foreground: Boolean) {
        for (listener in listeners) {
            listener.onForegroundAppState(foreground)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        saveActivity(activity)
        if (isInBackground) {
            isInBackground = false
            notifyForegroundAppState(true)
        }
        for (listener in listeners) {
            listener.onActivityResumed(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        saveActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (!isInBackground) {
            saveActivity(activity)
        }
        // a restart after a configuration change is not counted as a new start
        if (changeConfigCount < 0) {
            ++changeConfigCount
        } else {
            ++startedCount
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.isChangingConfigurations) {
            --changeConfigCount
        } else {
            --startedCount
            // For example, with one started activity its stop takes the count from 1 to 0 and
            // reports background.
            if (startedCount <= 0) {
                isInBackground = true
                notifyForegroundAppState(false)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    fun getTopActivity():Activity? {
        return activityStack.lastOrNull()
    }

    fun removeListener(listener: BackgroundListener) {
        listeners.remove(listener)
    }

    fun addListener(listener: BackgroundListener) {
        listeners.add(listener)
    }
}

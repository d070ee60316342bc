package app.common

import android.app.Activity

/** What ActivityTracker tells its listeners: the app came to the foreground (true) or went to the background, and each resume. */
interface ActivityListener {
    fun onForegroundAppState(foreground: Boolean)
    fun onActivityResumed(activity: Activity) {}
}

/*
 * Besides foreground changes, listeners are also told about each resumed activity.
 */
package app.lifecycle2

import android.app.Activity

/**
 * 前后台切换监听
 */
interface BackgroundListener {
    /** [foreground] 为 true 表示切到前台 */
    fun onForegroundAppState(foreground: Boolean)

    fun onActivityResumed(activity: Activity)
}

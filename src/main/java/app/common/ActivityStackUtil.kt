/*
 * Tracks the app's activities through one shared ActivityTracker and exposes its state as static
 * calls: whether the app is in the foreground or background, which activity is on top, and a way
 * to finish every tracked activity. Listeners for foreground/background switches are registered on
 * the same tracker. All queries depend on initActivityTracking having registered the tracker for
 * lifecycle callbacks first.
 */
package app.common

import android.app.Activity
import android.app.Application
import app.lifecycle2.BackgroundListener
import java.util.LinkedList
import kotlin.jvm.JvmStatic

object ActivityStackUtil {

    /**
     * The single tracker behind every method here; it only gets lifecycle events once
     * initActivityTracking has registered it.
     */
    private val activityTracker = ActivityTracker()

    @JvmStatic
    fun initActivityTracking(application: Application) {
        application.registerActivityLifecycleCallbacks(activityTracker)
    }

    /**
     * 添加前后台切换监听器
     *
     * @param l 监听器
     */
    @JvmStatic
    fun addListener(l: BackgroundListener) {
        activityTracker.addListener(l)
    }

    /**
     * 是否处于后台
     *
     * @return true后台，false前台
     */
    @JvmStatic
    fun isInBackground(): Boolean {
        return activityTracker.isInBackground
    }

    /**
     * 是否处于前台
     *
     * @return true前台，false后台
     */
    @JvmStatic
    fun isInForeground(): Boolean {
        return !activityTracker.isInBackground
    }


    /**
     * 添加前后台切换监听器
     *
     * @param notifyNow    是否立即回调监听函数通知当前前后台状态
     * @param l            监听器
     */
    @JvmStatic
    fun addStateListener(notifyNow: Boolean, l: BackgroundListener) {
        // With notifyNow the listener is told the current state synchronously, before it is
        // registered, so it hears the present state ahead of any later switch.
        if (notifyNow) {
            l.onForegroundAppState(isInForeground())
        }
        activityTracker.addListener(l)
    }


    /**
     * 获取最前台的Activity
     *
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        return activityTracker.getTopActivity()
    }

    @JvmStatic
    fun finishAllActivities() {
        // This is the tracker's own list, not a copy, read directly.
        val activityStack: LinkedList<Activity> = activityTracker.activityStack
        // Walking from the last index down to 0 keeps the remaining indices in range if entries
        // are removed from the list while the loop runs.
        for (i in activityStack.indices.reversed()) {
            activityStack[i].finish()
        }
    }
}

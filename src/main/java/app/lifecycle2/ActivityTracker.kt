/*
 * Exposes one shared tracker through static calls for Java callers. register installs that tracker
 * as the application's activity lifecycle callback. The foreground/background queries, listeners,
 * top activity and bulk finish all read from this same instance, so register should be called
 * first.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import app.common.ActivityTracker as ActivityLifecycleTracker
import codec.StringDecoder
import kotlin.jvm.JvmStatic

/**
 * @description 页面引用/事件流追踪,监听页面生命周期实现.
 */
object ActivityTracker {

    @JvmField
    val tracker = ActivityLifecycleTracker()
    @JvmStatic
    fun getTopActivity(): Activity? = tracker.getTopActivity()
    /**注册以区分前后台*/
    @JvmStatic
    fun register(application: Application) = application.registerActivityLifecycleCallbacks(tracker)
    /**监听前后台切换*/
    @JvmStatic
    fun addListener(listener: BackgroundListener) = tracker.addListener(listener)
    /**摘除后台监听*/
    @JvmStatic
    fun removeListener(listener: BackgroundListener) = tracker.removeListener(listener)
    /**
     * Foreground is the negation of the tracker's background flag, so the two queries always
     * agree.
     */
    @JvmStatic
    fun isInForeground() = !tracker.isInBackground
    @JvmStatic
    fun isInBackground() = tracker.isInBackground
    /**倒序结束所有Activity*/
    @JvmStatic
    fun finishAllActivities(){
        LogUtils.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Walks the stack from its highest index down to zero, calling finish on each entry in
        // reverse order.
        for (i in tracker.activityStack.indices.reversed()) {
            val activity = tracker.activityStack[i]
            activity.finish()
        }
    }
}

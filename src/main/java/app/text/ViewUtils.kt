/*
 * Provides helpers for view visibility, hierarchy walks, rounded outlines and click throttling.
 * The throttled and haptic listener setters key each view by its hashCode and install a click
 * listener that calls a private dispatcher. The dispatcher compares the current time with the last
 * accepted time stored in the shared lastClickTimes map, and it runs the callback only once the
 * interval has passed. This singleton map is shared by every throttled view, and the shown code
 * only adds or overwrites its entries.
 */
package app.text

import android.app.Activity
import android.graphics.Outline
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi
import codec.StringDecoder

object ViewUtils {
    /**
     * Maps a view key to the time, in milliseconds, of that view's last accepted click; a missing
     * key reads as 0, so the first click passes.
     */
    val lastClickTimes = mutableMapOf<Int, Long>()
    const val CLICK_INTERVAL_MS = 500L

    // 通用防抖封装（带触觉反馈）
    private fun <T : View> dispatchHapticClick(
        viewId: Int,
        throttleInterval: Long,
        onClick: (T) -> Unit,
        sourceView: View,
        target: View
    ) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = lastClickTimes[viewId] ?: 0L

        // The second condition lets a click through when the clock has moved backwards, for
        // example from a last time of 10000 to a current time of 9000, so a time change cannot
        // block clicks.
        if (currentTime - lastClickTime >= throttleInterval ||
            currentTime < lastClickTime
        ) {
            @Suppress("UNCHECKED_CAST")
            onClick(target as T)
            // The time is recorded only for accepted clicks, so rejected taps do not extend the
            // wait.
            lastClickTimes[viewId] = currentTime

            // Vibration happens only for accepted clicks and only after the callback has run.
            val vibrator = sourceView.context.getSystemService(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) as Vibrator
            vibrator.vibrate(100)
        }
    }

    // 通用防抖封装
    private fun <T : View> dispatchThrottledClick(
        viewId: Int,
        throttleInterval: Long,
        onClick: (T) -> Unit,
        target: View
    ) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = lastClickTimes[viewId] ?: 0L

        // With an interval of 500, clicks at 1000 and 1400 fire only the first, and a click at
        // 1500 fires again because 1500 minus 1000 equals 500.
        if (currentTime - lastClickTime >= throttleInterval ||
            currentTime < lastClickTime
        ) {
            @Suppress("UNCHECKED_CAST")
            onClick(target as T)
            lastClickTimes[viewId] = currentTime
        }
    }

    /**
     * 获取视图的所有后代视图
     * @param view 根视图
     * @return 所有后代视图列表
     */
    fun getDescendantViews(view: View): List<View> {
        // The walk is depth-first pre-order: each child is added before its own descendants, the
        // root is excluded, and a non-ViewGroup yields an empty list.
        val views = mutableListOf<View>()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                views.add(child)
                views.addAll(getDescendantViews(child))
            }
        }
        return views
    }

    /**
     * 将视图设置为不可见
     * @param views 需要设置不可见的视图数组
     */
    fun setViewsInvisible(vararg views: View?) {
        // Null entries are skipped, so callers may pass optional views directly.
        views.forEach { it?.visibility = View.INVISIBLE }
    }

    /**
     * 将视图设置为可见
     * @param views 需要设置可见的视图数组
     */
    fun setViewsVisible(vararg views: View?) {
        views.forEach { it?.visibility = View.VISIBLE }
    }

    /**
     * 将视图设置为隐藏
     * @param views 需要设置隐藏的视图数组
     */
    fun setViewsGone(vararg views: View?) {
        views.forEach { it?.visibility = View.GONE }
    }

    /**
     * 设置防止快速点击事件监听器
     * @param view 目标视图
     * @param throttleInterval 点击间隔时间(毫秒)
     * @param onClick 点击回调
     */
    fun <T : View> setThrottledClickListener(
        view: T,
        throttleInterval: Long = CLICK_INTERVAL_MS,
        onClick: (view: T) -> Unit
    ) {
        // The key is computed once, when the listener is registered, so all clicks on this view
        // share one timestamp entry.
        val viewId = view.hashCode()
        view.setOnClickListener {
            dispatchThrottledClick(viewId, throttleInterval, onClick, it)
        }
    }

    /**
     * 设置带有触觉反馈的防抖点击事件监听器
     * @param view 目标视图
     * @param throttleInterval 点击间隔时间(毫秒)
     * @param onClick 点击回调
     */
    fun <T : View> setHapticClickListener(
        view: T,
        throttleInterval: Long = CLICK_INTERVAL_MS, // 使用常量
        onClick: (T) -> Unit
    ) {
        val viewId = view.hashCode()
        view.setOnClickListener {
            // The registered view supplies only the context for the vibrator, while the clicked
            // view passed in as it is what the callback receives.
            dispatchHapticClick(viewId, throttleInterval, onClick, view, it) // 传入 view
        }
    }

    /**
     * 批量设置防抖监听器
     * @param views 目标视图列表
     * @param onClick 点击回调
     */
    fun setThrottledListeners(views: List<View>, onClick: (view: View) -> Unit) {
        // Each view gets its own key, so throttling applies per view rather than across the whole
        // list.
        views.forEach { view ->
            setThrottledClickListener(view, CLICK_INTERVAL_MS) { v -> onClick(v) }
        }
    }

    /**
     * 批量设置防抖监听器
     * @param views 目标视图列表
     * @param onClick 点击回调
     */
    fun setThrottledListenersList(views: List<View>, onClick: (view: View) -> Unit) {
        views.forEach { view ->
            setThrottledClickListener(view, CLICK_INTERVAL_MS) { v -> onClick(v) }
        }
    }

    /**
     * 获取当前活动的根视图
     * @param activity 当前 Activity
     * @return 根视图
     */
    fun getContentView(activity: Activity): View {
        // Returns the first child of the content frame, which is the layout set by setContentView;
        // the !! throws if the content frame is not found.
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    }

    /**
     * 设置圆角矩形轮廓
     * @param view 目标视图
     * @param radius 圆角半径(像素)
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun setRoundedOutline(view: View, radius: Float) {
        // Clipping must be enabled for drawing to follow the outline, because the provider alone
        // only defines the shape.
        view.clipToOutline = true
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rectangle is built from the view's current size each time the outline is
                // requested, so it follows later size changes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }

    /**
     * 从父视图中移除当前视图
     * @param view 要移除的视图
     */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

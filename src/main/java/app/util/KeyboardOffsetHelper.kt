/*
 * Watches layout passes of a content view to detect the soft keyboard opening or closing, and
 * scrolls that view so an anchor view stays above the keyboard. attach stores the anchor and
 * registers the listener, and detach unregisters it and drops the anchor. onGlobalLayout flips
 * keyboardVisible only on a change, so each transition triggers one show or hide callback. offset
 * is shared between the callbacks: onKeyboardShown computes it, and onKeyboardHidden animates back
 * from it.
 */
package app.util

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import codec.StringDecoder

open class KeyboardOffsetHelper(val contentView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    open var anchorView: View? = null
    open var keyboardVisible = false
    open var offset = 0

    fun attach(view: View) {
        anchorView = view
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun detach() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        anchorView = null
    }

    override fun onGlobalLayout() {
        // 检测键盘是否弹出
        val visibleFrame = Rect()
        contentView.getWindowVisibleDisplayFrame(visibleFrame)
        // This is the part of the root view hidden below the visible frame; for example, a 2000 px
        // root with a visible frame of 0..1200 gives 800, which counts as the keyboard being
        // shown.
        val heightDiff = contentView.rootView.height - (visibleFrame.bottom - visibleFrame.top)
        // A difference of exactly 300 neither shows nor hides, because showing needs more than 300
        // and hiding needs less.
        val isKeyboardNowVisible = heightDiff > 300

        if (!keyboardVisible && isKeyboardNowVisible) {
            keyboardVisible = true
            onKeyboardShown(heightDiff)
        } else if (keyboardVisible && heightDiff < 300) {
            keyboardVisible = false
            onKeyboardHidden()
        }
    }

    open fun onKeyboardShown(keyboardHeight: Int) {

        val context = contentView.context
        val location = Rect()
        // When anchorView is null, location stays at zero, so the space below the anchor counts as
        // the whole device height.
        anchorView?.getGlobalVisibleRect(location)

        val deviceHeight = Resources.getSystem().displayMetrics.heightPixels
        val heightBelowAnchor = deviceHeight - location.bottom
        // Worked example: keyboard 800, device 2000, anchor bottom 1500 gives 500 below the
        // anchor. 800 - 500 = 300, and subtracting a 60 px status bar and a 0 px navigation bar
        // gives a 240 px scroll.
        offset = (keyboardHeight - heightBelowAnchor) - getStatusBarHeight(context) -
                getNavigationBarHeight(context)
        // When offset is zero or less, the anchor already clears the keyboard and no scroll is
        // started.
        if (offset > 0) {
            val anim = ValueAnimator.ofInt(0, offset)
            anim.duration = 200
            anim.addUpdateListener {
                val value = it.animatedValue as? Int ?: 0
                contentView.scrollTo(0, value)
            }
            anim.start()
        }
    }

    /**
     * Animates over 200 ms from the offset stored by the last onKeyboardShown back to scroll
     * position 0.
     */
    open fun onKeyboardHidden() {
        val anim = ValueAnimator.ofInt(offset, 0)
        anim.duration = 200
        anim.addUpdateListener {
            val value = it.animatedValue as? Int ?: 0
            contentView.scrollTo(0, value)
        }
        anim.start()
    }

    fun getNavigationBarHeight(context: Context): Int {
        val realHeight = Resources.getSystem().displayMetrics.heightPixels
        val windowManager =
            context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        // The real display height minus the metrics height is taken as the navigation bar height,
        // and a negative result is clamped to 0.
        val delta = point.y - realHeight
        return if (delta < 0) 0 else delta
    }

    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId =
            context.resources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        // getIdentifier returns 0 when no resource matches, which leaves the height at 0.
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }


}

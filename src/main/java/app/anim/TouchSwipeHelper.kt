/*
 * Makes a view draggable sideways by touch within given left and right limits. enableSwipe keeps
 * per-view gesture state in Ref holders captured by the touch listener, and handleTouch reads and
 * updates them across the down, move and up events of each gesture. On release onSwipeRelease
 * either snaps the view to a limit or back to 0, or treats a short touch that left the view
 * unmoved as a click. A new touch cancels any running snap animation.
 */
package app.anim

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import codec.StringDecoder
import kotlin.jvm.internal.Ref
import kotlin.math.abs

object TouchSwipeHelper {

    /**
     * @return 当前状态, 是否消耗事件
     */
    private fun handleTouch(
        view: View,
        hasMoved: Ref.BooleanRef,
        currentAnimator: Ref.ObjectRef<ObjectAnimator?>,
        downTime: Ref.LongRef,
        downX: Ref.FloatRef,
        downY: Ref.FloatRef,
        startTX: Ref.FloatRef,
        startTY: Ref.FloatRef,
        touchSlop: Int,
        maxLeftOffset: Float,
        maxRightOffset: Float,
        v: View,
        event: MotionEvent
    ): Boolean {
        // Always returns true, so the listener consumes every event and the view keeps the whole
        // gesture.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Blocks parent interception until a move shows whether the gesture is horizontal.
                view.parent.requestDisallowInterceptTouchEvent(true)
                hasMoved.element = false
                currentAnimator.element?.cancel()
                downTime.element = System.currentTimeMillis()
                downX.element = event.rawX
                downY.element = event.rawY
                startTX.element = view.translationX
                startTY.element = view.translationY
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves within the tap timeout after the down are ignored, so a quick tap never
                // drags.
                if (System.currentTimeMillis() - downTime.element <= ViewConfiguration.getTapTimeout()) {
                    return true
                }
                val dx = event.rawX - downX.element
                val dy = event.rawY - downY.element
                // Once a horizontal drag starts (|dx| >= |dy| and past the slop) it stays on for
                // the rest of the gesture; until then the parent may intercept, which lets
                // vertical moves go to it.
                if (hasMoved.element || (abs(dx) >= abs(dy) && abs(dx) > touchSlop)) {
                    hasMoved.element = true
                }
                view.parent.requestDisallowInterceptTouchEvent(hasMoved.element)
                if (hasMoved.element) {
                    // Example: startTX 20, dx -150 and maxLeftOffset 100 give -130, clamped to
                    // -100.
                    val newX = (startTX.element + dx).coerceIn(-maxLeftOffset, maxRightOffset)
                    view.translationX = newX
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
                onSwipeRelease(currentAnimator, downTime, view, maxLeftOffset, maxRightOffset)
            }
        }
        return true
    }

    /**
     * 封装普通的触发可横向左右滑动的view
     *
     * @param maxLeftOffset  view可以向左滑动的最大值
     * @param maxRightOffset view可以向右滑动的最大值
     */
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun View.enableSwipe(maxLeftOffset: Float, maxRightOffset: Float) {
        // Offsets are distances from 0, so negative values throw.
        if (maxLeftOffset < 0 || maxRightOffset < 0) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // One set of holders per call, shared by every event of this listener; calling again
        // replaces the listener with fresh state.
        val downTime = Ref.LongRef()
        val downX = Ref.FloatRef()
        val downY = Ref.FloatRef()
        val startTX = Ref.FloatRef()
        val startTY = Ref.FloatRef()
        val currentAnimator = Ref.ObjectRef<ObjectAnimator?>()
        val hasMoved = Ref.BooleanRef()

        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        setOnTouchListener { v, event ->
            handleTouch(
                this@enableSwipe, hasMoved, currentAnimator, downTime, downX, downY, startTX, startTY,
                touchSlop, maxLeftOffset, maxRightOffset, v, event
            )
        }
    }

    private fun onSwipeRelease(
        currentAnimator: Ref.ObjectRef<ObjectAnimator?>,
        downTime: Ref.LongRef,
        view: View,
        maxLeftOffset: Float,
        maxRightOffset: Float,
    ) {
        val currTX = view.translationX
        // 释放时吸附到边缘或回到原位
        if (currTX != 0f) {
            val endTX = if (currTX > 0) {
                // Snaps to whichever end is nearer, split at half the limit. With maxRightOffset
                // 200, 99 returns to 0 and 100 goes to 200; with maxLeftOffset 200, -101 goes to
                // -200 and -100 returns to 0.
                if (currTX < (maxRightOffset / 2)) 0f else maxRightOffset
            } else {
                if (currTX < (-maxLeftOffset / 2)) -maxLeftOffset else 0f
            }
            // Kept in the shared holder so the next ACTION_DOWN can cancel it.
            currentAnimator.element = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currTX, endTX)
            currentAnimator.element?.start()
        } else if (System.currentTimeMillis() - downTime.element < ViewConfiguration.getTapTimeout()) {
            view.performClick()
        }
    }
}

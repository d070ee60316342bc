/*
 * Shows a stream of comment views that enter from the container's width and move off to the left,
 * one new view every commentDiff milliseconds, using views taken from a ViewProvider. start resets
 * the container and schedules a main-looper message. Each message shows the view for the current
 * cycle index and then schedules the next message, so the loop keeps running until clearComments
 * removes its messages. Running animators are tracked in a map keyed by view hash code. They are
 * paused and resumed together with the visibility of the window.
 */
package com.obrato.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import codec.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class CommentContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    interface ViewProvider {
        fun getView(position: Int): View
    }

    private var viewProvider: ViewProvider? = null
    var commentDiff: Long = 1000
    var commentDuration: Long = 3000
    private var cycleIndex = 0

    var mTopMargin = -1
    private var paused = false

    private val animators = ConcurrentHashMap<Int, ObjectAnimator>()
    private val messageWhat = 1001
    /**
     * The cycle index still advances while the container is paused, because showComment returns
     * early but the message is rescheduled anyway.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            showComment(cycleIndex) // 显示评论
            // Wraps to 0 instead of overflowing, so the provider never receives a negative
            // position.
            if (cycleIndex == Int.MAX_VALUE) {
                cycleIndex = 0
            } else {
                cycleIndex++
            }
            sendEmptyMessageDelayed(messageWhat, commentDiff) // 继续发送延迟消息
        }
    }

    /**
     * Sets paused so that nothing new is shown. The loop stays stopped until start schedules a new
     * message.
     */
    fun clearComments() {
        handler.removeCallbacksAndMessages(null)
        paused = true
        animators.forEach { (k, v) -> v.cancel() }
        removeAllViews()
        animators.clear()
    }

    fun pauseComments() {
        paused = true
        animators.forEach { (id, animator) ->
            animator.pause()
        }
    }

    /**
     * Resuming also lets the still-scheduled handler loop add new views again.
     */
    fun resumeComments() {
        paused = false
        animators.forEach { (id, animator) ->
            animator.resume()
        }
    }

    private fun showComment(position: Int) {
        if (paused) return // 如果被暂停，直接返回
        val commentView = viewProvider?.getView(position)
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // An UNSPECIFIED spec with no size limit lets the view report its natural size, which sets
        // both the vertical range and the distance it travels.
        commentView.measure(
            MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.UNSPECIFIED)
        )
        val width = commentView.measuredWidth
        val height = commentView.measuredHeight

        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // A top margin of 0 or below means a random position.
        if (mTopMargin > 0) {
            layoutParams.topMargin = mTopMargin
        } else {
            // For a container 300 px high and a view 40 px high, this gives a margin from 0 to
            // 259. If the view is taller than the container, the bound is clamped to 1, so the
            // margin is 0.
            layoutParams.topMargin = Random.nextInt(0, (this.height - height).coerceAtLeast(1))
        }
        addView(commentView, layoutParams)

        val translationX = ObjectAnimator.ofFloat(
            commentView,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this.width.toFloat(),
            -width.toFloat()
        )
        translationX.duration = commentDuration
        translationX.interpolator = LinearInterpolator()
        translationX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // The view is removed only here, so each finished view is dropped from both the layout
            // and the map.
            override fun onAnimationEnd(animation: Animator) {
                removeView(commentView)
                animators.remove(commentView.hashCode()) // 从集合中移除已完成的动画
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        translationX.start()
        animators[commentView.hashCode()] = translationX // 将新的动画添加到集合中
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            resumeComments() // 当视图再次可见时恢复动画
        } else {
            pauseComments() // 当视图不可见时暂停动画
        }
    }

    fun start(
        viewProvider: ViewProvider,
        commentDiff: Long = 2000,
        commentDuration: Long = 5000,
        topMargin: Int = -1
    ) {
        clearComments()
        this.viewProvider = viewProvider
        this.commentDiff = commentDiff
        this.commentDuration = commentDuration
        paused = false
        cycleIndex = 0
        mTopMargin = topMargin
        // clearComments set paused to true, and the line above clears it again. The first comment
        // appears only after one commentDiff delay.
        handler.sendEmptyMessageDelayed(messageWhat, commentDiff)
    }
}

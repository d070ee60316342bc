/*
 * A linear, endlessly repeating ValueAnimator runs from 0 to the comment count over count times
 * STEP_MS, so it advances one index per step; callers stop it through the returned Animator.
 */
package ads

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.TextView

/** The comments line of the withdraw page: shows the comments one after another, each for [STEP_MS], round and round. */
object CommentScroller {
    const val STEP_MS = 3000L

    fun startCommentAnimator(textView: TextView, comments: List<String>): Animator =
        ValueAnimator.ofInt(0, comments.size).apply {
            duration = STEP_MS * comments.size
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                // Example: 3 comments run for 9000 ms and the value is 1 at 4500 ms; the final
                // value 3 is clamped to index 2.
                val index = (it.animatedValue as Int).coerceAtMost(comments.size - 1)
                if (textView.text != comments[index]) textView.text = comments[index]
            }
            start()
        }
}

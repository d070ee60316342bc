/*
 * Holds exactly one child and keeps it drifting in an endless loop. Each animateToEdge run moves
 * the child over 3 s to the side edge opposite its current half and to a random height, then posts
 * itself again when it ends. All bounds come from the child's layout left and top and this
 * layout's size, so the loop needs a finished layout with one child. computeScroll separately
 * copies any running scroller position into the child's translation.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Scroller
import codec.StringDecoder
import kotlin.random.Random

/**
 * 左右滑动单子view，以及不确定变换位置
 */
@SuppressLint("ClickableViewAccessibility")
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Set on every layout pass and null before the first one, so animateToEdge called before
     * layout throws inside getTargetView.
     */
    var childView: View? = null
    val scroller = Scroller(context)

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            getTargetView().translationX = scroller.currX.toFloat()
            getTargetView().translationY = scroller.currY.toFloat()
            postInvalidate()
        }
    }

    fun animateToEdge() {
        val startX = getTargetView().translationX
        // Compares the child's current center x with this layout's center. A child centered at 300
        // in a 1080-wide layout goes right since 300 < 540, and a child exactly at the center goes
        // left.
        val endX = if (getTargetView().left + startX + (getTargetView().width / 2) < (width / 2)) {
            getTranslationXRight()
        } else {
            getTranslationXLeft()
        }

        val startY = getTargetView().translationY
        // A random translation between the top and bottom limits, so the child always ends fully
        // inside vertically.
        val endY = Random.nextFloat() * (getTranslationYBottom() - getTranslationYTop()) + getTranslationYTop()

        val animX = ObjectAnimator.ofFloat(getTargetView(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), startX, endX)
        val animY = ObjectAnimator.ofFloat(getTargetView(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), startY, endY)

        val animatorSet = AnimatorSet()
        animatorSet.duration = 3000L
        animatorSet.playTogether(animX, animY)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Posting restarts the loop on a later message rather than inside the end callback;
            // this runs after every finished run, so the loop has no stop condition here.
            override fun onAnimationEnd(animation: Animator) {
                post {
                    animateToEdge()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Any child count other than one throws on every layout pass.
        if (childCount == 1) {
            childView = getChildAt(0)
            return
        }

        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun getTargetView() = childView!!
    /**
     * Translations that put the child flush with an edge: with left 100, width 200 in a 1080-wide
     * layout, left gives -100 and right gives 780.
     */
    private fun getTranslationXLeft() = 0f + -getTargetView().left
    private fun getTranslationXRight() = 0f + (width - getTargetView().width - getTargetView().left)
    private fun getTranslationYTop() = 0f + -getTargetView().top
    private fun getTranslationYBottom() = 0f + (height - getTargetView().height - getTargetView().top)
}

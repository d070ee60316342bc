/*
 * Lets the user drag this layout's single child inside it and, on release, slides the child to the
 * nearer side edge. Touches on the child go through onTouch. A press records the start point and
 * stops any running slide, and moves shift the child's translation within clamped bounds. A
 * release either clicks the child or starts the Scroller. computeScroll then copies the Scroller's
 * position into the translation frame by frame. Only the translation changes, so the child's
 * layout position stays fixed and the bounds are measured from it.
 */
package app.anim

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Scroller
import codec.StringDecoder

@SuppressLint("ClickableViewAccessibility")
class DraggableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * This is set in onLayout, so reading it through getTargetView before the first layout throws.
     */
    private var targetView: View? = null
    private val scroller = Scroller(context)
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var downTime = 0L

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Exactly one child is required, and zero or several children make layout throw.
        if (childCount != 1) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        targetView = getChildAt(0)
        getTargetView().setOnTouchListener { view, event ->
            onTouch(view, event)
            true
        }
    }

    private fun getTargetView() = targetView!!

    /**
     * This is the translation that puts the child's left edge at this layout's left edge, for
     * example -40 for a child laid out at left 40.
     */
    private fun getTranslationXLeft(): Float {
        return (0 - getTargetView().left).toFloat()
    }

    /**
     * This is the translation that puts the child's right edge at this layout's right edge: width
     * 1080, child width 200 and left 40 give 840.
     */
    private fun getTranslationXRight(): Float {
        return (width - getTargetView().width - getTargetView().left).toFloat()
    }

    // Keeps the child horizontally inside this layout.
    private fun clampTranslationX(translationX: Float): Float {
        return translationX
            .coerceAtLeast(getTranslationXLeft())
            .coerceAtMost(getTranslationXRight())
    }

    // Keeps the child vertically inside this layout.
    private fun clampTranslationY(translationY: Float): Float {
        return translationY
            .coerceAtLeast((0 - getTargetView().top).toFloat())
            .coerceAtMost((height - getTargetView().height - getTargetView().top).toFloat())
    }

    private fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                lastRawX = event.rawX
                lastRawY = event.rawY
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Raw screen coordinates are used because event.x and event.y are relative to the
                // child, which moves with each step.
                val deltaX = event.rawX - lastRawX
                val deltaY = event.rawY - lastRawY

                val newTranslationX = getTargetView().translationX + deltaX
                val newTranslationY = getTargetView().translationY + deltaY

                getTargetView().translationX = clampTranslationX(newTranslationX)
                getTargetView().translationY = clampTranslationY(newTranslationY)

                lastRawX = event.rawX
                lastRawY = event.rawY
            }

            MotionEvent.ACTION_UP -> {
                // A release within 100 ms of the press counts as a click.
                val click = System.currentTimeMillis() - downTime < 100
                if (click) {
                    getTargetView().performClick()
                } else {
                    snapToEdge()
                }
                return true
            }
        }
        return true
    }

    override fun computeScroll() {
        super.computeScroll()
        // While the slide runs, each draw pulls the next position, and postInvalidate asks for
        // another frame until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            getTargetView().translationX = scroller.currX.toFloat()
            getTargetView().translationY = scroller.currY.toFloat()
            postInvalidate()
        }
    }

    // Animates the child to the nearer of the left and right edges.
    private fun snapToEdge() {
        val initialX = getTargetView().translationX.toInt()
        val initialY = getTargetView().translationY.toInt()

        // Compares the child's centre with the layout's centre. With width 1080, child width 200,
        // left 40 and translation 300, the centre is 100 + 300 + 40 = 440, which is less than 540,
        // so the child goes left to -40.
        val targetX = if ((getTargetView().width / 2 + initialX) + getTargetView().left < width / 2) {
            getTranslationXLeft()
        } else {
            getTranslationXRight()
        }

        val dx = (targetX - getTargetView().translationX).toInt()

        // Only x moves (dy is 0), over 1000 ms; in the example above, dx = -40 - 300 = -340.
        scroller.startScroll(initialX, initialY, dx, 0, 1000)
        postInvalidate()
    }
}

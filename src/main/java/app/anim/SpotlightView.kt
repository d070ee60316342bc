/*
 * Draws a dimming layer over its whole area with holes cut out for highlighted areas, and turns
 * taps inside those holes into callbacks. Highlights are either fixed rounded rectangles or live
 * views whose current pixels shape the hole; the builder methods add or clear them and request a
 * redraw. onDraw fills the dim colour on an offscreen layer and then lets each highlight erase its
 * shape from it. Touches are offered to the highlights in the order they were added, and the view
 * consumes every touch whatever the outcome.
 */
package app.anim

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap

class SpotlightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * ARGB with alpha 0xaa, a partly transparent black.
     */
    private val defaultColor = 0xaa000000.toInt()
    /**
     * Shared by the background and the highlights; each sets the mode and colour it needs before
     * drawing.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var color: Int = defaultColor
    private val highlights = mutableListOf<Highlight>()

    /**
     * Returns this so calls can be chained; postInvalidate lets this be called off the UI thread.
     */
    fun addRectHighlight(rect: RectF, radius: Float, onClick: (() -> Unit)? = null): SpotlightView {
        highlights.add(RectHighlight(rect, radius, onClick))
        postInvalidate()
        return this
    }

    fun addViewHighlight(view: View, onClick: (() -> Unit)? = null): SpotlightView {
        highlights.add(ViewHighlight(view, onClick))
        postInvalidate()
        return this
    }

    fun clearHighlights(): SpotlightView {
        highlights.clear()
        postInvalidate()
        return this
    }

    private fun fillBackground(canvas: Canvas) {
        // drawHighlights leaves DST_OUT on the shared paint; clearing it here makes the next frame
        // fill the dim colour instead of erasing.
        paint.xfermode = null
        paint.color = color
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    private fun drawHighlights(canvas: Canvas) {
        paint.color = Color.WHITE
        // DST_OUT keeps the destination only where the source is transparent, so each opaque pixel
        // a highlight draws erases the dim fill beneath it; white only supplies full alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        highlights.forEach { highlight ->
            highlight.draw(canvas, paint)
        }
        // View highlights track their view's on-screen position, so keep redrawing
        if (highlights.any { it is ViewHighlight }) {
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The offscreen layer confines the erasing to the dim fill; without it DST_OUT would clear
        // whatever the window had drawn beneath this view. restoreToCount composites the result
        // back.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        fillBackground(canvas)
        drawHighlights(canvas)
        canvas.restoreToCount(count)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // The first highlight that handles the event ends the loop, so where highlights overlap
        // the earlier-added one gets the event.
        for (highlight in highlights) {
            if (highlight.handleTouch(event, touchSlop)) {
                break
            }
        }
        // Returning true in every case keeps all touches, including those outside any highlight,
        // from reaching the views beneath the overlay.
        return true
    }
    /**
     * Keeps press state per highlight between the DOWN and UP of a gesture; hit-testing uses raw
     * screen coordinates.
     */
    abstract class Highlight(val onClick: (() -> Unit)?) {
        private var downTime = 0L
        private var downX = 0f
        private var downY = 0f
        private var pressed = false
        abstract fun draw(canvas: Canvas, paint: Paint)
        abstract fun contains(x: Float, y: Float): Boolean
        fun handleTouch(event: MotionEvent?, touchSlop: Int): Boolean {
            event ?: return false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press outside returns false so a later highlight can claim it.
                    pressed = contains(event.rawX, event.rawY)
                    if (!pressed) {
                        return false
                    }
                    downTime = System.currentTimeMillis()
                    downX = event.rawX
                    downY = event.rawY
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val wasPressed = pressed
                    pressed = false
                    // a tap is a press on this highlight that ends here; a cancelled gesture is none
                    if (wasPressed && event.action == MotionEvent.ACTION_UP &&
                        (Math.abs(event.rawX - downX) < touchSlop) &&
                        (Math.abs(event.rawY - downY) < touchSlop)
                    ) {
                        // With a touch slop of 16, a press at (100, 100) released at (110, 105)
                        // counts as a tap, while a release at (120, 100) does not.
                        onClick?.invoke()
                    } else {
                        return false
                    }
                }

                else -> {
                    // Moves and every other action are not handled here, so the loop in
                    // onTouchEvent offers them to the next highlight.
                    return false
                }
            }
            return true
        }
    }

    private class RectHighlight(val rect: RectF, val radius: Float, onClick: (() -> Unit)? = null) :
        Highlight(onClick) {
        override fun draw(canvas: Canvas, paint: Paint) {
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(rect, radius, radius, paint)
        }

        /**
         * Tested in screen coordinates, since handleTouch passes raw positions.
         */
        override fun contains(x: Float, y: Float): Boolean = rect.contains(x, y)
    }

    private class ViewHighlight(val view: View, onClick: (() -> Unit)? = null) : Highlight(onClick) {
        private val location = IntArray(2)
        /**
         * Reads the view's position on every call, so a moving view is hit-tested where it is now;
         * the edges count as inside.
         */
        override fun contains(x: Float, y: Float): Boolean {
            view.getLocationOnScreen(location)
            val left = location[0].toFloat()
            val top = location[1].toFloat()
            return x >= left && x <= (left + view.width) && y >= top && y <= (top + view.height)
        }

        override fun draw(canvas: Canvas, paint: Paint) {
            view.getLocationOnScreen(location)
            val locationX = location[0].toFloat()
            val locationY = location[1].toFloat()
            // drawToBitmap throws for a view not yet laid out, so such a view, or one with zero
            // size, leaves no hole this frame.
            if (ViewCompat.isLaidOut(view) && view.width > 0 && view.height > 0) {
                // The hole takes the shape of the view's opaque pixels, placed at the view's
                // screen coordinates on this canvas.
                canvas.drawBitmap(view.drawToBitmap(),locationX,locationY, paint)
            }
        }

    }
}

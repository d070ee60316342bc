/*
 * Draws a drawable resource inline in text as a span. getSize and draw both go through
 * loadDrawable, which falls back to getDrawable and sizes the drawable to 25 dp square. getSize
 * reshapes the line's font metrics to fit the drawable, and draw translates the canvas to place it
 * vertically.
 */
package app.emoji

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

import androidx.appcompat.content.res.AppCompatResources

import java.lang.ref.WeakReference

import kotlin.math.roundToInt

class EmojiSpan(val context: Context, val resId: Int) : DynamicDrawableSpan(ALIGN_BASELINE) {

    /**
     * The weak reference lets the drawable be collected and then rebuilt on the next call.
     */
    private var drawableRef: WeakReference<Drawable>? = null

    fun loadDrawable(): Drawable? {
        val cachedDrawable = drawableRef?.get()
        if (cachedDrawable != null) {
            return cachedDrawable
        }
        val newDrawable = getDrawable()
        if (newDrawable != null) {
            drawableRef = WeakReference(newDrawable)
        }
        return newDrawable
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = loadDrawable() ?: return 0
        val rect = drawable.bounds
        // Adjust line metrics so the drawable fits around the font's height
        fm?.let {
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.bottom - pfm.top
            val drHeight = rect.bottom - rect.top
            // Example: font height 40 and drawable height 50 give centerY 10, top 15 and bottom
            // 35, so ascent -35 and descent 15 span 50 pixels.
            val centerY = fontHeight / 4
            val halfDrHeight = drHeight / 2
            val top = halfDrHeight - centerY
            val bottom = halfDrHeight + centerY
            it.ascent = -bottom
            it.descent = top
            it.top = -bottom
            it.bottom = top
        }
        // The width is the right bound set in getDrawable.
        return rect.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = loadDrawable() ?: return
        canvas.save()
        val bottomOffset = (bottom - drawable.bounds.bottom).toFloat()
        // The constructor passes ALIGN_BASELINE, so this branch runs; with top 0, bottom 60 and
        // bounds bottom 50, transY is 5.
        val transY = if (mVerticalAlignment == ALIGN_BASELINE) {
            val textCenterY = ((bottom - top - drawable.bounds.bottom) / 2 + top).toFloat()
            textCenterY
        } else {
            bottomOffset
        }
        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable? {
        val drawable: Drawable? = AppCompatResources.getDrawable(context, resId)
        // At density 2.0, 25.toPx is 50 pixels.
        drawable?.setBounds(0, 0, 25.toPx, 25.toPx)
        return drawable
    }

    /**
     * Uses the system display density, not the context's resources.
     */
    val Int.toPx: Int get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
}

/*
 * Draws a filled tag shape whose right edge is straight and whose left end is a rounded point, in
 * the fillColor attribute, which is transparent by default. The path is rebuilt from the current
 * width and height on every layout and size change, and onDraw paints it.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads
import kotlin.math.sin

class ArrowTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val arrowPath = Path()

    init {
        // Only the fill colour is read, and the typed array is recycled once it has been read.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ArrowTagView,
            defStyleAttr,
            0
        ).also {
            paint.style = Paint.Style.FILL
            paint.color = it.getColor(
                R.styleable.ArrowTagView_fillColor,
                Color.TRANSPARENT
            )
            it.recycle()
        }
    }

    fun buildPath() {
        // Tip radius: a quarter of the width, truncated, so a width of 100 gives 25.
        val sub = (width / 4f).toInt()
        arrowPath.reset()
        with(arrowPath) {
            moveTo(
                width.toFloat(),
                0f
            )
            lineTo(
                width.toFloat(),
                height.toFloat()
            )
            // Lower end of the tip arc, at 135° on the circle of radius sub centred at (sub,
            // height/2): with sub 25 and height 40 this is (7.32, 37.68). The tip stays inside the
            // view only while sub·sin45° is at most height/2.
            lineTo(
                (sub * (1.0 - Math.cos(Math.PI / 4.0))).toFloat(),
                height / 2.0f + (sub * sin(Math.PI / 4.0)).toFloat()
            )
            // Sweeps 90° clockwise from 135° to 225°, through the leftmost point (0, height/2),
            // and ends at the upper point; false joins the arc to the preceding line.
            arcTo(
                0f,
                height / 2.0f - sub,
                sub * 2.0f,
                height / 2.0f + sub,
                90f + 45f,
                90f,
                false
            )
            // This is already the arc's end point, (7.32, 2.32) in the example, so it adds no
            // visible segment.
            lineTo(
                (sub * (1.0 - Math.cos(Math.PI / 4.0))).toFloat(),
                height / 2.0f - (sub * sin(Math.PI / 4.0)).toFloat()
            )
            // Closing returns to the top-right corner, which forms the top edge.
            close()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(
            arrowPath,
            paint
        )
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(
            changed,
            left,
            top,
            right,
            bottom
        )
        // Rebuilt here and in onSizeChanged so the path always matches the current size.
        buildPath()
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(
            w,
            h,
            oldw,
            oldh
        )
        buildPath()
    }
}

/*
 * Draws a gauge as two stroked arcs that share one start angle: a full-length track and, over it,
 * a progress arc whose sweep setProgress sets. Colors are read from XML attributes once, at
 * construction. The view measures itself as a square from the width spec. onSizeChanged then fits
 * the arc's bounding rectangle to that size before onDraw uses it.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads

class ArcProgressView @JvmOverloads constructor(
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

    private val strokeWidth = 24f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var trackColor = 0x66ffffff
    private var progressColor = Color.WHITE
    private val arcRect = RectF()
    /**
     * Total sweep of 220 degrees; with a start of 160 degrees the arc runs clockwise from 160 over
     * the top to 20, leaving a 140-degree gap centred at the bottom.
     */
    private val sweepAngle = 180f * 220f / 180f
    private val startAngle = 180f + (180f - sweepAngle) / 2f
    private var progress = 0f

    /**
     * Runs after the property initializers above, so the defaults passed to getColor are already
     * set.
     */
    init {
        readAttributes(attrs, context, defStyleAttr)
    }

    /**
     * Colors are read only when attrs is non-null; otherwise the current ones stay.
     */
    fun readAttributes(attrs: AttributeSet?, context: Context, defStyleAttr: Int) {
        attrs?.run {
            context.obtainStyledAttributes(attrs, R.styleable.ArcProgressView, defStyleAttr, -1).run {
                trackColor = getColor(
                    R.styleable.ArcProgressView_trackColor,
                    trackColor
                )
                progressColor = getColor(
                    R.styleable.ArcProgressView_progressColor,
                    progressColor
                )
                recycle()
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (null == canvas) {
            return
        }
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        drawArc(
            canvas,
            trackColor,
            sweepAngle
        )
        drawArc(
            canvas,
            progressColor,
            progress
        )
    }

    fun drawArc(
        canvas: Canvas,
        color: Int,
        sweepAngle: Float
    ) {
        paint.color = color
        canvas.drawArc(
            arcRect,
            startAngle,
            sweepAngle,
            false,
            paint
        )
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(
            widthMeasureSpec,
            heightMeasureSpec
        )
        // Both sides take the width spec's size, so the height constraint is ignored and the view
        // is square.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(widthMeasureSpec)
        )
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
        // Insetting by half the stroke keeps the rounded stroke inside the view's bounds.
        val halfStrokeWidth = strokeWidth / 2
        arcRect.set(halfStrokeWidth, halfStrokeWidth, width - halfStrokeWidth, height - halfStrokeWidth)
    }

    fun setProgress(progress: Int) {
        var progress = progress
        if (progress < 0) {
            progress = 0
        } else if (progress > 100) {
            progress = 100
        }
        // Converts percent to degrees; for example, 50 gives 0.5 × 220 = 110. postInvalidate
        // allows calls off the UI thread.
        this.progress = progress / 100f * sweepAngle
        postInvalidate()
    }
}

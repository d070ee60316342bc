/*
 * Draws a circular progress ring: a filled background disc with an arc stroked on top, starting at
 * the top and sweeping clockwise. Progress is stored as a sweep angle in degrees. It can be set
 * from a percentage or from an optionally animated fraction, and each change schedules a redraw.
 * The view is square and sized from its width, and the arc bounds are recomputed whenever the size
 * changes.
 */
package com.obrato.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private val strokeWidth = dpToPx(4).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var bgColor = -0xD0D0D0
    private var progressColor = -0x2900
    private val arcBounds = RectF()
    /**
     * Sweep angle in degrees, from 0 to 360, not a percentage.
     */
    private var progress = 0f
    private val fullSweep = 360f
    private val startAngle = 270f

    fun setProgress(progress: Float) {
        // Percent input: 25 becomes 25 / 100 * 360 = 90 degrees, and values outside 0..100 are
        // clamped first.
        this.progress = progress.coerceIn(0f, 100f) / 100 * fullSweep
        postInvalidate()
    }

    fun setBgColor(bgColor: Int) {
        this.bgColor = bgColor
    }

    fun setProgressColor(progressColor: Int) {
        this.progressColor = progressColor
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val halfStroke = strokeWidth / 2
        // Insetting by half the stroke keeps the stroke inside the view; with an 8 px stroke the
        // bounds run from 4 to the size minus 4.
        arcBounds.set(halfStroke, halfStroke, width - halfStroke, height - halfStroke)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Square view: height follows width
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        drawBackgroundCircle(canvas)
        paint.style = Paint.Style.STROKE
        drawProgressArc(canvas, progressColor, progress)
    }

    fun setProgressAnimated(targetProgress: Float, animated: Boolean) {
        // Unlike setProgress this takes a fraction, so 0.5 gives 180 degrees.
        val fraction = targetProgress.coerceIn(0f, 1f)
        if (animated) {
            // Starts from the current sweep, so the animation continues from whatever is shown.
            ValueAnimator.ofFloat(progress, fraction * fullSweep)
                .apply { addUpdateListener { updateProgressFromAnimator() } }
                .run { start() }
        } else {
            progress = fraction * fullSweep
            postInvalidate()
        }
    }

    fun drawBackgroundCircle(canvas: Canvas) {
        paint.color = bgColor
        canvas.drawOval(arcBounds, paint)
    }

    fun drawProgressArc(canvas: Canvas, color: Int, sweep: Float) {
        paint.color = color
        canvas.drawArc(arcBounds, startAngle, sweep, false, paint)
    }

    fun dpToPx(value: Int): Int {
        // Truncates, so 4 dp at density 2.75 gives 11 px.
        return (value * context.resources.displayMetrics.density).toInt()
    }

    private fun ValueAnimator.updateProgressFromAnimator() {
        progress = animatedValue as Float
        postInvalidate()
    }
}

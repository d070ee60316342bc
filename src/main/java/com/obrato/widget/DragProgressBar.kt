/*
 * A pill-shaped bar whose fill length follows an integer progress, which drag steps keep within
 * 0..100 and setProgress sets directly. Touch moves feed moveProgress, which turns each move's
 * pixel delta into a step of at most two. Both paths go through updateProgress, which converts
 * progress to a pixel length along the active axis and redraws. onSizeChanged sets the end-cap
 * radius to half the bar's thickness. onDraw uses that radius to fill either a rounded rectangle
 * or, for short fills, only the covered part of the end circle.
 */
package com.obrato.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads
import kotlin.math.acos
import kotlin.math.sqrt

class DragProgressBar
@JvmOverloads
constructor(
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

    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    // Any value other than LinearLayout.HORIZONTAL is drawn and dragged as vertical.
    var orientation = LinearLayout.HORIZONTAL
        set(value) {
            field = value
            invalidate()
        }
    private var progress = 0
    // Fill length in pixels along the active axis, derived from progress in updateProgress and
    // onSizeChanged.
    private var progressLength = 0f
    var progressColor = Color.parseColor("#FFFFC690")
        set(value) {
            field = value
            invalidate()
        }
    var progressBackgroundColor = Color.parseColor("#66000000")
        set(value) {
            field = value
            invalidate()
        }
    // Half the bar's thickness, so the background's ends are full semicircles; it is zero until
    // the first onSizeChanged.
    private var cornerRadius = 0f
    private val backgroundRect = RectF()
    private val progressRect = RectF()
    private val arcRect = RectF()
    private val progressPath = Path()
    var enable = true
    private var lastX = 0f
    private var lastY = 0f
    // Called with isUser true after a drag step and false after setProgress.
    private var onProgressChangeListener: ((progress: Int, isUser: Boolean) -> Unit)? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DragProgressBar,
            defStyleAttr,
            0
        ).also {
            progressBackgroundColor = it.getColor(
                R.styleable.DragProgressBar_progressBackgroundColor,
                progressBackgroundColor
            )
            progressColor = it.getColor(
                R.styleable.DragProgressBar_progressColor,
                progressColor
            )
            orientation = it.getInt(R.styleable.DragProgressBar_orientation, LinearLayout.HORIZONTAL)
            enable = it.getBoolean(R.styleable.DragProgressBar_enable, true)
            it.recycle()
        }
        paint.style = Paint.Style.FILL
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When disabled, events are still consumed but progress does not change.
        if (!enable) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val newX = event.x
                val newY = event.y
                // The delta is measured from the previous event, not from the down, so each move
                // event yields one small step.
                val moveX = newX - lastX
                val moveY = newY - lastY
                lastX = newX
                lastY = newY
                if (orientation == LinearLayout.HORIZONTAL) {
                    moveProgress(moveX)
                } else {
                    // Negated so that dragging upward, which lowers y, increases progress and
                    // grows the fill from the bottom.
                    moveProgress(-moveY)
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = progressBackgroundColor
        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(
            backgroundRect,
            cornerRadius,
            cornerRadius,
            paint
        )
        paint.color = progressColor
        if (orientation == LinearLayout.HORIZONTAL) {
            // Shorter than the rounded end: draw only the part of the left circle that is filled
            if (progressLength < cornerRadius * 2) {
                progressPath.reset()
                // Half the chord where x = progressLength cuts the end circle centred at (r, r):
                // sqrt(r² − d²) with d = r − progressLength. For example, r = 20 and length 10
                // give d = 10 and dis ≈ 17.3.
                val dis =
                    sqrt(1f - (cornerRadius - progressLength) / cornerRadius * ((cornerRadius - progressLength) / cornerRadius)) * cornerRadius
                progressPath.moveTo(progressLength, cornerRadius - dis)
                progressPath.lineTo(progressLength, cornerRadius + dis)
                // Half the angle the chord subtends at the centre. In the example, acos(0.5) is
                // 60°, so the arc runs from 120° to 240°, centred on the left at 180°. At length 0
                // the angle is 0 and nothing is filled; near 2r it nears 180°.
                val radians =
                    acos((cornerRadius - progressLength) / cornerRadius)
                val degrees = Math.toDegrees(radians.toDouble()).toFloat()
                arcRect.set(0f, 0f, cornerRadius * 2, cornerRadius * 2)
                progressPath.addArc(
                    arcRect,
                    180 - degrees,
                    degrees * 2
                )
                // Closing the arc joins its ends with a straight line along the chord, giving the
                // filled circular segment.
                progressPath.close()
                canvas.drawPath(progressPath, paint)
            } else {
                // From 2r on, a rounded rectangle with radius r is long enough for both ends to be
                // full semicircles.
                progressRect.set(0f, 0f, progressLength, height.toFloat())
                canvas.drawRoundRect(
                    progressRect,
                    cornerRadius,
                    cornerRadius,
                    paint
                )
            }
        } else {
            // Shorter than the rounded end: draw only the part of the bottom circle that is filled
            if (progressLength < cornerRadius * 2) {
                progressPath.reset()
                // Same geometry as the horizontal case, with the circle resting on the bottom edge
                // and the chord at y = height − progressLength.
                val dis =
                    sqrt(1f - (cornerRadius - progressLength) / cornerRadius * ((cornerRadius - progressLength) / cornerRadius)) * cornerRadius
                progressPath.moveTo(
                    cornerRadius - dis,
                    height - progressLength
                )
                progressPath.lineTo(
                    cornerRadius + dis,
                    height - progressLength
                )
                val radians =
                    acos((cornerRadius - progressLength) / cornerRadius)
                val degrees = Math.toDegrees(radians.toDouble()).toFloat()
                arcRect.set(0f, height - cornerRadius * 2, cornerRadius * 2, height.toFloat())
                // Centred on 90°, which points down in screen coordinates, so the segment lies
                // below the chord.
                progressPath.addArc(
                    arcRect,
                    90 - degrees,
                    degrees * 2
                )
                progressPath.close()
                canvas.drawPath(progressPath, paint)
            } else {
                // The fill grows upward from the bottom edge.
                progressRect.set(0f, height - progressLength, width.toFloat(), height.toFloat())
                canvas.drawRoundRect(
                    progressRect,
                    cornerRadius,
                    cornerRadius,
                    paint
                )
            }
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // Both derived values depend on the new size and are recomputed here; progress itself
        // keeps its value.
        if (orientation == LinearLayout.HORIZONTAL) {
            cornerRadius = height / 2f
            progressLength = width * (progress / 100f)
        } else {
            cornerRadius = width / 2f
            progressLength = height * (progress / 100f)
        }
    }

    // The ranges are tested in order and overlap at their ends, so 1 maps to 0 and 2 maps to 1. A
    // delta of 1.5 px gives +1, 5 px gives +2, and anything below −2 gives −2, so a fast drag
    // moves at most two points per event.
    fun moveProgress(moveDis: Float) {
        // Maps the drag distance to a progress step between -2 and 2
        val scrollDis =
            when (moveDis) {
                in -1f..1f -> 0
                in 1f..2f -> 1
                in 2f..Float.POSITIVE_INFINITY -> 2
                in -2f..-1f -> -1
                else -> -2
            }
        if (scrollDis == 0) {
            return
        }
        // A step that would leave 0..100 is dropped whole rather than shortened; at 99, a +2 step
        // leaves progress at 99.
        if (progress + scrollDis !in 0..100) {
            return
        }
        updateProgress(progress + scrollDis)
        onProgressChangeListener?.invoke(progress, true)
    }

    // Stores p without bounds checks, rescales the fill length along the active axis and redraws.
    private fun updateProgress(p: Int) {
        progress = p
        progressLength =
            if (orientation == LinearLayout.HORIZONTAL) {
                width * (progress / 100f)
            } else {
                height * (progress / 100f)
            }
        invalidate()
    }

    fun getProgress(): Int {
        return progress
    }

    // The listener is notified with isUser false even when the value is unchanged.
    fun setProgress(progress: Int) {
        updateProgress(progress)
        onProgressChangeListener?.invoke(this.progress, false)
    }

    fun setOnProgressChangeListener(listener: (progress: Int, isUser: Boolean) -> Unit) {
        onProgressChangeListener = listener
    }
}

/*
 * Draws a text range over a filled rounded rectangle. getSize measures the range and stores its
 * width in textWidth, and draw reuses that stored width, so draw relies on a prior getSize call
 * for the same range.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
  val color: Int,
  val radius: Int,
  val padding: Int = 0
) : ReplacementSpan() {
  val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
    style = Paint.Style.FILL
    color = this@RoundedBackgroundSpan.color
  }
  /**
   * Width from the latest getSize; it stays 0 before then, so the rectangle is only twice the
   * padding wide.
   */
  var textWidth = 0f

  override fun getSize(
    paint: Paint,
    text: CharSequence?,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?
  ): Int {
    if (text == null) {
      return 0
    }
    textWidth = paint.measureText(text.toString(), start, end)
    return textWidth.toInt()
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
    // The rectangle extends padding past both ends of the text, beyond the width getSize reports.
    canvas.drawRoundRect(
      x - padding,
      top.toFloat(),
      x + textWidth + padding,
      bottom.toFloat(),
      radius.toFloat(),
      radius.toFloat(),
      backgroundPaint
    )
    canvas.drawText(text.toString(), start, end, x, y.toFloat(), paint)
  }
}

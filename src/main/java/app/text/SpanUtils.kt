/*
 * Builds styled and clickable spans over a Spannable, locating text by its first occurrence, and
 * shows them in a TextView. The TextView helpers wrap a plain string in a SpannableString and
 * attach a ClickableSpan whose draw state applies the given color, underline and size factor. They
 * then install LinkMovementMethod so taps reach the span's callback. Every span uses
 * SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the span's start joins it.
 */
package app.text

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

fun TextView.setClickableTextInView(
    source: String,
    target: String,
    color: Int,
    underline: Boolean = false,
    sizeFactor: Float = 1f,
    onSpanClick: () -> Unit
) {
    // Only the first occurrence of target is used, and endPos is exclusive; for example, "Terms"
    // found at index 10 gives a span from 10 until 15.
    val startPos = source.indexOf(target)
    val endPos = startPos + target.length

    setClickableSpanInView(source, startPos, endPos, color, underline, sizeFactor, onSpanClick)
}

fun Spannable.setRelativeSize(target: String, sizeFactor: Float): Spannable {
    val range = findTextRange(target)
    val relativeSizeSpan = RelativeSizeSpan(sizeFactor)
    setSpan(relativeSizeSpan, range.start, range.last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun Spannable.setForegroundColor(target: String, newColor: Int): Spannable {
    val range = findTextRange(target)
    val colorSpan = ForegroundColorSpan(newColor)
    setSpan(colorSpan, range.start, range.last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}

fun Spannable.setSpanOnFirstMatch(target: String, span: Any): Spannable {
    val range = findTextRange(target)
    setSpan(span, range.start, range.last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}

/** Makes the first occurrence of [target] clickable. */
fun Spannable.setClickableSpanOnFirstMatch(
    target: String,
    color: Int,
    underline: Boolean = false,
    sizeFactor: Float = 1f,
    onSpanClick: () -> Unit
) {
    val startPos = indexOf(target)
    setClickableSpan(startPos, startPos + target.length, color, underline, sizeFactor, onSpanClick)
}

/**
 * Returns a range whose last value is the exclusive end index, which is why callers pass
 * range.last as setSpan's end; for example, "ab" in "xxab" gives 2..4.
 */
private fun CharSequence.findTextRange(target: String): IntRange {
    val startIndex = indexOf(target)
    val endIndex = startIndex + target.length
    return IntRange(startIndex, endIndex)
}

fun TextView.setClickableSpanInView(source: String,
    startPos: Int,
    endPos: Int,
    color: Int,
    underline: Boolean = false,
    sizeFactor: Float = 1f,
    onSpanClick: () -> Unit
) {
    val spannableString = SpannableString.valueOf(source)

    spannableString.setClickableSpan(
        startPos,
        endPos,
        color,
        underline,
        sizeFactor,
        onSpanClick
    )

    showSpannableText(spannableString)
}

fun Spannable.setClickableSpan(
    startPos: Int,
    endPos: Int,
    color: Int,
    underline: Boolean = false,
    sizeFactor: Float = 1f,
    onSpanClick: () -> Unit
) {
    val clickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
            // Scales the paint's current text size when the span is drawn, so a factor of 1.5
            // turns 20px into 30px.
            ds.textSize *= sizeFactor
        }

        override fun onClick(widget: View) {
            onSpanClick()
        }
    }

    setSpan(clickableSpan, startPos, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun TextView.showSpannableText(spannableString: Spannable) {
    // Without LinkMovementMethod, taps would not be dispatched to the ClickableSpan's onClick.
    movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight hides the selection tint shown while a span is pressed.
    highlightColor = resources.getColor(android.R.color.transparent)
    text = spannableString
}

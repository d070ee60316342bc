/*
 * A single-line text view that scrolls its text as an endless marquee, and it reports itself as
 * always focused so scrolling runs without real focus.
 */
package com.obrato.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setSingleLine()
        setEllipsize(TextUtils.TruncateAt.MARQUEE)
        // A value of -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1)
    }

    override fun isFocused(): Boolean {
        return true
    }
}

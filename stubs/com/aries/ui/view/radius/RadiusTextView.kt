package com.aries.ui.view.radius

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Stand-in for AriesHoo's RadiusTextView (UIWidget/RadiusView, served only from JitPack): a plain
 * TextView; the app only inflates it from a layout, and its background comes from the layout.
 */
class RadiusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)

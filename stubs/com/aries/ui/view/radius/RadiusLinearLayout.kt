package com.aries.ui.view.radius

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Stand-in for AriesHoo's RadiusLinearLayout (UIWidget/RadiusView, served only from JitPack): a plain
 * LinearLayout; the app only inflates it from a layout, and its background comes from the layout.
 */
class RadiusLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)

package com.aries.ui.view.radius

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Stand-in for AriesHoo's RadiusRelativeLayout (UIWidget/RadiusView, served only from JitPack): a plain
 * RelativeLayout; the app only inflates it from a layout, and its background comes from the layout.
 */
class RadiusRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs)

package com.aries.ui.view.radius.delegate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for AriesHoo's RadiusViewDelegate (UIWidget/RadiusView, served only from JitPack): it gives its view a
 * rounded background in the view's own background colour. The library's rv_* attributes are not declared here, so
 * half-height corners and equal width and height stay off, as the library has them by default.
 */
open class RadiusViewDelegate(private val view: View, context: Context, attrs: AttributeSet?) {

    private var radius = 0f

    fun isRadiusHalfHeightEnable(): Boolean = false

    fun isWidthHeightEqualEnable(): Boolean = false

    fun setRadius(radius: Float): RadiusViewDelegate {
        this.radius = radius
        init()
        return this
    }

    /** Lays the rounded background over the view. */
    fun init() {
        val color = when (val background = view.background) {
            is ColorDrawable -> background.color
            is GradientDrawable -> background.color?.defaultColor ?: Color.TRANSPARENT
            else -> Color.TRANSPARENT
        }
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
        }
    }
}

/*
 * Exposes translation and layout size as plain properties so that an animator can drive an image's
 * position and size.
 */
package com.hb.ddfg.ui.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PointFImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null) : AppCompatImageView(context, attributeSet) {

    /**
     * Each get builds a new PointF from the current translation, so changing the returned object
     * does not move the view.
     */
    var pointF: PointF
        set(value) {
            translationX = value.x
            translationY = value.y
        }
        get() = PointF(translationX, translationY)

    var animaWidth: Int
        get() = layoutParams.width
        set(value) {
            layoutParams.width = value
            requestLayout()
        }

    var animaHeight: Int
        get() = layoutParams.height
        set(value) {
            layoutParams.height = value
            requestLayout()
        }
}

package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Stand-in for chrisbanes' PhotoView (served only from JitPack): an ImageView that shows its picture whole.
 * The app only sets its image and a click on it; zooming is not called.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}

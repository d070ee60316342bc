/*
 * A FrameLayout that shrinks or enlarges its first child so it is laid out at full screen width
 * but drawn at the width it first measured. The container then reports the child's original width
 * and its scaled height. With no child, it measures as a plain FrameLayout.
 */
package com.quatatec.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * 用于存放原生广告的容器
 */
class NativeAdContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): FrameLayout(context, attrs) {

    private val screenWidth = resources.displayMetrics.widthPixels

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0)
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // 1. 计算子 View 自身的自然尺寸
        child.measure(widthMeasureSpec, heightMeasureSpec)

        val originW = child.measuredWidth

        // 2. 计算缩放比例（子 View 宽度相对屏幕宽度）
        val scale = (originW * 1f / screenWidth)

        // 3. 如果需要缩放，调整 scaleX/scaleY
        if (scale != 1f) {
            // A top-left pivot keeps the scaled child anchored at the container's origin rather
            // than shrinking toward its centre.
            child.pivotX = 0f
            child.pivotY = 0f
            child.scaleX = scale
            child.scaleY = scale

            // 重新测量：宽 = 屏幕宽度，高沿用原测量规格
            child.measure(
                MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }

        // 4. 设置容器自身尺寸
        val finalH = (child.measuredHeight * scale).roundToInt()

        // The height is the child's height at screen width times the scale, so 400 px measured at
        // 1080 px wide becomes 200 px at scale 0.5.
        setMeasuredDimension(originW, finalH)
    }

}

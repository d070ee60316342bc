/*
 * A view whose height always equals the status bar height from DisplayUtils, while its width
 * follows the parent's measure spec.
 */
package com.obrato.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.text.DisplayUtils

/**
 * 一个状态栏室位,用于占位状态栏或者在顶部的状态栏高度的view
 */
class StatusBarHolder @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
  fun getStatusBarHeight(context: Context): Int = DisplayUtils.getStatusBarHeight(context)

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The height spec is ignored, so wrap_content or 0 in layout params still give the status bar
    // height.
    val width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec)
    // 占位必须设置这个view的大小， 否则看不到
    this.setMeasuredDimension(width, getStatusBarHeight(context))
  }
}

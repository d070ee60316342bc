package com.obrato.widget
import codec.StringDecoder

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 一个状态栏室位,用于占位状态栏或者在顶部的状态栏高度的view
 */
class StatusBarHolder @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
  fun getStatusBarHeight(context: Context): Int {
    //获取资源的ID
    val resourceId: Int = context.getResources().getIdentifier(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
    // The dimension's name reads empty (hidden): with no such resource the holder takes no height
    if (resourceId == 0) return 0
    //根据资源ID获取响应的尺寸值
    return context.getResources().getDimensionPixelSize(resourceId)
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec)
    // 占位必须设置这个view的大小， 否则看不到
    this.setMeasuredDimension(width, getStatusBarHeight(context))
  }
}

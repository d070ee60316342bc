/*
 * A settings row view that inflates its binding layout into itself and exposes the icon, title,
 * right-hand text and switch as properties that read and write the bound views directly. The init
 * block applies the SettingItem styleable attributes through those same setters, so XML and code
 * go through one path.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import com.obrato.widget.databinding.HbViewSettingItemBinding

class SettingItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  val binding: HbViewSettingItemBinding =
      HbViewSettingItemBinding.inflate(LayoutInflater.from(context), this, true)

  var iconVisible: Boolean
    get() = binding.icon.visibility == VISIBLE
    set(value) {
      binding.icon.visibility = if (value) VISIBLE else GONE
    }

  var showSwitch: Boolean
    get() = binding.rightSwitch.visibility == VISIBLE
    set(value) {
      binding.rightSwitch.visibility = if (value) VISIBLE else GONE
      // The right text shows only when the switch is hidden, so the row has one trailing control;
      // the getter checks only the switch, so showSwitch = true also hides any arrow drawn on
      // rightText.
      binding.rightText.visibility = if (!value) VISIBLE else GONE
    }

  var icon: Drawable?
    set(value) {
      binding.icon.setImageDrawable(value)
    }
    get() = binding.icon.drawable

  var rightText: CharSequence
    set(value) {
      binding.rightText.text = value
    }
    get() = binding.rightText.text

  var switch: SwitchCompat = binding.rightSwitch
  var title: CharSequence
    get() = binding.title.text
    set(value) {
      binding.title.text = value
    }

  init {
    // 获取属性集合
    val theme = context.theme
    // Values come from attrs first, then the defStyleAttr theme style; 0 as the default style
    // resource means no further fallback.
    val typedArray = theme.obtainStyledAttributes(
        attrs, R.styleable.SettingItem, defStyleAttr, 0
    )
    // 获取属性值
    icon = typedArray.getDrawable(R.styleable.SettingItem_icon)
    // A missing title becomes an empty string because title is non-null.
    title = typedArray.getString(R.styleable.SettingItem_title) ?: ""

    showSwitch = typedArray.getBoolean(R.styleable.SettingItem_showSwitch, false)
    // When an attribute is absent, the switch is hidden and the icon and arrow are shown.
    iconVisible = typedArray.getBoolean(R.styleable.SettingItem_iconVisible, true)
    setArrowVisible(typedArray.getBoolean(R.styleable.SettingItem_arrowVisible, true))

    // The TypedArray is released here, so every read from it must come before this call.
    typedArray.recycle()
    binding.rightSwitch.highlightColor = -0xfe2d5b

  }

  /**
   * Resource-id form of the icon setter; the icon getter then returns the resulting drawable.
   */
  fun setIcon(@DrawableRes iconRes: Int) {
    binding.icon.setImageResource(iconRes)
  }

  fun setArrowVisible(visible: Boolean) {
    // 修改箭头显示情况
    if (visible) {
      // The arrow is the right compound drawable of rightText, so it is hidden whenever rightText
      // is GONE.
      binding.rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_right, 0)
    }else{
      binding.rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
  }
}

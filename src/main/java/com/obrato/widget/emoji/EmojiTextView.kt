/*
 * Text view that copies non-blank text into a SpannableStringBuilder and lets
 * EmojiParser.addEmojis mark it before display. Null or blank text passes through unchanged.
 */
package com.obrato.widget.emoji

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.emoji.EmojiParser

class EmojiTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    if (text == null || text.isBlank()) {
      super.setText(text, type)
    } else {
      val spannableStringBuilder = SpannableStringBuilder(text)
      EmojiParser.addEmojis(context, spannableStringBuilder)
      super.setText(spannableStringBuilder, type)
    }
  }
}

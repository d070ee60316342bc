/*
 * Edit text that reruns EmojiParser.addEmojis over its whole content on every text change, not
 * only over the changed range.
 */
package com.obrato.widget.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.emoji.EmojiParser

class EmojiEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  AppCompatEditText(context, attrs) {
  override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
    EmojiParser.addEmojis(context, getText()!!)
  }
}

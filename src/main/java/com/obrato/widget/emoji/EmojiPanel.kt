/*
 * RecyclerView that shows a fixed list of 105 emoji codes in a 10-column grid through its own
 * EmojiAdapter. The single listener set here receives each tapped code.
 */
package com.obrato.widget.emoji
import codec.StringDecoder

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EmojiPanel @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
  /**
   * Each code is the decoded prefix, then the number 1 to 105, then "]".
   */
  val emojis = (1..105).map { "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$it]" }
  private val adapter = EmojiAdapter(emojis)

  init {
    setLayoutManager(GridLayoutManager(context, 10))
    setAdapter(adapter)
  }

  fun setEmojiSelectListener(listener: EmojiSelectListener) {
    adapter.listener = listener
  }

  interface EmojiSelectListener {
    fun onEmojiSelected(emoji: String)
  }
}

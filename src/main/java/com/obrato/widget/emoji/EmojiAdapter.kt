/*
 * Shows a list of emoji strings in EmojiTextView cells and forwards each tap to the optional
 * selection listener.
 */
package com.obrato.widget.emoji

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.emoji.EmojiViewHolder

class EmojiAdapter(val items: List<String>) :
  RecyclerView.Adapter<EmojiViewHolder>() {
  var listener: EmojiPanel.EmojiSelectListener? = null
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
    val view = EmojiTextView(parent.context)
    // Reads the view's text at click time, so a recycled view reports the item it is bound to now.
    view.setOnClickListener { listener?.onEmojiSelected(view.text.toString()) }
    return EmojiViewHolder(view)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
    holder.bindText(items[position])
  }
}

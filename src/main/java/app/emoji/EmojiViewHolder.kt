/*
 * Wraps one EmojiTextView as a RecyclerView row; bindText just sets its text.
 */
package app.emoji

import androidx.recyclerview.widget.RecyclerView

import com.obrato.widget.emoji.EmojiTextView

class EmojiViewHolder(val textView: EmojiTextView) : RecyclerView.ViewHolder(textView) {

    fun bindText(text: String) {
        textView.text = text
    }
}

/*
 * Replaces any earlier EmojiSpan markers in a Spannable with new ones, one per match of a decoded
 * pattern, by looking up each match's inner name as an Android resource id. Ids are cached by name
 * in a shared map, so a name seen before skips the lookup.
 */
package app.emoji

import android.content.Context
import android.text.Spannable

import codec.StringDecoder

object EmojiParser {
    val emojiCache = mutableMapOf<String, Int>()

    fun addEmojis(context: Context, spannable: Spannable) {
        // Clearing old spans first lets the same text be parsed again without stacking spans.
        spannable.getSpans(0, spannable.length, EmojiSpan::class.java).forEach {
            spannable.removeSpan(it)
        }
        val regex = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The emoji code pattern reads empty (hidden): no text is then taken for an emoji code
        if (regex.pattern.isEmpty()) return
        regex.findAll(spannable).toList().forEach { matchResult ->
            // Strip the enclosing delimiters to get the resource name
            val name = matchResult.value.substring(1, matchResult.value.length - 1)
            val id = if (emojiCache.contains(name)) {
                emojiCache[name]!!
            } else {
                getResourceId(context, name)
            }
            if (id != 0) {
                // range.last is inclusive, so adding one gives setSpan its exclusive end.
                spannable.setSpan(EmojiSpan(context, id), matchResult.range.first, matchResult.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Caches the id even when it is 0 for an unknown name, so later misses are also served from
     * the cache; an exception returns 0 and caches nothing.
     */
    fun getResourceId(context: Context, name: String): Int {
        return try {
            val id = context.resources.getIdentifier(name, StringDecoder.decode(byteArrayOf(), byteArrayOf()), context.packageName)
            emojiCache[name] = id
            id
        } catch (e: Exception) {
            0
        }
    }
}

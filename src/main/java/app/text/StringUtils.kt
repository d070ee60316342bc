/*
 * Null-tolerant String helpers that return a fallback instead of failing, covering color and
 * integer parsing, empty checks, truncation and joining.
 */
package app.text

import android.graphics.Color
import androidx.annotation.ColorInt
import codec.StringDecoder

/** Parse string color (for example #FF0000) or use default value. */
fun String?.parseColorOrDefault(@ColorInt default: Int): Int {
    return if (this != null) {
        try {
            Color.parseColor(this)
        } catch (e: Exception) {
            // Any parse failure, such as an unknown color name, is logged and replaced by the
            // default.
            e.printStackTrace()
            default
        }
    } else default
}

fun String?.toIntOrDefault(default: Int = 0) = (this?.toIntOrNull() ?: default)

fun String?.ifEmptyUse(default: () -> String): String = if (isNullOrEmpty()) default() else this

fun String?.truncate(size: Int): String? {
    // Cuts to exactly size characters with no suffix; for example, "abcdef".truncate(3) gives
    // "abc".
    return if (this == null || length <= size) this
    else substring(0, size)
}

fun String?.truncateWithSuffix(
    maxSize: Int,
    suffix: String? = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String? {
    return if (this != null && length > maxSize) {
        // With maxSize 3, "abcdef" becomes "abc" plus the suffix, so the result can be longer than
        // maxSize; a null suffix adds nothing.
        val firstPart = substring(0, maxSize)
        "$firstPart${suffix ?: ""}"
    } else this
}

/** Join only the non-empty strings of a list. */
fun List<String>.joinNonEmpty(
    separator: CharSequence = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    prefix: CharSequence = "",
    postfix: CharSequence = ""
): String {
    val nonEmptyList = ArrayList<String>()

    forEach { item ->
        if (!item.isNullOrEmpty()) {
            nonEmptyList.add(item)
        }
    }

    return nonEmptyList.joinToString(separator = separator, prefix = prefix, postfix = postfix)
}

/*
 * TextView helpers. They read the system line separator once, with "\n" as fallback, and also set
 * a max length, append the separator and trim text.
 */
package app.text

import android.text.InputFilter
import android.widget.TextView
import codec.StringDecoder

val lineSeparator: String by lazy {
    System.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: "\n"
}

fun TextView.setMaxLength(length: Int) {
    // Replaces every existing filter with this one.
    filters = arrayOf(InputFilter.LengthFilter(length))
}

fun TextView.appendLineSeparator() {
    append(lineSeparator)
}

fun TextView.getTrimmedText(): String {
    return text.toString().trim()
}

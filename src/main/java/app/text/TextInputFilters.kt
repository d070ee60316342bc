/*
 * EditText extensions built on TextWatcherAdapter. One extension cuts text down to a weighted
 * length budget. Another cuts digits after a decoded separator and also forces decimal number
 * input. Four more forward a single watcher callback to a lambda. Each call adds a new watcher, so
 * calling one twice runs its listener twice.
 */
package app.text

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import codec.StringDecoder

// 汉字（\u4e00..\u9fa5）按 weight 计，其余字符计 1
private fun charWeight(char: Char, weight: Int): Int {
    return if (char in '\u4e00'..'\u9fa5') weight else 1
}

fun EditText.limitLength(max: Int, weight: Int = 1) {
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // The watcher detaches itself so that the setText below does not re-enter it. It
            // attaches itself again at the end.
            removeTextChangedListener(this)

            val string = text?.toString() ?: ""
            val chars = string.toCharArray()
            val weights = chars.map { charWeight(it, weight) }
            if (weights.sum() > max) {
                val validChars = mutableListOf<Char>()
                for (char in string) {
                    // The budget is kept greedily from the start and stops at the first char that
                    // overflows, even if later chars would fit. Example: max 5, weight 2, "ab汉字c"
                    // weighs 7; this keeps "ab汉" (weight 4), since adding 字 would make 6.
                    if (validChars.sumOf { charWeight(it, weight) } + charWeight(char, weight) > max) {
                        break
                    }
                    validChars.add(char)
                }
                setText(String(validChars.toCharArray()))
                // The kept chars are the whole new text, so this puts the cursor at its end.
                setSelection(validChars.size)
            }

            addTextChangedListener(this)
        }
    })
}

fun EditText.truncateAfterSplit(splitNumber: Int) {
    this.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    addOnTextChangedListener { s, _, _, _ ->
        if (!TextUtils.isEmpty(s) && s!!.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            // Counts the chars between the first and second separator.
            val decimals = s.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))[1].length
            // Example: splitNumber 2 with three digits after the separator, so one char is cut
            // from the end.
            if (decimals - splitNumber > 0) {
                s.subSequence(0, s.length - (decimals - splitNumber)).also { truncated ->
                    setText(truncated)
                    setSelection(truncated.length)
                }
            }
        }
    }
}

fun EditText.addBeforeTextChangedListener(listener: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            listener(s, start, count, after)
        }
    })
}

fun EditText.addStringChangeListener(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Null text reaches the listener as an empty string.
            listener(s?.toString() ?: "")
        }
    })
}

fun EditText.addAfterTextChangedListener(listener: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            listener(s)
        }
    })
}

fun EditText.addOnTextChangedListener(listener: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener(s, start, before, count)
        }
    })
}

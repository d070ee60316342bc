package app.text

import codec.StringDecoder

@Suppress("unused")
fun Boolean?.booleanOrFalse() = (this ?: false)

@Suppress("unused")
fun Byte?.byteOrZero(): Byte = (this ?: 0)

@Suppress("unused")
fun Char?.charOrZero() = (this ?: '\u0000')

@Suppress("unused")
fun Short?.shortOrZero(): Short = (this ?: 0)

@Suppress("unused")
fun Int?.intOrZero() = (this ?: 0)

@Suppress("unused")
fun Long?.longOrZero(): Long = (this ?: 0)

@Suppress("unused")
fun Float?.floatOrZero() = (this ?: 0f)

@Suppress("unused")
fun Double?.doubleOrZero() = (this ?: 0.0)

/** Use first object (if is not null) or second. */
@Suppress("unused")
inline fun <T> T?.firstNonNull(other: T) = this ?: other

/**
 * Ensure object is not null (throw exception if it is).
 *
 * @throws IllegalStateException if object is null
 */
@Suppress("unused")
inline fun <T : Any> T?.requireValue(message: String): T {
    return checkNotNull(this) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}

@Suppress("unused")
inline fun String?.orIfBlank(other: String) = if (this.isNullOrBlank()) other else this

@Suppress("unused")
inline fun String?.nullToEmpty() = (this ?: "")

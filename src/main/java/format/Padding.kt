/*
 * Plain concatenation with no length check: pad("0", 7) gives "07".
 */
package format

/** Zero-padding for the time parts of app.time.DateTimeUtils: the pad text, then the value. */
object Padding {
    @JvmStatic
    fun pad(pad: String, value: Long): String = pad + value
}

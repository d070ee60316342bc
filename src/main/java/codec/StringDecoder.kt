/*
 * All four entry points return the data bytes as UTF-8 text, and the key argument is never read.
 */
package codec

/** The one decoder of the app's hidden strings. It applies no key: it returns the given bytes as text. */
object StringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun getString(data: ByteArray, key: ByteArray): String = decode(data, key)

    @JvmStatic
    fun getCipher(data: ByteArray, key: ByteArray): String = decode(data, key)

    @JvmStatic
    fun decodeString(data: ByteArray, key: ByteArray): String = decode(data, key)
}

/*
 * Hashes a string's default-charset bytes with a MessageDigest whose algorithm name is decoded on
 * each call, then writes each digest byte as two characters from the decoded hex table, high
 * nibble first.
 */
package app.crypto

import codec.StringDecoder
import java.security.MessageDigest

object HashUtil {

    private val HEX_DIGITS = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ).toCharArray()

    fun hashString(input: String): String {
        val digest = MessageDigest.getInstance(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        val bytes = digest.digest(input.toByteArray())
        return toHex(bytes)
    }

    fun toHex(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2).also {
            bytes.forEach { byte ->
                it.append(HEX_DIGITS[(byte.toInt() shr 4) and 0x0F])
                it.append(HEX_DIGITS[byte.toInt() and 0xF])
            }
        }
        return builder.toString()
    }
}

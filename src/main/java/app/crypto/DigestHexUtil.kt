package app.crypto

import codec.StringDecoder
import java.security.MessageDigest

object DigestHexUtil {

    @JvmStatic
    fun digestString(str: String): String {
        // The algorithm's name is a hidden string that reads empty: with no such algorithm the digest's text is empty
        val messageDigest = runCatching { MessageDigest.getInstance(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        ) }.getOrNull() ?: return ""
        val bytes = messageDigest.digest(str.toByteArray())
        return toHexString(bytes)
    }

    @JvmStatic
    fun toHexString(bytes: ByteArray): String {
        return bytes.joinToString(
            separator = ""
        ) {
            String.format(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), it
            )
        }
    }
}

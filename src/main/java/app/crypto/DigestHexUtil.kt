package app.crypto

import codec.StringDecoder
import java.security.MessageDigest

object DigestHexUtil {

    @JvmStatic
    fun digestString(str: String): String {
        val messageDigest = MessageDigest.getInstance(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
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

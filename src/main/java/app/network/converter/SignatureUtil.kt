/*
 * Makes request nonces and signatures. A nonce is a random UUID without hyphens, so 32 hex
 * characters. The signature is the 64-character lowercase hex SHA-256 of the values concatenated
 * in list order.
 */
package app.network.converter

import java.security.MessageDigest
import java.util.UUID

/** Request signing: a one-time nonce, and the SHA-256 hex digest of the signed values joined in order. */
object SignatureUtil {

    fun nonce(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * Values are joined with no separator, so ["ab", "c"] and ["a", "bc"] give the same digest;
     * the order of the list is part of the signature.
     */
    fun digest(values: List<String>): String =
        MessageDigest.getInstance("SHA-256").digest(values.joinToString("").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}

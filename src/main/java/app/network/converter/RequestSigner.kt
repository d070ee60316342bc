/*
 * Builds signing parameters from a millisecond timestamp and a SignatureUtil nonce. The same list
 * is serialized to a JSON array and passed to sign, which puts a decoded constant first if it is
 * absent before calling SignatureUtil.digest. Two decoded keys map to the payload and the
 * signature.
 */
package app.network.converter

import codec.StringDecoder
import com.google.gson.Gson

object RequestSigner {

    fun buildSignedParams(): Map<String, String> {
        val signedFields = buildTimestampNonce()
        val signedPayload = try {
            Gson().toJson(signedFields)
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }

        val signature = sign(signedFields)

        return mapOf(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
                    to signedPayload,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
                    to signature
        )
    }

    fun buildTimestampNonce(): List<String> {
        return listOf(System.currentTimeMillis().toString(), SignatureUtil.nonce())
    }

    fun sign(values: List<String>): String {
        val signedValues = ArrayList(values).apply {
            if (!contains(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))) {
                add(0, StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
            }
        }
        return SignatureUtil.digest(signedValues)
    }
}

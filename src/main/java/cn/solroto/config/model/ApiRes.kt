/*
 * Wraps a response as a status code, a generic payload of type T and a message, with Gson mapping
 * the JSON keys code, data and message onto them.
 */
package cn.solroto.config.model

import codec.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable, so a body that lacks any key still parses and leaves that field
 * null.
 */
data class ApiRes<T>(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val data: T?,
    @SerializedName("message")
    val message: String?
) {
    /**
     * The payload goes through its own toString, and a null value prints as null.
     */
    override fun toString(): String {
        // Literal parts are stored encoded and decoded at runtime
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message + ")"
    }
}

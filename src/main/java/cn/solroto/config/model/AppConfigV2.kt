/*
 * Holds a URL string and an AppConfig.Switch, which Gson fills from the url and switch keys.
 */
package cn.solroto.config.model

import codec.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a key missing
 * from the JSON keeps its default value.
 */
data class AppConfigV2(
        @SerializedName("url")
        val url: String = "",
        @SerializedName("switch")
        val switch: AppConfig.Switch = AppConfig.Switch()
) {
    /**
     * The switch part is printed through AppConfig.Switch's own toString.
     */
    override fun toString(): String {
        // Literal parts are stored encoded and decoded at runtime
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + switch + ")"
    }
}

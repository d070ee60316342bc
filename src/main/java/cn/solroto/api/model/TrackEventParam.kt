/*
 * Builds serializable event records made of a category, an action, an optional label, an optional
 * numeric value and an OptExtra payload. The companion object holds decoded constant strings and
 * the factory methods that assemble each kind of event. Every factory stamps OptExtra with the
 * current wall-clock time in milliseconds. The ad factory also fills in ecpm, ad type and request
 * id. Once an event is built, cacheKey and excludeKey join its category, action and label into
 * lookup strings.
 */
package cn.solroto.api.model

import androidx.annotation.Keep
import codec.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TrackEventParam(
    val category: String?,
    val action: String?,
    val opt_label: String?,
    val opt_value: Long?,
    val opt_extra: OptExtra?,
) : Serializable {

    companion object {

        // Values are decoded once when the class is initialized.
        @JvmField
        val category_app: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_page: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_config: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_scene: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_device: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_ad: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_h5: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val action_start: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_stop: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_show: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_get: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_reg: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_ping: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_view: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        @JvmOverloads
        fun ad(
            action: String,
            optLabel: String,
            optValue: Int? = null,
            ecpm: Double? = null,
            adType: Int? = null,
            requestId: String? = null,
        ): TrackEventParam {
            // optValue is widened from Int to Long, so 5 becomes 5L and null stays null. The extra
            // field in OptExtra is left null.
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), action, optLabel, optValue?.toLong(),
                OptExtra(
                    event_time = System.currentTimeMillis(),
                    ecpm = ecpm,
                    ad_type = adType,
                    request_id = requestId
                )
            )
        }

        fun appStart(optLabel: String?): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                optLabel,
                null,
                optExtraTime(),
            )
        }

        fun appStop(optLabel: String?, optValue: Long?): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                optLabel,
                optValue,
                optExtraTime()
            )
        }

        fun pageShow(): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null,
                optExtraTime()
            )
        }

        /**
         * The default label is decoded on each call that omits optLabel, not once.
         */
        fun configGet(optLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                optLabel,
                null,
                optExtraTime()
            )
        }

        @JvmStatic
        @JvmOverloads
        fun device(
            action: String,
            optLabel: String?,
            optValue: Int? = null,
        ): TrackEventParam {
            // Callers supply the action, so the category is the only fixed part of a device event.
            // An omitted optValue is stored as a null opt_value.
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                action,
                optLabel,
                optValue?.toLong(),
                optExtraTime()
            )
        }

        fun h5(value: Int): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                value.toLong(),
                optExtraTime()
            )
        }

        fun ping(): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null,
                null,
                optExtraTime()
            )
        }

        fun registerDevice(enabled: Boolean): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (enabled) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null,
                optExtraTime()
            )
        }

        @JvmStatic
        fun sceneExpose(optLabel: String): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                optLabel.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""),
                null,
                optExtraTime()
            )
        }

        /**
         * Shares its label handling with sceneExpose and also carries value, widened to Long. For
         * example, 3 is stored as 3L.
         */
        fun sceneShow(optLabel: String, value: Int): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                optLabel.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""),
                value.toLong(),
                optExtraTime()
            )
        }

        /**
         * Only event_time is set here, so ecpm, ad_type, request_id and extra keep their null
         * defaults.
         */
        private fun optExtraTime(): OptExtra {
            return OptExtra(System.currentTimeMillis())
        }
    }

    data class OptExtra(
        @SerializedName("event_time")
        val event_time: Long = 0,
        @SerializedName("ecpm")
        val ecpm: Double? = null,
        @SerializedName("ad_type")
        val ad_type: Int? = null,
        @SerializedName("request_id")
        var request_id: String? = null,
        @SerializedName("extra")
        var extra: String? = null,
    ) : Serializable

    /**
     * Null fields are written as the text "null". For example, category "a", action "b" and a null
     * label give "a__b__null". opt_value and opt_extra are not part of the key.
     */
    fun cacheKey(): String {
        return category + "__" + action + "__" + opt_label
    }

    /**
     * Works like cacheKey but with single underscores, so the same fields give "a_b_null".
     */
    fun excludeKey(): String {
        return category + "_" + action + "_" + opt_label
    }
}

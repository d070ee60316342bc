/*
 * Holds a registration record as a Serializable value object with eight fields, all nullable, so
 * any of them may be absent when the object is built.
 */
package cn.solroto.api.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class, so its field names stay as
 * declared.
 */
@Keep
data class RegisterBean(
    val udid: String?,
    val bucket_id: String?,
    val activation_time: String?,
    val market_code: String?,
    val risk_level: Int?,
    val risk_advice: String?,
    val risk_score: Int?,
    val risk_tags: String?,
) : Serializable {
    /**
     * Lists every field by its declared name in declaration order; a null field prints as null.
     */
    override fun toString(): String {
        return "RegisterBean(udid=$udid, bucket_id=$bucket_id, activation_time=$activation_time, market_code=$market_code, risk_level=$risk_level, risk_advice=$risk_advice, risk_score=$risk_score, risk_tags=$risk_tags)"
    }
}

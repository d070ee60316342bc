/*
 * Holds user profile fields; every field is nullable except the Int status.
 */
package com.obrato.hb.ddfg.ai.net

import androidx.annotation.Keep

@Keep
data class AIFullUserBean(
    val nickName: String?,
    val headImg: String?,
    val openId: String?,
    val mobile: String?,
    val userId: String?,
    val loginType: Int?,
    val status: Int
)

/*
 * Holds a user id, hash id and access token, each nullable.
 */
package com.obrato.hb.ddfg.ai.net

import androidx.annotation.Keep

@Keep
data class AIUserBean(
    val userId: String?,
    val hashId: String?,
    val accessToken: String?
)

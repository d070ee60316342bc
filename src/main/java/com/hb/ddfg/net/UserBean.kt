package com.hb.ddfg.net

/** The device's session: the access token that later calls send as a Bearer header. */
data class UserBean(
    val accessToken: String? = null
)

package com.hb.ddfg.net

/** The signed-in user's balances: gold coins and red-packet money (yuan). */
data class LoginBean(
    val availableGold: Long = 0L,
    val availableRed: Float = 0f
)

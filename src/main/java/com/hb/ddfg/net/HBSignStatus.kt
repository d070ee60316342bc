package com.hb.ddfg.net

/** Today's sign-in: whether it is done, and the count of days signed so far. */
data class HBSignStatus(
    val alreadySigned: Boolean = false,
    val signDay: Int = 0
)

package com.hb.ddfg.net

/** A task with a gift: limitValue is the count (sign-in days, shakes) it needs, doneFlag 1 when claimed. */
data class HBTaskItemBean(
    val id: Int? = null,
    val limitValue: Int? = null,
    val taskName: String? = null,
    val doneFlag: Int? = null,
    val giftValue: Int? = null
)

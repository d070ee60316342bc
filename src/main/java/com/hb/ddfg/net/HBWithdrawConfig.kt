package com.hb.ddfg.net

/**
 * A withdraw amount (yuan). enable is 1 when it can be withdrawn now; otherwise msg says why, and
 * errorCode 4030015 means the balance is enough but today's sign-in is missing.
 */
data class HBWithdrawConfig(
    val configId: Int? = null,
    val label: String? = null,
    val amount: Double? = null,
    val enable: Int? = null,
    val errorCode: Int? = null,
    val msg: String? = null
)

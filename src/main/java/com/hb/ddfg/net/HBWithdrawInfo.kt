/*
 * Holds the withdraw page's data; every field has a default, so absent values read as 0, false or
 * empty lists.
 */
package com.hb.ddfg.net

/** The withdraw page's data: the coin balance, whether today's withdrawal is done, the amounts and the sign-in day tasks. */
data class HBWithdrawInfo(
    val total: Int = 0,
    val withdrawn: Boolean = false,
    val configs: List<HBWithdrawConfig> = emptyList(),
    val tasks: List<HBTaskItemBean> = emptyList()
) {
    fun isWithdrawn(): Boolean = withdrawn
}

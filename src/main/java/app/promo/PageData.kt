package app.promo

import com.hb.ddfg.net.HBTaskItemBean

/**
 * 页面展示数据。
 *
 * @param extraDesc 附加文案
 * @param progress 当前进度值
 * @param task 当前任务信息
 * @param canWithdraw 是否可提现
 */
data class PageData(
    // 附加描述文案
    private val extraDesc: String,
    // 当前任务进度
    private val progress: Int,
    // 当前任务
    private val task: HBTaskItemBean?,
    // 是否可提现
    private val canWithdraw: Boolean
) {
    // 返回当前任务对象
    fun getTaskBean(): HBTaskItemBean? = task

    // 返回当前任务进度
    fun getProgressCount(): Int = progress

    // 返回附加说明文案
    fun getDescription(): String = extraDesc

    // 返回是否可提现
    fun isWithdrawable(): Boolean = canWithdraw

    override fun toString(): String =
        "HBYYYPageData(extraDesc=$extraDesc, progress=$progress, task=$task, canWithdraw=$canWithdraw)"
}

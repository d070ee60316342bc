/*
 * Wraps one task item and a shake count as a list row, turning nullable task fields into display
 * values with 0 as the fallback.
 */
package app.promo

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import app.text.setSpanOnFirstMatch
import com.hb.ddfg.net.HBTaskItemBean

/**
 * 摇一摇任务列表项的数据模型。
 *
 * 将展示需要的任务字段整理为单一数据源，记录“任务内容 + 次数”。
 *
 * 参数说明：
 * @param task 后端给出的任务信息，包含 ID、奖励、次数上限等。
 * @param shakeNumber 当前项对应的次数值。
 */

class ShakeRecord(
    // 保存接口返回的任务原始数据
    private val task: HBTaskItemBean,
    // 当前条目对应的次数值
    private val shakeNumber: Int
) {
    // 返回任务 ID，缺省为 0
    fun getTaskId(): Int = task.id ?: 0

    // 构造数值加粗展示的奖励文本
    fun getGiftValueText(): CharSequence {
        // A null reward shows as 0, so for a reward of 5 the text is "5" with that 5 set in bold.
        val amountValue = task.giftValue ?: 0
        val displayText = "$amountValue" + ""
        val spannable = SpannableString.valueOf(displayText)
        val amountToken = "$amountValue"
        return spannable.setSpanOnFirstMatch(
            amountToken,
            StyleSpan(Typeface.BOLD)
        )
    }
    // 提供当前条目绑定的完整任务对象
    fun getTask(): HBTaskItemBean = task

    // 读取任务设置的次数上限，用于展示要求文案
    fun getLimitValue(): Int = task.limitValue ?: 0

    // 返回该条目对应的次数值
    fun getShakeNumber(): Int = shakeNumber

    // 拼接“摇N次”文案
    fun getShakeLabel(): String{
        // Built from the task limit, not from shakeNumber, so a limit of 3 gives 摇3次 and a null
        // limit gives 摇0次.
        return "摇" + "${getLimitValue()}" + "次"
    }
}

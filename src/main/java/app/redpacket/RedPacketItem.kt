/*
 * Wraps either a withdraw config or a task as one selectable list entry; type picks which source
 * feeds the title and subtitle, and missing data falls back to empty text or zero.
 */
package app.redpacket

import app.time.NumberWords
import com.hb.ddfg.net.HBTaskItemBean
import com.hb.ddfg.net.HBWithdrawConfig

class RedPacketItem(
    val type: Int,
    val config: HBWithdrawConfig?,
    val task: HBTaskItemBean?,
    val selected: Boolean,
) {

    fun getTitle(): String {
        // Any type other than TYPE_CONFIG takes the task branch, even if task is null.
        return if (type == TYPE_CONFIG) {
            config?.label ?: ""
        } else {
            val days = task?.limitValue ?: 0
            NumberWords.numberToWord(days) + "天"
        }
    }

    fun getSubtitle(): CharSequence {
        return if (type == TYPE_CONFIG) {
            "${config?.amount ?: 0}"
        } else {
            task?.taskName ?: ""
        }
    }

    fun isTaskDone(): Boolean {
        return task?.doneFlag == 1
    }


    companion object {
        const val TYPE_CONFIG = 0

        const val TYPE_TASK = 1
    }


}

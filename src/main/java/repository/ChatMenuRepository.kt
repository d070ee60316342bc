/*
 * Supplies the chat-group list: two fixed entries stamped with the current time, and a suspend
 * loader that returns that same fixed list.
 */
package repository

import app.chat.model.ChatEntry
import com.solroto.hongbao_lite.R

/** The chat groups of the 聊天群 tab. */
object ChatMenuRepository {

    /** The groups shown before anything is loaded. */
    fun defaultItems(): List<ChatEntry> {
        // One timestamp is shared by both entries, so they carry identical times.
        val now = System.currentTimeMillis()
        return listOf(
            ChatEntry(1, "红包群1", R.drawable.hongbao_lite_ic_group, "群里正在发红包，快来抢吧", 0, true, now, false),
            ChatEntry(2, "红包群2", R.drawable.hongbao_lite_ic_group, "群里正在发红包，快来抢吧", 0, true, now, false)
        )
    }

    /** The groups as they stand now; the chats themselves keep no state yet, so these are the default ones. */
    suspend fun loadItems(): List<ChatEntry> = defaultItems()
}

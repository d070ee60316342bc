package app.chat.model

import java.io.Serializable

class ChatEntry(
    val chatId: Int,
    var chatLabel: String,
    val iconRes: Int,
    var chatDesc: CharSequence,
    var unreadCount: Int,
    var pinned: Boolean,
    var timestamp: Long,
    val muted: Boolean,
) : Serializable

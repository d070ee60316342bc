/*
 * Holds one chat's display data, with mutable label, description, unread count, pin state and
 * timestamp.
 */
package app.chat.model

import java.io.Serializable

class ChatEntry(
    val chatId: Int,
    var label: String,
    val iconRes: Int,
    var description: CharSequence,
    var unreadCount: Int,
    var pinned: Boolean,
    var timestamp: Long,
    val muted: Boolean,
) : Serializable

/*
 * Builds an explicit Intent for ChatDetailActivity that carries the title, the conversation id as
 * an Int and the hbLife flag, and starts it from the given context.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.pritenix.hb.core.chat.detail.ChatDetailActivity

/** Opens one chat group's page, with the extras that ChatDetailActivity reads. */
object ChatLauncher {
    fun open(context: Context, title: String, conversationId: Int, hbLife: Boolean) {
        context.startActivity(
            Intent(context, ChatDetailActivity::class.java)
                .putExtra("title", title)
                .putExtra("conversationId", conversationId)
                .putExtra("hbLife", hbLife)
        )
    }
}

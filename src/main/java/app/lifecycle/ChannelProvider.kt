/*
 * fetchChannelConfig suspends, so it must be called from a coroutine; ConfigCallback is what
 * resumes such a wait.
 */
package app.lifecycle

/** The app's channel, and the server's channel config (channel name to its upgrade info; empty when it can't be had). */
interface ChannelProvider {
    fun getChannel(): String
    suspend fun fetchChannelConfig(): Map<String, Any?>
}

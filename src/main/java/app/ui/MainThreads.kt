/*
 * Runs functions on the Android main thread by posting them to a Handler on the main looper, which
 * is created lazily on first use.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object MainThreads {
    val mainExecutor: Lazy<Executor> =
        lazy {
            // Executor that posts every task to the main looper
            object : Executor {
                private val handler = Handler(Looper.getMainLooper())

                override fun execute(runnable: Runnable) {
                    handler.post(runnable)
                }
            }
        }

    fun runOnMainThread(function: () -> Unit) {
        // Always posts, even when called from the main thread, so the function runs later rather
        // than inline.
        getMainExecutor().execute { invokeTask(function) }
    }

    fun getMainExecutor(): Executor = mainExecutor.value

    fun invokeTask(function: () -> Unit) {
        function()
    }
}

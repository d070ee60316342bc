/*
 * Shared logging and background-work helpers: debug logs prefixed with the current thread's name,
 * written only when HttpStore.logEnabled is set, and runAsync, which queues blocks on one lazily
 * created thread.
 */
package app.common

import android.util.Log

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import codec.StringDecoder

private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

private fun formatMessage(message: String) = "[${Thread.currentThread().name}] $message"

internal fun nullIfBlank(str: String?) = str.takeIf { str.isNullOrBlank().not() }

internal fun runSafely(block: () -> Unit) {
    block()
}

private class ExecutorInitializer : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        // A single daemon thread runs queued blocks in submission order and does not keep the
        // process alive.
        return Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable).apply { isDaemon = true }
        }
    }
}

internal val executor: ExecutorService by lazy(ExecutorInitializer())

internal fun debugTag(logTag: String, message: String) {
    if (HttpStore.logEnabled)
        Log.d(logTag, formatMessage(message))
}

internal fun runAsync(block: () -> Unit) {
    executor.execute {
        runSafely(block)
    }
}

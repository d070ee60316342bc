/*
 * Coroutine and error helpers: one pads a block's run time up to a minimum, one turns any
 * Throwable into a printed trace and null, and two casts skip the compiler warning.
 */
package app.text

import kotlinx.coroutines.delay

suspend fun <T: Any> runWithMinimumDuration(
    minimum: Long,
    block: suspend () -> T,
): T {
    val startTime = System.currentTimeMillis()
    val result = block()
    val duration = System.currentTimeMillis() - startTime
    if (duration >= minimum) {
        return result
    }
    // Example: minimum 500 and the block took 120 ms, so this waits 380 ms more.
    delay(minimum - duration)
    return result
}

inline fun <reified T> runOrNull(block: () -> T): T? {
    return try {
        block()
    } catch (t: Throwable) {
        t.printStackTrace()
        null
    }
}

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
inline fun <reified T> Any?.castUnchecked(): T? {
    // A safe cast, so a type mismatch gives null instead of throwing.
    return this as? T
}

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
inline fun <reified T : Any> Any.castNonNull(): T {
    return this as T
}

/*
 * The isActive check stops a second resume, which would throw, and skips a continuation that is
 * already cancelled.
 */
package app.ads.loader

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes an ad wait once: later callbacks of the same ad (a close after the reward) are dropped. */
object ContinuationUtils {
    fun <T> resume(cont: CancellableContinuation<T>, value: T) {
        if (cont.isActive) cont.resume(value)
    }
}

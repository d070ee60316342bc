/*
 * Turns a dialog's detachment into a coroutine resume. A FragmentLifecycleCallbacks listener on
 * the manager watches for this exact fragment and is removed either when it fires or when the
 * waiting coroutine is cancelled.
 */
package com.obrato.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends the current coroutine until the given [DialogFragment] has been detached from the [manager].
 * This effectively waits for the dialog's lifecycle process to complete dismissal.
 */
suspend fun DialogFragment.awaitDismissed(manager: FragmentManager) {
    suspendCancellableCoroutine { continuation ->
        val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                // Other fragments detaching from the same manager are ignored.
                if (f == this@awaitDismissed) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    continuation.resume(Unit)
                }
            }
        }
        // Non-recursive, so only fragments owned directly by manager are seen; the dialog must be
        // shown with that same manager.
        manager.registerFragmentLifecycleCallbacks(callbacks, false)
        continuation.invokeOnCancellation { manager.unregisterFragmentLifecycleCallbacks(callbacks) }
    }
}

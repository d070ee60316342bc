/*
 * Kotlin extension forms of the throttled click setters in ViewUtils, for one view of any type or
 * for a list of views.
 */
package app.text

import android.view.View

/** The throttled click of [ViewUtils] in the extension form its callers use. */
fun <T : View> T.setThrottledClickListener(onClick: (view: T) -> Unit) =
    ViewUtils.setThrottledClickListener(this, onClick = onClick)

fun List<View>.setThrottledListeners(onClick: (view: View) -> Unit) =
    ViewUtils.setThrottledListeners(this, onClick)

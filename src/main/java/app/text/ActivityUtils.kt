/*
 * Walks a context's wrapper chain to find the underlying Activity, or returns null.
 */
package app.text

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? =
    when {
        this is Activity -> this
        this is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

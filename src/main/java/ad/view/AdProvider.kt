/*
 * Readiness, plus an optional source name and ad view; either of those may be null.
 */
package ad.view

import android.view.View

/** Another ad source that MadSdk defers to while it has an ad ready. */
interface AdProvider {
    fun isReady(): Boolean

    fun getSourceName(): String?

    fun getAdView(): View?
}

/*
 * AdBootstrap passes isDebug to MadSdk.initAds as its debug flag; the other members supply text,
 * fill a given banner container, or open pages from a Context.
 */
package app.adcontainer

import android.content.Context
import android.view.ViewGroup

/** What the ad module asks of the app: review flag, subtitle, the banner for a container and the policy pages. */
interface AdContainerCallback {
    fun isDebug(): Boolean

    fun getSubtitle(): String

    fun showBanner(adContainer: ViewGroup)

    fun openPrivacyPolicy(context: Context)

    fun openChildPrivacy(context: Context)

    fun openAboutPage(context: Context)
}

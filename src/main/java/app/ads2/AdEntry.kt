package app.ads2

import android.content.Context
import com.ixnovik.privacy.PrivacyNavigator

/** The agreement pages that the agreement callback opens: the privacy module's. */
object AdEntry {
    fun open(context: Context) = PrivacyNavigator.openPrivacyPolicy(context)

    fun openAlt(context: Context) = PrivacyNavigator.openAboutPage(context)
}

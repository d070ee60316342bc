/*
 * Both calls pass the Context straight to PrivacyNavigator, keep nothing and return what it
 * returns.
 */
package app.ads2

import android.content.Context
import com.ixnovik.privacy.PrivacyNavigator

/** The agreement pages that the agreement callback opens: the privacy module's. */
object AgreementPages {
    fun openPrivacyPolicy(context: Context) = PrivacyNavigator.openPrivacyPolicy(context)

    fun openAboutPage(context: Context) = PrivacyNavigator.openAboutPage(context)
}

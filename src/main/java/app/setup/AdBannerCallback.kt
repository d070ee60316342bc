/*
 * Implements the ad container callbacks. The debug flag and subtitle come from the application
 * singleton. The banner is loaded into the given container using the ad unit id read from string
 * resources. The three page-opening requests are forwarded to PrivacyNavigator with the caller's
 * context.
 */
package app.setup

import android.content.Context
import android.view.ViewGroup
import app.adcontainer.AdContainerCallback
import app.ads.loader.AdBannerLoader
import com.dramevan.ddfg.R
import com.ixnovik.privacy.PrivacyNavigator

class AdBannerCallback : AdContainerCallback {

    override fun isDebug(): Boolean = com.obrato.common_app.BaseApplication.instance.isReviewMode

    override fun getSubtitle(): String = com.obrato.common_app.BaseApplication.instance.appSubtitle

    override fun showBanner(adContainer: ViewGroup) {
        AdBannerLoader.loadBanner(com.obrato.common_app.BaseApplication.getString(R.string.banner_ad_id), adContainer)
    }

    override fun openPrivacyPolicy(context: Context) {
        PrivacyNavigator.openPrivacyPolicy(context)
    }

    override fun openChildPrivacy(context: Context) {
        PrivacyNavigator.openChildPrivacy(context)
    }

    override fun openAboutPage(context: Context) {
        PrivacyNavigator.openAboutPage(context)
    }
}

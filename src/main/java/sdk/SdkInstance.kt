/*
 * Starts analytics for the application in two steps: a pre-init with the app's key and channel,
 * then a full init with the debug flag from PromoManager's config provider.
 */
package sdk

import android.app.Application
import app.config.PromoManager
import com.obrato.common_app.BaseApplication
import com.obrato.statistics.AnalyticsHelper

/** The full mode's core SDK start: the analytics SDK, under the app's key and channel. */
object SdkInstance {
    fun start(application: Application) {
        // This cast throws ClassCastException unless the application is a BaseApplication.
        val app = application as BaseApplication
        AnalyticsHelper.preInit(app, app.umengKey, app.getChannel(), "")
        AnalyticsHelper.initAnalytics(PromoManager.configProvider.isDebug())
    }
}

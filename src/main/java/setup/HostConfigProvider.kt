/*
 * Implements AppConfigProvider from three sources: fixed identifiers and keys in the companion,
 * package details read through HttpStore's context, and the base URL taken from a system property.
 * The SDK, ad, crash, analytics and push hooks do nothing, and setupApplication always reports
 * success. The context is looked up on each use rather than kept, so it always follows whatever
 * HttpStore last initialized.
 */
package setup

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import app.common.HttpStore
import app.config.AppBuildConfig
import app.config.AppConfigProvider
import app.lifecycle2.PackageUtils
import cn.solroto.config.AppConfigManager

/**
 * The app's AppConfigProvider, which MyApp hands to PromoManager. The server's base URL is a
 * setting: the system property [BASE_URL_PROPERTY], which runs and tests point at the server stand-in.
 * Values that need a Context read HttpStore's, so HttpStore.initialize comes first.
 */
class HostConfigProvider : AppConfigProvider {

    private val context: Context get() = HttpStore.getContext()

    override fun getChannel(): String = CHANNEL
    override fun getVersionName(): String = PackageUtils.getVersionName(context)
    /**
     * toInt() narrows whatever numeric type PackageUtils returns, so a value beyond Int's range
     * would be truncated.
     */
    override fun getVersionCode(): Int = PackageUtils.getVersionCode(context).toInt()
    override fun getAppKey(): String = APP_KEY
    override fun getSecretKey(): String = SECRET_KEY
    override fun wxAppId(): String = ""
    override fun getAppName(): String = PackageUtils.getAppName(context)
    override fun getBuildFlavor(): String = AppBuildConfig.BUILD_TYPE
    override fun isDebug(): Boolean = AppBuildConfig.DEBUG
    override fun getSignature(): String = ""
    /**
     * An unset property gives an empty string rather than null, so callers never receive null.
     */
    override fun getBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY).orEmpty()
    /**
     * Joins Build's brand, model and OS release with single spaces.
     */
    override fun getDeviceInfo(): String = "${Build.BRAND} ${Build.MODEL} ${Build.VERSION.RELEASE}"
    override fun isPrivacyGranted(): Boolean = false

    override suspend fun setupApplication(application: Application, isDebug: Boolean, isFromPrivacy: Boolean): Boolean = true

    /** The remote config's extra params (its `other` part), once ConfigService.prepare has loaded it. */
    override suspend fun fetchExtraParams(): Map<String, Any> = AppConfigManager.config?.other ?: emptyMap()

    override fun initSdk() {}
    override fun attachBaseContext(base: Context) {}
    override fun initAds(ctx: Context) {}
    override fun initCrashReporting(ctx: Context) {}
    override fun initAnalytics(ctx: Context) {}
    override fun initPush(ctx: Context) {}
    /**
     * getString returns plain text; getResourceText reads the styled text and then drops its spans
     * through toString.
     */
    override fun getString(resId: Int): String = context.getString(resId)
    /**
     * A new, empty Fragment is returned on every call.
     */
    override fun getFragment(): Fragment = Fragment()
    override fun getResourceText(resId: Int): String = context.getText(resId).toString()
    override fun rewardAdId(): String = REWARD_AD_ID
    override fun rewardFallbackAdId(): String = REWARD_FALLBACK_AD_ID
    override fun getHotStartSlotId(): String = HOT_START_AD_ID

    /**
     * The tests share these values: they read BASE_URL_PROPERTY, CHANNEL and SECRET_KEY to start
     * the server, build the client and check the config.
     */
    companion object {
        /** The system property holding the server's base URL, e.g. `http://127.0.0.1:<port>/`. */
        const val BASE_URL_PROPERTY = "ddfg.base_url"
        const val CHANNEL = "official"
        const val APP_KEY = "50008"
        /** The key that request bodies are encrypted under (HttpStore's session key); the server holds the same. */
        const val SECRET_KEY = "ddfg-50008-body-key"
        /** Ad placements: plain placeholders, as the ad configuration's are. */
        const val REWARD_AD_ID = "reward_ad_id"
        const val REWARD_FALLBACK_AD_ID = "reward_fallback_ad_id"
        const val HOT_START_AD_ID = "hot_start_ad_id"
    }
}

/*
 * Startup order: onCreate stores the singleton, initialises HttpStore in every process, and stops
 * there outside the main process. In the main process it registers the app's callbacks and, unless
 * in review mode, starts initWithPrivacy at once. initWithPrivacy saves the device id, awaits the
 * subclass's awaitInit, asks the agreement callback on the IO dispatcher, stores the answer as the
 * full-mode flag and then marks the SDK ready. The companion reads all of this through instance,
 * so none of it may be called before onCreate.
 */
package com.obrato.common_app

import agreement.AgreementRegistry
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.common.HttpStore
import app.config.PromoManager
import app.device.DeviceIds
import app.lifecycle2.ProcessUtils
import app.tabs.TabItem
import com.obrato.common_app.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import setup.HostConfigProvider

/**
 * The app's base (its splash picture is Context.getThemeResId(), which the app overrides): sets up the HTTP store and the app's callbacks at start, then, once the privacy terms are
 * agreed, runs the app's init ([awaitInit]) and reads the server's switch, which decides the full mode.
 */
abstract class BaseApplication : Application() {

    abstract val appId: String
    abstract val umengKey: String
    abstract val privacyUrl: String
    abstract val tabs: List<TabItem>

    /** The tab shown first: the first of [tabs]. */
    open val defaultTabTag: String get() = tabs.first().tag
    /**
     * In review mode onCreate skips initWithPrivacy, so the subclass must call it itself;
     * otherwise the SDK never becomes ready and the full mode keeps its stored value.
     */
    open val isReviewMode: Boolean get() = false
    open val appName: String get() = applicationInfo.loadLabel(packageManager).toString()
    open val appSubtitle: String get() = appName
    val isMainProcess: Boolean get() = ProcessUtils.isMainProcess(this)

    /**
     * A private preferences file that holds the full-mode flag and is handed to the device id
     * provider; it is opened on first use, after onCreate.
     */
    private val prefs by lazy { getSharedPreferences("base_application", MODE_PRIVATE) }
    /**
     * Set only inside initWithPrivacy's coroutine, after the switch is stored; false until then,
     * and never reset.
     */
    private var sdkReady = false

    open fun registerCallbacks() {}
    open suspend fun awaitInit() {}
    open fun createSplashView(): View? = null
    open fun shouldInterceptActivity(activity: AppCompatActivity): Boolean = false

    abstract fun showPrivacyDialog(
        activity: FragmentActivity,
        firstContent: String,
        onAgree: () -> Unit,
        onDisagree: () -> Unit
    )

    override fun onCreate() {
        super.onCreate()
        instance = this
        val provider = HostConfigProvider()
        // Runs before the process check, so every process has an HTTP store.
        HttpStore.initialize(this, provider.getSecretKey(), "", provider.getBaseUrl(), provider.isDebug())
        if (!isMainProcess) return
        registerCallbacks()
        // The empty onReady means nothing follows here; callers that need a follow-up pass their
        // own.
        if (!isReviewMode) initWithPrivacy(true) {}
    }

    /** Runs the app's init once the terms are [agreed], keeps the server's switch, then calls [onReady]. */
    fun initWithPrivacy(agreed: Boolean, onReady: () -> Unit) {
        // Not agreed: nothing starts, and onReady is never called.
        if (!agreed) return
        // MainScope runs on the main thread, so onReady is called there; only the switch request
        // moves to IO.
        MainScope().launch {
            // The device signs in to the server under the app's own device id.
            HttpStore.saveOaid(DeviceIds.deviceIdProvider.create(prefs))
            awaitInit()
            // With no agreement callback, the stored full-mode flag is left as it was, which is
            // false on a fresh install.
            AgreementRegistry.callback?.let { callback ->
                val enabled = withContext(Dispatchers.IO) { callback.awaitPrivacyAgreed() }
                prefs.edit().putBoolean(KEY_FULL_MODE, enabled).apply()
            }
            // Set after the switch is saved, so when a callback exists, isSdkReady being true
            // means isFullMode already holds this run's answer.
            sdkReady = true
            onReady()
        }
    }

    fun startMainActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }

    fun getChannel(): String = PromoManager.configProvider.getChannel()

    companion object {
        private const val KEY_FULL_MODE = "full_mode"

        // Set first in onCreate; reading it earlier throws UninitializedPropertyAccessException.
        lateinit var instance: BaseApplication
            private set

        /** The full mode (the red-packet tabs) is on while the server's switch is: kept from its last answer. */
        @JvmStatic
        fun isFullMode(): Boolean = instance.prefs.getBoolean(KEY_FULL_MODE, false)

        // An empty channel string means no channel.
        val hasChannel: Boolean get() = instance.getChannel().isNotEmpty()

        /** The server's switch as last read, which the splash shows its plain progress for. */
        val isPrivacyAgreed: Boolean get() = isFullMode()

        @JvmStatic
        fun isSdkReady(): Boolean = instance.sdkReady

        @JvmStatic
        fun shouldShowAd(): Boolean = isFullMode()

        /** Shows the app's splash view over the [activity]'s content, when the app has one. */
        @JvmStatic
        fun launchSplash(activity: Activity) {
            val view = instance.createSplashView() ?: return
            // The view is added on top of the content root; nothing here removes it.
            activity.findViewById<ViewGroup>(android.R.id.content)?.addView(view)
        }

        @JvmStatic
        fun getStringById(resId: Int): String = instance.getString(resId)

        fun getString(resId: Int): String = instance.getString(resId)

        // Resolves against the application context, so activity theme overlays do not apply.
        @JvmStatic
        fun color(resId: Int): Int = ContextCompat.getColor(instance, resId)
    }
}

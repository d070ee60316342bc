/*
 * Runs a host app's promo flow. initialize stores the application and config provider, sets the
 * auth header and registers activity lifecycle callbacks. refreshConfig then refreshes the session
 * and remote config, caches two integer settings and can start the SDK. The callbacks count
 * started activities to spot a return from background, then may open HotStartActivity with
 * probability hotFlashAdPercent. initialize must run first, because the other members read its
 * lateinit fields.
 */
package app.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads2.AdLog
import app.common.HttpStore
import app.text.setForegroundColor
import app.user.UserStore
import com.hb.ddfg.HotStartActivity
import com.hb.ddfg.databinding.HbLayoutVideoPopBinding
import app.exit.ExitDialog
import remote.ConfigService
import sdk.SdkInstance
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 推广管理器：弹窗视图、远程配置与热启动广告
 */
object PromoManager {

    // 宿主持有的引用
    lateinit var configProvider: AppConfigProvider
    /**
     * Reading either lateinit field before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var hostApplication: Application
    private val promoScope = CoroutineScope(Dispatchers.IO)

    // 配置缓存
    var autoClickTime: Int = 0
    var hotFlashAdPercent: Int = 0
    var layoutVariant: Int = 0

    // 生命周期追踪
    var activeActivityCount = 0
    var wasInBackground = false

    // 状态常量
    const val STATE_IDLE = 0
    const val STATE_ACTIVE = 1

    fun initialize(application: Application, provider: AppConfigProvider) {
        this.hostApplication = application
        this.configProvider = provider

        AdLog.enabled = provider.isDebug()

        // The header value is built from the token once, at this call, so a later token change is
        // not reflected here.
        HttpStore.putHeader("Authorization", "Bearer ${UserStore.accessToken}")
        registerLifecycleCallbacks()
    }

    /**
     * The steps run in order on the main dispatcher, so the cached settings are read only after
     * the user and config calls return.
     */
    fun refreshConfig(initCore: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            // 刷新会话与远程配置
            UserStore.fetchUserInfo()
            UserStore.requestLogin()
            ConfigService.prepare()

            // 非字符串或无法解析的值按 0 处理
            autoClickTime = ((configProvider.fetchExtraParams()?.get("hb_auto_click_time") as? String ?: "").toIntOrNull() ?: 0).coerceAtLeast(0)
            // Parsing works like the line above: "35" gives 35, while "abc", a missing key or a
            // non-String value gives 0, and "-5" is clamped to 0.
            hotFlashAdPercent = ((configProvider.fetchExtraParams()?.get("hot_flash_ad") as? String ?: "").toIntOrNull() ?: 0).coerceAtLeast(0)

            // 按需启动 SDK
            if (initCore) {
                SdkInstance.start(hostApplication)
            }
        }
    }

    val accessToken: String
        get() = UserStore.accessToken

    /** The ad placements are the host's config. */
    fun getAdConfig(): AppConfigProvider = configProvider

    /**
     * Builds the popup layout with one word of each line recoloured. layoutVariant 1 gives three
     * lines and makes tv3 visible. Any other value, including the default 0, gives two lines.
     */
    fun createSplashView(context: Context): View {
        val binding = HbLayoutVideoPopBinding.inflate(LayoutInflater.from(context), null, false)
        if (layoutVariant == 1) {
            binding.tv1.text = SpannableString.valueOf("为防黑客侵权").setForegroundColor("侵权", 0xFFFBFAFA.toInt())
            binding.tv2.text = SpannableString.valueOf("观看完整视频").setForegroundColor("完整", 0xFFFBFAFA.toInt())
            binding.tv3.text = SpannableString.valueOf("即可提现成功").setForegroundColor("提现", 0xFFFBFAFA.toInt())
            binding.tv3.setVisibility(View.VISIBLE)
        } else {
            binding.tv1.text = SpannableString.valueOf("观看完整视频").setForegroundColor("完整", 0xFFFBFAFA.toInt())
            binding.tv2.text = SpannableString.valueOf("获得丰厚奖励").setForegroundColor("丰厚", 0xFFFBFAFA.toInt())
        }

        // The wait runs on IO and switches to Main for the view change, since views must be
        // touched on the main thread.
        promoScope.launch {
            delay(3 * 1000L)
            withContext(Dispatchers.Main) {
                binding.toastCenter.setVisibility(View.GONE)
            }
        }

        return binding.root
    }

    fun showBackDialog(activity: AppCompatActivity) {
        // The exit dialog receives the banner ad id read from the activity's string resources.
        ExitDialog(activity, activity.getString(com.dramevan.ddfg.R.string.banner_ad_id)).show()
    }

    // --- 内部宿主逻辑 ---

    fun registerLifecycleCallbacks() {
        hostApplication.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                // A starting (1), B starting (2), A stopping (1), B stopping (0) marks the app as
                // backgrounded.
                activeActivityCount++
            }

            override fun onActivityResumed(activity: Activity) {
                // The flag is cleared before the roll, so each return from background gets at most
                // one roll.
                if (wasInBackground) {
                    wasInBackground = false
                    // nextInt(100) yields 0..99. With 30, values 0–29 launch the activity, 30 in
                    // 100. A value of 0 never launches, and 100 or more always does.
                    if (Random.nextInt(100) < hotFlashAdPercent) {
                        val intent = Intent(activity, HotStartActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // Only reaching zero, with no activity left started, sets the background flag.
                activeActivityCount--
                if (activeActivityCount == 0) {
                    wasInBackground = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}

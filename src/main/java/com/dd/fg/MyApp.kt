/*
 * Configures the host application on top of BaseApplication, covering its identifiers, the bottom
 * tab set, startup wiring, the privacy consent flow and activity interception. Several decisions
 * switch on BaseApplication.isFullMode(). In full mode there are four tabs and the chat group tab
 * is the default; otherwise there are three tabs. Startup runs in two stages: registerCallbacks
 * sets up AppHolder, PromoManager, the agreement registry and ads, then awaitInit refreshes
 * PromoManager's config and starts UpgradeManager. PromoManager is state shared by the splash
 * view, the app name and the back dialog.
 */
package com.dd.fg

import agreement.AgreementRegistry
import ads.AdBootstrap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.pritenix.hb.core.chat.menu.ChatMenuFragment
import com.hb.ddfg.ui.my.HBMyFragment
import com.hb.ddfg.ui.video.WlVideoFragment
import com.hb.ddfg.ui.yyy.HBYYYFragment
import com.obrato.app.R
import com.obrato.common_app.BaseApplication
import com.obrato.upgrade.UpgradeManager
import com.dramevan.ddfg.ui.health.HealthFragment
import com.dramevan.ddfg.ui.home.HomeFragment
import com.dramevan.ddfg.ui.my.MeFragment
import com.ixnovik.privacy.PrivacyNavigator
import app.holder.AppHolder
import app.config.PromoManager
import setup.HostConfigProvider
import app.setup.AdBannerCallback
import app.setup.AgreementCallbackImpl
import setup.AppHolderHost
import app.setup.ChannelProviderImpl
import app.tabs.TabItem

/**
 * Tabs and defaultTabTag are getters, so each access rebuilds the tab list from the current mode
 * rather than caching it.
 */
class MyApp : BaseApplication() {

    override val appId: String = "50008"
    override val umengKey: String = "YOUR_UMENG_APP_KEY"
    override val privacyUrl: String = ""
    override fun getThemeResId(): Int = R.drawable.app_logo

    /** 底部 Tab 配置：完整模式与精简模式各一套 */
    override val tabs: List<TabItem>
        get() = if (BaseApplication.isFullMode()) listOf(
            TabItem(
                TAB_YYY,
                "摇一摇",
                R.mipmap.ic_tab_first,
                R.mipmap.ic_tab_first_selected,
                HBYYYFragment::class.java,
                -6710887,
                -53135
            ),
            TabItem(
                TAB_LTQ,
                "聊天群",
                R.mipmap.ic_tab_chat,
                R.mipmap.ic_tab_chat_selected,
                ChatMenuFragment::class.java,
                -6710887,
                -53135
            ),
            TabItem(
                "tab_video",
                "听歌",
                R.mipmap.ic_tab_music,
                R.mipmap.ic_tab_music_selected,
                WlVideoFragment::class.java,
                -6710887,
                -53135
            ),
            TabItem(
                TAB_MY,
                "我的",
                R.mipmap.ic_tab_my,
                R.mipmap.ic_tab_my_selected,
                HBMyFragment::class.java,
                -6710887,
                -53135
            )
        ) else listOf(
            TabItem(
                "tab_home",
                "首页",
                R.mipmap.ic_tab_first,
                R.mipmap.ic_tab_first_selected,
                HomeFragment::class.java,
                -6710887,
                -53135
            ),
            TabItem(
                "tab_health",
                "富贵通",
                R.mipmap.ic_tab_health,
                R.mipmap.ic_tab_health_selected,
                HealthFragment::class.java,
                -6710887,
                -53135
            ),
            TabItem(
                TAB_MY,
                "我的",
                R.mipmap.ic_tab_my,
                R.mipmap.ic_tab_my_selected,
                MeFragment::class.java,
                -6710887,
                -53135
            )
        )

    /** 有聊天群 Tab 时默认选中它 */
    override val defaultTabTag: String get() = if (tabs.map { it.name }
            .contains(TAB_LTQ)) TAB_LTQ else super.defaultTabTag

    /**
     * These tags are shared by tabs and defaultTabTag. In full mode defaultTabTag finds TAB_LTQ
     * and resolves to "tab_ltq". The other list (tab_home, tab_health, tab_my) lacks it, so the
     * base default is used.
     */
    companion object {
        const val TAB_MY = "tab_my"
        const val TAB_YYY = "tab_yyy"
        const val TAB_LTQ = "tab_ltq"
    }


    override fun registerCallbacks() {
        // Base registration runs first, then the module setups; PromoManager is initialized here
        // and later used by awaitInit, createSplashView, appName and shouldInterceptActivity.
        super.registerCallbacks()

        AppHolder.init(AppHolderHost, this)
        PromoManager.initialize(this, HostConfigProvider())
        AgreementRegistry.register(AgreementCallbackImpl())
        AdBootstrap.init(this, AdBannerCallback())
    }

    override suspend fun awaitInit() {
        // The config is refreshed for the current mode first; UpgradeManager.init reads the debug
        // flag only after that call has returned.
        PromoManager.refreshConfig(BaseApplication.isFullMode())
        UpgradeManager.init(this, ChannelProviderImpl, PromoManager.configProvider.isDebug())
    }

    /** 启动屏 */
    override fun createSplashView(): View? {
        return PromoManager.createSplashView(this)
    }

    /**
     * Review mode is tied to privacy consent: it is on while the user has not agreed.
     */
    override val isReviewMode: Boolean get() = PrivacyNavigator.isNotAgreed

    override fun showPrivacyDialog(
        activity: FragmentActivity,
        firstContent: String,
        onAgree: () -> Unit,
        onDisagree: () -> Unit
    ) {
        // The first dialog text comes from the caller, the second is fixed here, and both
        // callbacks are passed through unchanged.
        PrivacyNavigator.showConsentDialogs(
            activity,
            firstContent,
            secondContent =
                "您的信任对我们非常重要，若您不同意隐私政策与服务协议条款我们将无法为您提供服务",
            onAgree = onAgree,
            onDisagree = onDisagree
        )
    }


    /**
     * PromoManager's access token stands as the name, read on every access.
     */
    override val appName: String get() = PromoManager.accessToken

    override fun shouldInterceptActivity(activity: AppCompatActivity): Boolean {
        // In full mode every activity is intercepted: the back dialog is shown and true is
        // returned without consulting the base implementation.
        if (BaseApplication.isFullMode()) {
            PromoManager.showBackDialog(activity)
            return true
        }
        return super.shouldInterceptActivity(activity)
    }


}

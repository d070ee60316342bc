/*
 * Runs the entry splash screen, which decides how long to stay and where to go next, then hands
 * off to the main screen through exitApp. In review mode a privacy dialog comes first: accepting
 * runs startAfterConsent, which initializes the app before starting the timer, and declining just
 * finishes. startSplashTimer picks a branch from the app label, channel, privacy and SDK flags. It
 * then animates a progress row and either shows a splash ad or waits before leaving.
 */
package com.obrato.common_app.ui.flash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import ad.view.SplashAd
import codec.StringDecoder
import com.gyf.immersionbar.ImmersionBar
import com.obrato.common_app.BaseApplication
import com.obrato.common_app.R
import com.obrato.common_app.databinding.ActivityFlashBinding
import com.solroto.base.binding.BindingActivity
import device.risk.PackageCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.report2.Reporter
import app.storage.CacheSettings

class FlashActivity : BindingActivity<ActivityFlashBinding>() {

    override fun setImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.statusBarDarkFont(true)?.let { bar ->
            // Clear both bar colours before applying
            bar.barParams.statusBarColor = 0
            bar.barParams.navigationBarColor = 0
            // fitsSystemWindows(false) lets the splash layout draw under the bars, and init
            // applies these settings together with the dark status-bar font.
            bar.fitsSystemWindows(false)?.init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Review mode asks for privacy consent first. The timer then starts only through the
        // accept callback, and declining closes the activity without opening the main screen.
        if (BaseApplication.instance.isReviewMode) {
            BaseApplication.instance.showPrivacyDialog(
                this@FlashActivity,
               getString(R.string.privacy_content),
                {
                    startAfterConsent()
                },
                {
                    finish()
                }
            )

        } else {
            startSplashTimer()
        }
    }


    /**
     * The timer is started from the initWithPrivacy callback, so it runs only after that
     * initialization reports back, right after the event is logged.
     */
    fun startAfterConsent() {
            BaseApplication.launchSplash(this@FlashActivity)
            BaseApplication.instance.initWithPrivacy(true){
                Reporter.logEventThree()
                startSplashTimer()
            }
    }

    private fun startSplashTimer() {
        // The work runs in lifecycleScope, so pending delays and exitApp calls are cancelled if
        // the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            val appLabel = PackageCheck.getAppLabel(this@FlashActivity)
            // A label equal to the decoded string skips all splash content and leaves after one
            // second.
            if (appLabel ==StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                delay(1000)
                exitApp()
            } else {
                val imageResId = BaseApplication.instance.getThemeResId()
                // Without a channel nothing is shown and the screen just waits two seconds before
                // leaving.
                if (BaseApplication.hasChannel){
                    imageResId?.let { binding.splashContainer.setBackgroundResource(it) }
                    if (BaseApplication.isPrivacyAgreed) {

                        binding.proVideoLl.visibility = View.GONE
                        binding.proLl.visibility = View.VISIBLE

                        // The animation is a separate coroutine, so the ad or exit logic below
                        // proceeds without waiting for it.
                        lifecycleScope.launch {
                            var progress = 0
                            // Steps of 6 give 6, 12 … 96, then 102 is capped to 99. The bar stops
                            // at 99% after 17 ticks, about 1.7 seconds.
                            while (progress < 99) {
                                progress += 6
                                progress = progress.coerceAtMost(99)
                                binding.progressBar.progress = progress
                                binding.proTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progress+"%"
                                delay(100)
                            }
                        }
                    } else {
                        // When the SDK is not ready, both progress rows stay hidden.
                        if (BaseApplication.isSdkReady()) {

                            binding.proVideoLl.visibility = View.VISIBLE
                            if (!BaseApplication.hasChannel){
                                binding.proVideoLl.visibility = View.GONE
                                delay(2000)
                                exitApp()
                                return@launch
                            }else{
                                lifecycleScope.launch {
                                    var progress = 0
                                    while (progress < 99) {
                                        progress += 6
                                        progress = progress.coerceAtMost(99)
                                        binding.progressBarVideo.progress = progress
                                        binding.proVideoTv.text = progress.toString() + "%"
                                        delay(100)
                                    }
                                }
                            }

                        }else{
                            binding.proLl.visibility = View.GONE
                            binding.proVideoLl.visibility = View.GONE
                        }

                    }

                    // The ad's first callback hides both progress rows and its second leaves via
                    // exitApp; nothing else in this branch leaves the screen.
                    if (!CacheSettings.isEnabled || BaseApplication.shouldShowAd()) {

                        SplashAd(

                            this@FlashActivity,
                            BaseApplication.getStringById(R.string.splash_ad_id),
                            binding.adContainer,
                            {
                                binding.proLl.visibility = View.GONE
                                binding.proVideoLl.visibility = View.GONE
                            },
                            {
                                exitApp()
                            }
                        ).show()
                    } else {
                        // Without an ad, the cache flag is reset, and the two-second pause applies
                        // only when a theme background was set.
                        CacheSettings.isEnabled = false
                        if (imageResId!=null) {
                            delay(2000)
                        }
                        exitApp()
                    }
                }else{
                    delay(2000)
                    exitApp()

                }
            }
        }
    }

    /**
     * Finishing after starting the main activity removes the splash from the back stack, so Back
     * does not return here.
     */
    private fun exitApp() {
        BaseApplication.instance.startMainActivity(this)
        finish()
    }
}

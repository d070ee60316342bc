/*
 * Checks two rules behind the ad jobs. A rewarded check that is told to skip returns without
 * showing anything and reports one error. An interstitial preloaded into InterstitialAds' cache is
 * shown at once and leaves the cache.
 */
package ad

import ad.nativeview.InterstitialAds
import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.loader.AdDisplayManager
import app.ads.loader.RewardVerifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules under the ad jobs: the daily-limit skip, the interstitial cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdRulesTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own FragmentActivity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun spentDailyLimitSkipsTheAdAndReportsIt() {
        val errors = mutableListOf<String>()
        var result: RewardVerifier.VerifyResult? = null
        CoroutineScope(Dispatchers.Main).launch {
            // shouldSkip always answers true, so the daily limit reads as spent; errorReporter
            // collects whatever the verifier reports.
            result = RewardVerifier(shouldSkip = { true }, errorReporter = { errors += it })
                .checkWithProgress(activity, "reward", null, checkSkip = true)
        }
        idle()

        assertTrue(result!!.skipped)
        assertFalse(result!!.verified)
        assertEquals(1, errors.size)
        // No dialog at all means the ad was never shown.
        assertNull(latestDialog())
    }

    @Test
    fun preloadedInterstitialIsShownFromTheCache() {
        // The cache is set up with the activity before anything is preloaded into it.
        InterstitialAds.init(activity)
        AdDisplayManager.preload("cached")
        idle()
        assertTrue(InterstitialAds.isReady("cached"))

        var shown = false
        // Because the ad is already cached, the callback runs before showAd returns, and showing
        // it removes the cache entry.
        AdDisplayManager.showAd(activity, "cached") { shown = true }
        assertTrue(shown)
        assertFalse(InterstitialAds.isReady("cached"))
    }
}

/*
 * Robolectric tests that drive each ad format (splash, rewarded, interstitial, banner, exit-dialog
 * native and the home fragment) through the app's ad classes. They check both the views the ads
 * draw and the events they record. Each test gets a fresh activity with a FrameLayout as its
 * content and a new RecordedEvents sink set as MadSdk's current ad. Time in the ad code moves only
 * through idle(), which advances the main looper's clock, so each delay is crossed by idling for
 * that many seconds.
 */
package ad

import ad.view.SplashAd
import ad.view.AdFacade
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import app.ads.loader.AdBannerLoader
import app.ads.loader.RewardVerifier
import app.exit.ExitDialog
import app.report.AdConstants
import com.quatatec.ad.widget.HomeAdFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The ad jobs, each through the app's own ad classes with the stand-in TopOn SDK underneath. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdJobsTest {
    private lateinit var activity: ComponentActivity
    private lateinit var container: FrameLayout
    private lateinit var sink: RecordedEvents

    @Before
    fun start() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        container = FrameLayout(activity).also { activity.setContentView(it) }
        // A new sink is created per test, so each test's events start from empty.
        sink = RecordedEvents().install()
    }

    @Test
    fun splashShowsItsAdThenFinishes() {
        var failed = 0
        var finished = 0
        SplashAd(activity, "splash", container, { failed++ }, { finished++ }).show()

        // Idling for zero seconds runs only the tasks already due: the ad loads and draws, but its
        // display time has not passed yet.
        idle()
        assertTrue(container.texts().any { it.contains("splash") })
        assertEquals(0, finished)

        // Three more seconds pass the splash's display time, which ends it, calls the finish
        // callback exactly once and empties the container.
        idle(3)
        assertEquals(1, finished)
        assertEquals(0, failed)
        assertEquals(0, container.childCount)
        // loaded, shown and closed reach the event sink, under the request id that loadAd made
        val splash = sink.events.filter { it.type == AdConstants.SPLASH_AD_TYPE.ordinal }
        assertEquals(3, splash.size)
        assertEquals(1, splash.map { it.flowId }.toSet().size)
    }

    @Test
    fun rewardedAdReportsItsRewardToTheRewardCheck() {
        val progress = View(activity)
        var result: RewardVerifier.VerifyResult? = null
        // The check is launched on Main so the suspend call runs on the looper that idle() drives;
        // result stays null until the ad page is closed.
        CoroutineScope(Dispatchers.Main).launch {
            result = RewardVerifier().checkWithProgress(activity, "reward", progress, checkSkip = false)
        }
        idle()
        // The progress view stays visible while the ad page is up.
        assertEquals(View.VISIBLE, progress.visibility)
        val page = latestDialog()!!
        // Closing the ad page is what lets checkWithProgress resume and return its result.
        page.window!!.decorView.withText("关闭")!!.performClick()
        idle()

        // The result is verified even with checkSkip off, and the progress view is hidden again
        // afterwards.
        assertTrue(result!!.verified)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun interstitialIsShownAndClosed() {
        val calls = mutableListOf<String>()
        // showAdSafe reports through three callbacks, which are recorded here in the order they
        // fire.
        AdFacade.showAdSafe(activity, "inter",
            onShowSuccess = { calls += "shown" }, onFailure = { calls += "failed" }, onDismissed = { calls += "closed" })
        idle()
        val page = latestDialog()!!
        assertTrue(page.isShowing)
        // The ad is clicked before it is closed, to show that a click fires none of the callbacks.
        page.window!!.decorView.withText("广告 inter")!!.performClick()
        page.window!!.decorView.withText("关闭")!!.performClick()
        idle()

        // a click is no failure
        assertEquals(listOf("shown", "closed"), calls)
        assertFalse(page.isShowing)
    }

    @Test
    fun bannerIsDrawnIntoItsContainer() {
        // The banner loads into the container it is given and leaves that container visible.
        AdBannerLoader.loadBanner("banner", container)
        idle()
        assertTrue(container.texts().contains("广告 banner"))
        assertEquals(View.VISIBLE, container.visibility)
    }

    @Test
    fun exitDialogShowsANativeAdAndContinues() {
        val dialog = ExitDialog(activity, "exit").apply { show() }
        idle()
        // The native ad is drawn into the dialog's own ad container, which is reached through its
        // binding.
        assertTrue(dialog.binding.exitAdContainer.texts().contains("广告 exit"))

        // Continue dismisses the dialog, and a native-type event shows the ad was reported.
        dialog.binding.tvContinue.performClick()
        assertFalse(dialog.isShowing)
        assertNotNull(sink.events.find { it.type == AdConstants.NATIVE.ordinal })
    }

    @Test
    fun homeAdStopsRefreshingOnceItsViewIsGone() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeAdFragment.newInstance("home")
        // commitNow attaches the fragment synchronously, so its view exists before the looper is
        // idled.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Five seconds give the fragment time to load and report at least one event.
        idle(5)
        assertTrue(sink.events.isNotEmpty())
        host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Seventy seconds span several refresh periods, so a check still running would have left a
        // task scheduled.
        idle(70)
        // nothing is left to run on the main thread: the 10-second refresh check has stopped
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }
}

/*
 * Drives the app's start under Robolectric from the launcher's splash through the consent dialog
 * to the main screen, in both server modes. A class-wide server is started once and its base URL
 * is put in a system property. Before each test, the stored first-run flag is reset and the
 * manifest's providers are attached. Each test then opens the splash, taps the consent dialog's
 * buttons and follows the intents that the splash starts until the main screen appears. Every
 * controller that is opened goes into `opened`, and the screens are destroyed in reverse order
 * after each test.
 */
package com.dd.fg

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ads2.AdLog
import app.config.PromoManager
import app.exit.ExitDialog
import com.dramevan.ddfg.ui.health.HealthFragment
import com.hb.ddfg.HotStartActivity
import com.hb.ddfg.ui.widget.HBWelcomeDialog
import com.ixnovik.privacy.R
import com.obrato.common_app.ui.flash.FlashActivity
import com.obrato.common_app.ui.main.MainActivity
import com.obrato.tabbar.TabBar
import com.pritenix.hb.core.chat.menu.ChatMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import server.AppServer
import setup.HostConfigProvider
import storage.MmkvStore
import java.time.Duration

/** The app's start as MyApp joins it: splash, first-run consent, the main screen with its tab bar, in both modes. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Runs once for the whole class, before any test. The URL that AppServer.start returns
            // becomes the base-URL property.
            System.setProperty(HostConfigProvider.BASE_URL_PROPERTY, AppServer.start(HostConfigProvider.SECRET_KEY))
        }
    }

    /**
     * A getter rather than a stored value, so that each access reads the application Robolectric
     * has created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun firstRun() {
        // Resets the flag before every test. Within one test the state carries over, so the second
        // splash in a test still sees the consent that was given earlier.
        MmkvStore.firstFlag = false
        // Creates each provider declared in the manifest through its no-argument constructor and
        // attaches it with its ProviderInfo, which runs the provider's onCreate. A null provider
        // list attaches nothing.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it)
        }
    }

    private fun idle() {
        // Advances the main looper's clock by 500 ms and runs the tasks that fall due. The real 50
        // ms sleep then lets work on other threads post its results back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(50)
    }

    /**
     * Filled in launch order. JUnit 4 makes a new instance for each test, so the list starts empty
     * every time.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** The screens close when a test ends, so the foreground trackers of the next tests start clean. */
    @After
    fun close() {
        // Reversed so that the latest screen is torn down before the splash that started it, each
        // one going through pause, stop and destroy.
        opened.asReversed().forEach { it.pause().stop().destroy() }
        idle()
    }

    /**
     * setup() takes the splash through create, start and resume to a visible window.
     */
    private fun splash(): FlashActivity = Robolectric.buildActivity(FlashActivity::class.java).setup().also { opened += it }.get()

    /**
     * Searches the window of every DialogFragment's dialog for the id and returns the last match.
     * It returns null when no dialog shows that button, so the same helper serves both to tap a
     * button and to assert that it is absent.
     */
    private fun dialogButton(activity: FragmentActivity, id: Int): View? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView?.findViewById<View>(id) }.lastOrNull()

    /** Follows the splash as the app goes on, until it starts the main screen. */
    private fun mainScreen(flash: Activity): MainActivity {
        // Polls up to 40 times at 500 ms of looper time each, which is up to 20 seconds of app
        // time.
        repeat(40) {
            idle()
            // nextStartedActivity removes the intent from the shadow's queue, so each start is
            // seen only once.
            val next = shadowOf(flash).nextStartedActivity
            // The hot-start ad may come on a return; it is not the main screen.
            if (next != null && next.component!!.className != HotStartActivity::class.java.name) {
                // Any started activity other than the hot-start one must be the main screen, or
                // the test fails here.
                assertEquals(MainActivity::class.java.name, next.component!!.className)
                // Builds the main screen from the splash's own intent so that its extras arrive,
                // then idles once more so that posted work settles.
                return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { opened += it }.get().also { idle() }
            }
        }
        // Reached only when all 40 rounds pass without a start.
        throw AssertionError("the splash never started the main screen")
    }

    private fun serverSwitch(enabled: Int) {
        // Adding a pair to the map returns a new map with the "switch" entry replaced, so the
        // result has to be assigned back.
        AppServer.data.config = AppServer.data.config + ("switch" to mapOf("enabled" to enabled))
    }

    @Test
    fun firstRunConsentThenFullModeMainScreenWithItsTabsAndBackDialog() {
        // An enabled value of 1 gives the full mode, checked below through four tabs and the chat
        // fragment.
        serverSwitch(1)
        val flash = splash()
        idle()
        // the debug log on, as in a debug build
        AdLog.enabled = true
        // The `!!` fails the test at once if the consent dialog shows no yes button.
        dialogButton(flash, R.id.idYesButton)!!.performClick()
        val main = mainScreen(flash)
        assertTrue(main.supportFragmentManager.fragments.any { it is HBWelcomeDialog })
        // the welcome is shown once: a second start, with no tab tapped, shows none
        assertTrue(mainScreen(splash()).supportFragmentManager.fragments.none { it is HBWelcomeDialog })
        val bar = main.findViewById<TabBar>(com.obrato.common_app.R.id.tabBar)
        assertEquals(4, bar.childCount)
        assertEquals(MyApp.TAB_LTQ, bar.currentTab)
        // The fragment of each tab is looked up by its tab constant used as the tag.
        assertTrue(main.supportFragmentManager.findFragmentByTag(MyApp.TAB_LTQ) is ChatMenuFragment)
        // Tapping the first child moves the selection from the chat tab to TAB_YYY.
        bar.getChildAt(0).performClick()
        idle()
        assertEquals(MyApp.TAB_YYY, bar.currentTab)
        // the selected tab's title in its second colour (pink), the others in their first (grey)
        val titleColours = (0 until bar.childCount).map {
            bar.getChildAt(it).findViewById<TextView>(com.obrato.common_app.R.id.tabLabel).currentTextColor
        }
        // ARGB colour ints in child order: only the selected first tab differs from the rest.
        assertEquals(listOf(-53135, -6710887, -6710887, -6710887), titleColours)

        // Back on the main screen opens ExitDialog and leaves the activity running.
        main.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is ExitDialog)
        assertTrue(!main.isFinishing)
        // the start's config refresh (done once the server's extra config is read) keeps the app's secret key out of the log
        repeat(20) { if (PromoManager.hotFlashAdPercent == 0) idle() }
        assertEquals(30, PromoManager.hotFlashAdPercent)
        // Scans every log message captured during the test for the key.
        assertTrue(ShadowLog.getLogs().none { HostConfigProvider.SECRET_KEY in it.msg })
    }

    @Test
    fun serverSwitchOffStartsTheOtherModeAndASecondRunSkipsTheConsent() {
        // An enabled value of 0 gives the other mode, which has three tabs, a health tab among
        // them.
        serverSwitch(0)
        val flash = splash()
        idle()
        dialogButton(flash, R.id.idYesButton)!!.performClick()
        val main = mainScreen(flash)
        val bar = main.findViewById<TabBar>(com.obrato.common_app.R.id.tabBar)
        assertEquals(3, bar.childCount)
        bar.getChildAt(1).performClick()
        idle()
        // The second tab's fragment is found under the tag "tab_health".
        assertTrue(main.supportFragmentManager.findFragmentByTag("tab_health") is HealthFragment)

        // A second start in the same test: the consent was agreed before, so no yes button shows,
        // yet the main screen still follows.
        val again = splash()
        idle()
        assertNull(dialogButton(again, R.id.idYesButton))
        assertNotNull(mainScreen(again))
    }

    @Test
    fun disagreeingTwiceClosesTheApp() {
        // Calls no serverSwitch, so the switch keeps whatever value the shared server data holds.
        val flash = splash()
        idle()
        dialogButton(flash, R.id.idNoButton)!!.performClick()
        idle()
        // The first refusal brings up a second dialog with its own no button; only the second
        // refusal finishes the splash.
        dialogButton(flash, R.id.idNoButton)!!.performClick()
        idle()
        assertTrue(flash.isFinishing)
    }
}

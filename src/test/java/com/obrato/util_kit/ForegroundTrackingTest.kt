/*
 * Checks app-level foreground tracking and the data-wipe screen. The first test creates the
 * manifest's providers by hand, as Android would at start. It then moves one Activity through its
 * lifecycle and checks that ActivityHelper, AppHolder and ActivityTracker agree. The second test
 * drives ActivityStackUtil's own tracking and its state listener. The third starts UActivity
 * without and with its action and checks the shadow ActivityManager's data-cleared flag.
 */
package com.obrato.util_kit

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.buildinfo.ActivityHelper
import app.buildinfo.AppHolder
import app.common.ActivityStackUtil
import app.lifecycle2.ActivityTracker
import app.lifecycle2.BackgroundListener
import com.obrato.common_app.ui.debug.UActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The auto-init provider, the foreground trackers it and the app start, and the data-wipe action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForegroundTrackingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Android creates the manifest's providers with the Application as context; Robolectric leaves that to the host. */
    private fun installManifestProviders() =
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it)
        }

    /**
     * Advances the main looper clock by one second, so that posts delayed by up to that long also
     * run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun providerSetsTheApplicationAndForegroundFollowsActivities() {
        installManifestProviders()
        assertSame(app, ActivityHelper.getApplication())
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        assertTrue(ActivityHelper.isForeground())
        assertTrue(ActivityTracker.isInForeground())
        assertSame(screen.get(), ActivityHelper.getTopActivity())

        // The only activity is paused and stopped, so the app counts as in the background.
        screen.pause().stop()
        idle()
        assertFalse(AppHolder.foreground)
        assertTrue(ActivityTracker.isInBackground())
        assertFalse(ActivityTracker.isInForeground())
        screen.destroy()
    }

    @Test
    fun activityStackUtilReportsForegroundAsForeground() {
        ActivityStackUtil.initActivityTracking(app)
        val states = mutableListOf<Boolean>()
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(ActivityStackUtil.isInForeground())
        assertFalse(ActivityStackUtil.isInBackground())
        // The expected list holds true before any transition, so registering reports the current
        // foreground state at once; the stop then adds false.
        ActivityStackUtil.addStateListener(true, object : BackgroundListener {
            override fun onForegroundAppState(foreground: Boolean) { states += foreground }
            override fun onActivityResumed(activity: Activity) {}
        })
        screen.pause().stop()
        // This is checked right after stop with no looper idle, so ActivityStackUtil updates as
        // the lifecycle callback arrives.
        assertTrue(ActivityStackUtil.isInBackground())
        assertEquals(listOf(true, false), states)
        screen.destroy()
    }

    @Test
    fun uActivityWithItsActionClearsTheAppDataAndCloses() {
        val am = app.getSystemService(ActivityManager::class.java)
        val plain = Robolectric.buildActivity(UActivity::class.java, Intent(app, UActivity::class.java)).create().get()
        // Without the action, UActivity finishes in create and leaves the app data alone.
        assertTrue(plain.isFinishing)
        assertFalse(shadowOf(am).isApplicationUserDataCleared)

        // The action is a hidden string that reads "" here.
        val wipe = Intent(app, UActivity::class.java).setAction("")
        val activity = Robolectric.buildActivity(UActivity::class.java, wipe).create().get()
        // The shadow ActivityManager records that the clear was asked for.
        assertTrue(shadowOf(am).isApplicationUserDataCleared)
        assertTrue(activity.isFinishing)
    }
}

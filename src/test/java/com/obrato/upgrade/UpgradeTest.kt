/*
 * Tests the self-update pieces with a plain AppCompatActivity as their host. setUp starts the
 * server, registers the application and the activity tracker as the app's start would, builds the
 * host and resets lastCheckTime so no earlier prompt time carries over. channels fetches the
 * config on each call and counts the calls, so the check test can tell that both the start and the
 * check reached the server. The dialog tests show UpgradeDialog directly, and the download test
 * calls downloadApk and installApk itself.
 */
package com.obrato.upgrade

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.buildinfo.AppHolder
import app.common.HttpStore
import app.lifecycle.ChannelProvider
import app.lifecycle2.ActivityTracker
import app.setup.ConfigCallback
import app.user.ServerFixture
import cn.solroto.config.AppConfigManager
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.AppServer
import setup.HostConfigProvider

/**
 * The self-update as far as it runs: UpgradeManager reads the channel config from the server stand-in, but the
 * config's keys are hidden strings that read empty, so a check finds no enabled update and shows nothing.
 * UpgradeDialog's buttons, the download and the install work where they are called.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<AppCompatActivity>
    /**
     * Counts completed config fetches; it is atomic because the test thread reads it while the
     * fetches finish elsewhere, as the sleeping poll in the check test shows.
     */
    private val fetches = AtomicInteger()

    /**
     * The channel config as ChannelProviderImpl hands it on (that class waits for BaseApplication), fetched afresh
     * each time, since AppConfigManager keeps the first config it gets for the whole run.
     */
    private val channels = object : ChannelProvider {
        override fun getChannel() = HostConfigProvider.CHANNEL
        override suspend fun fetchChannelConfig(): Map<String, Any?> =
            suspendCancellableCoroutine<Map<String, Any?>> { AppConfigManager.requestConfig(true, ConfigCallback(it)) }
                .also { fetches.incrementAndGet() }
    }

    @Before
    fun setUp() {
        ServerFixture.start()
        // What UtilsContentProvider does at the app's start
        AppHolder.application = app
        ActivityTracker.register(app)
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        UpgradeManager.lastCheckTime = 0
    }

    @After
    fun tearDown() {
        // The host goes through its full teardown before the server stops.
        screen.pause().stop().destroy()
        AppServer.stop()
    }

    private fun dialog(): UpgradeDialog? =
        screen.get().supportFragmentManager.findFragmentByTag(UpgradeDialog::class.java.name) as UpgradeDialog?

    private fun show(mustUpgrade: Boolean): View {
        UpgradeDialog.newInstance("2.0", listOf("修复已知问题"), "", mustUpgrade).showAndReturn(screen.get().supportFragmentManager)
        // Idling commits the fragment transaction, so that requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog()!!.requireView()
    }

    @Test
    fun aCheckReachesTheServerAndFindsNoUpdateUnderItsHiddenKeys() {
        AppServer.data.files["app.apk"] = byteArrayOf(1)
        // The update entry sits under the channel name inside "upgrade" and points apkUrl at the
        // file registered just above.
        AppServer.data.config = mapOf("upgrade" to mapOf(HostConfigProvider.CHANNEL to mapOf(
            "versionCode" to "2", "apkUrl" to HttpStore.getServerUrl() + "files/app.apk", "updateType" to "0", "enable" to "1"
        )))
        UpgradeManager.init(app, channels, false)
        // the start's fetch and the check's
        repeat(100) { if (fetches.get() < 2) Thread.sleep(50) }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fetches.get())
        assertNull(dialog())
        // Nothing was downloaded either: the app's external files directory holds no file.
        assertFalse(app.getExternalFilesDir(null)!!.walk().any { it.isFile })
    }

    @Test
    fun cancelClosesTheDialogAndAForcedOneHasNoCancelAndBackKeepsIt() {
        // The time is taken before the dialog is shown, so the recorded check time can be compared
        // against it.
        val start = System.currentTimeMillis()
        show(mustUpgrade = false).findViewById<View>(R.id.tvCancelId).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog())
        // the dialog records when it was shown, for the days between prompts
        assertTrue(UpgradeManager.lastCheckTime >= start)

        assertEquals(View.GONE, show(mustUpgrade = true).findViewById<View>(R.id.tvCancelId).visibility)
        val dialog = dialog()!!.requireDialog()
        // DOWN and UP are both sent, as a real back press would send them; the forced dialog must
        // still be showing afterwards.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun theDownloadedApkIsInstalledThroughTheFileProvider() {
        val apk = byteArrayOf(80, 75, 3, 4, 2)
        AppServer.data.files["app.apk"] = apk
        val file = UpgradeManager.downloadApk(app, HttpStore.getServerUrl() + "files/app.apk", 2)
        // The file on disk must match the bytes the server served, byte for byte.
        assertArrayEquals(apk, file.readBytes())

        UpgradeManager.installApk(app, file)
        // The shadow application records the install intent. Its data must be a content URI under
        // the package-name authority, with read permission granted, so the installer can open the
        // file.
        val install = shadowOf(app).nextStartedActivity
        assertEquals("content", install.data!!.scheme)
        assertEquals(app.packageName, install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}

package com.obrato.upgrade

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.buildinfo.AppHolder
import app.common.HttpStore
import app.lifecycle.ChannelProvider
import app.lifecycle2.ActivityTracker
import app.setup.ConfigCallback
import app.user.ServerFixture
import cn.solroto.config.AppConfigManager
import java.io.File
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import setup.ActivityStack

/**
 * The self-update as a user meets it: UpgradeManager reads the channel config from the server stand-in, downloads
 * the APK that it names, checks the file's package and version and shows UpgradeDialog on the screen in front.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<AppCompatActivity>
    private val fetches = AtomicInteger()

    /**
     * The channel config as ChannelProviderImpl hands it on (that class waits for BaseApplication), fetched afresh
     * each time, since AppConfigManager keeps the first config it gets for the whole run.
     */
    private val channels = object : ChannelProvider {
        override fun getChannel() = ActivityStack.CHANNEL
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
        screen.pause().stop().destroy()
        AppServer.stop()
    }

    /** Serves an APK of [packageName] at [versionCode] and the channel config that names it. */
    private fun serveUpdate(versionCode: Int, updateType: Int = 0, packageName: String = app.packageName): ByteArray {
        val apk = makeApk(packageName, versionCode)
        AppServer.data.files["app.apk"] = apk
        AppServer.data.config = mapOf("upgrade" to mapOf(ActivityStack.CHANNEL to mapOf(
            "versionCode" to "$versionCode", "versionName" to "$versionCode.0", "apkUrl" to HttpStore.getServerUrl() + "files/app.apk",
            "changeLogs" to listOf("修复已知问题", "提升稳定性"), "day" to "3", "updateType" to "$updateType", "enable" to "1"
        )))
        return apk
    }

    private fun dialog(): UpgradeDialog? =
        screen.get().supportFragmentManager.findFragmentByTag(UpgradeDialog::class.java.name) as UpgradeDialog?

    private fun awaitDialog(): UpgradeDialog {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog()?.takeIf { it.view != null }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no upgrade dialog")
    }

    /** Waits until the checks have fetched the config [count] times and had time to act on it. */
    private fun awaitChecks(count: Int) {
        repeat(100) { if (fetches.get() < count) Thread.sleep(50) }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(dialog: UpgradeDialog, id: Int) = dialog.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun newerVersionShowsVersionAndChangeLogAndInstallStartsTheInstaller() {
        val apk = serveUpdate(versionCode = 2)
        UpgradeManager.init(app, channels, false)

        val dialog = awaitDialog()
        assertEquals("2.0", text(dialog, R.id.tvVersionId))
        assertEquals("修复已知问题\n提升稳定性\n", text(dialog, R.id.tvContentValueId))
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.tvCancelId).visibility)

        dialog.requireView().findViewById<View>(R.id.tvInstallId).performClick()
        val install = shadowOf(app).nextStartedActivity
        assertEquals("content", install.data!!.scheme)
        assertEquals(app.packageName, install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val downloaded = File(app.getExternalFilesDir(null), install.data!!.lastPathSegment!!)
        assertArrayEquals(apk, downloaded.readBytes())
    }

    @Test
    fun forcedUpdateHasNoCancelAndBackKeepsIt() {
        serveUpdate(versionCode = 2, updateType = 1)
        UpgradeManager.init(app, channels, false)

        val dialog = awaitDialog()
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.tvCancelId).visibility)
        dialog.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.requireDialog().isShowing)
        assertNotNull(dialog())
    }

    @Test
    fun cancelClosesItAndItComesBackOnlyAfterTheConfiguredDays() {
        serveUpdate(versionCode = 2)
        UpgradeManager.init(app, channels, false)
        awaitDialog().requireView().findViewById<View>(R.id.tvCancelId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog())

        val before = fetches.get()
        screen.pause().resume()
        awaitChecks(before + 1)
        assertNull(dialog())

        UpgradeManager.lastCheckTime = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L
        screen.pause().resume()
        awaitDialog()
    }

    @Test
    fun noNewerVersionOrAFileOfAnotherAppShowsNothing() {
        serveUpdate(versionCode = 1)
        UpgradeManager.init(app, channels, false)
        awaitChecks(2)
        assertNull(dialog())

        serveUpdate(versionCode = 2, packageName = "com.other.app")
        screen.pause().resume()
        awaitChecks(3)
        assertNull(dialog())
        assertFalse(app.getExternalFilesDir(null)!!.walk().any { it.isFile })
    }

    /** A minimal APK (a manifest only) made with aapt, as the build makes the app's resources. */
    private fun makeApk(packageName: String, versionCode: Int): ByteArray {
        val dir = Files.createTempDirectory("apk").toFile()
        File(dir, "AndroidManifest.xml").writeText(
            """<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$packageName" """ +
                """android:versionCode="$versionCode" android:versionName="$versionCode.0"><application/></manifest>"""
        )
        val apk = File(dir, "app.apk")
        val aapt = ProcessBuilder("aapt", "package", "-f", "-M", "$dir/AndroidManifest.xml",
            "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.path).redirectErrorStream(true).start()
        assertEquals(aapt.inputStream.bufferedReader().readText(), 0, aapt.waitFor())
        return apk.readBytes().also { dir.deleteRecursively() }
    }
}

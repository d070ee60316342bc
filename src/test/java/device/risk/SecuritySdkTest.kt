/*
 * Runs the risk checks once under Robolectric: check hands each code to its first callback and its
 * verdict to its second, which releases a latch the first test waits on; the positive codes are
 * then matched against checkAll's result, and the second test expects checkPackageFound to give 1
 * once a package is installed.
 */
package device.risk

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import app.common.HttpStore
import com.quatatec.security.SecuritySdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The device risk checks on a Robolectric device: each check reports its code, checkAll lists the same hits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecuritySdkTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun checkReportsEveryCheckAndCheckAllListsTheSameHits() {
        HttpStore.setContext(app)
        // the debugger check's setting (its key is a hidden string, which reads "") switched on
        Settings.Secure.putInt(app.contentResolver, "", 1)
        val codes = mutableListOf<Int>()
        var safe: Boolean? = null
        val done = CountDownLatch(1)
        SecuritySdk.check(app, { codes += it }, { safe = it; done.countDown() })
        // Waits up to 20 seconds for the verdict, so a check that never ends fails the test
        // instead of hanging it.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertEquals(13, codes.size)
        // The whole code list is the failure message.
        assertTrue(codes.toString(), 1011 in codes && 1005 in codes)
        assertEquals(false, safe)
        // Only positive codes are hits; 1011 and 1005 become "11" and "5", so those two add "115"
        // to the string.
        val hits = codes.filter { it > 0 }.joinToString("") { (it - 1000).toString() }
        // the separator is a hidden string too (""), so the hit codes are compared digit by digit
        assertEquals(hits.toList().sorted(), SecuritySdk.checkAll(app).toList().sorted())
    }

    @Test
    fun aFoundPackageIsAHit() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = ""
            applicationInfo = ApplicationInfo().apply { packageName = "" }
        })
        assertEquals(1, DeviceRiskChecker.getInstance().checkPackageFound(app).code)
    }
}

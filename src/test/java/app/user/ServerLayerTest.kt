/*
 * Exercises login, remote config, the daily ad limit and offline failures through UserStore,
 * ConfigService, AppConfigRepository and HbApiRequestHelper. The server is restarted with fresh
 * state before each test and stopped after it. runBlocking lets each test call the suspend APIs
 * directly.
 */
package app.user

import android.app.Application
import app.api.HbApiRequestHelper
import app.setup.ConfigCallback
import cn.solroto.config.AppConfigManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.ConfigService
import server.AppServer
import setup.HostConfigProvider
import user.SignRepository

/** What a user of the network layer sees, through the app's own client classes against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerLayerTest {

    @Before
    fun setUp() = ServerFixture.start()

    @After
    fun tearDown() = AppServer.stop()

    @Test
    fun deviceSignsInAndGetsItsBalances() = runBlocking {
        // ensureLoggedIn obtains a token, and requestLogin then loads the balances: 0.3, formatted
        // with two decimals as 0.30.
        assertTrue(UserStore.ensureLoggedIn())
        assertTrue(UserStore.accessToken.isNotEmpty())
        UserStore.requestLogin()
        assertEquals(0.3f, UserStore.availableRed)
        assertEquals("0.30", UserStore.formattedRedBalance)
    }

    @Test
    fun configAndChannelConfigComeFromTheServersData() = runBlocking {
        val config = ConfigService.prepare()!!
        assertTrue(config.isEnabled())
        // hot_flash_ad comes back as the string "30" from the config's other map, read through
        // HostConfigProvider.
        assertEquals("30", HostConfigProvider().fetchExtraParams()["hot_flash_ad"])
        // requestConfig works by callback, and ConfigCallback resumes this coroutine with the
        // channel map.
        val channels = suspendCancellableCoroutine<Map<String, Any?>> { AppConfigManager.requestConfig(callback = ConfigCallback(it)) }
        assertTrue(channels.containsKey(HostConfigProvider.CHANNEL))

        // A change to the server's data is seen on the next fetch, so the disabled switch shows up
        // at once.
        AppServer.data.config = mapOf("switch" to mapOf("enabled" to 0))
        assertFalse(AppConfigRepository.fetchConfig().isEnabled())
    }

    @Test
    fun rewardIsRefusedOnceTheDaysAdLimitIsSpent() = runBlocking {
        // With a limit of one ad per day, a single sign-in claim uses it up.
        AppServer.data.dailyAdLimit = 1
        val service = HbApiRequestHelper.service
        // false before any claim means the limit has not been reached yet.
        assertEquals(false, HbApiRequestHelper.requestHbData { service.checkDailyLimit() }?.data)
        val signed = HbApiRequestHelper.requestHbData { service.claimSignReward(mapOf("day" to 0, "verify" to mapOf("verified" to true))) }
        assertEquals(AppServer.OK, signed?.code)
        assertEquals(true, HbApiRequestHelper.requestHbData { service.checkDailyLimit() }?.data)
        // The task claim after that is refused and carries no data.
        val task = HbApiRequestHelper.requestHbData { service.claimTask(mapOf("id" to 201, "verify" to mapOf("verified" to true))) }
        assertEquals(AppServer.REFUSED, task?.code)
        assertNull(task?.data)
    }

    @Test
    fun withNoServerTheCallsEndInTheirErrorPath() = runBlocking {
        assertTrue(UserStore.ensureLoggedIn())
        // The server is stopped mid-test, and each call's fallback is checked: empty comments, not
        // signed, and a null list.
        AppServer.stop()
        assertTrue(UserStore.loadComments().isEmpty())
        assertFalse(SignRepository.loadSignStatus().alreadySigned)
        assertNull(AppConfigRepository.loadRedPacketList())
    }
}

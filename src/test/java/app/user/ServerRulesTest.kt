/*
 * Checks three rules against a fresh server per test. A wrong session key makes request bodies
 * unreadable to the server. A stale token is replaced and the call retried. Withdrawals depend on
 * sign-in and the balance.
 */
package app.user

import android.app.Application
import app.api.HbApiRequestHelper
import app.common.HttpStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import setup.HostConfigProvider

/** The rules the session and withdraw calls rest on: body encryption, re-login on 401001, the balance on withdraw. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerRulesTest {

    @Before
    fun setUp() = ServerFixture.start()

    @After
    fun tearDown() = AppServer.stop()

    /**
     * A verified sign-in claim for day 0, which the tests use to earn balance.
     */
    private suspend fun signIn() = HbApiRequestHelper.requestHbData {
        HbApiRequestHelper.service.claimSignReward(mapOf("day" to 0, "verify" to mapOf("verified" to true)))
    }

    @Test
    fun bodiesGoOutEncryptedUnderTheSessionKey() = runBlocking {
        // After reinitializing with another key, the sign-in claim is no longer accepted.
        ServerFixture.initClient("another-key")
        assertNotEquals(AppServer.OK, signIn()?.code)
        // loadWithdrawInfo still returns the total under the wrong key.
        assertEquals(3000, AppConfigRepository.loadWithdrawInfo().total)
        ServerFixture.initClient(HostConfigProvider.SECRET_KEY)
        assertEquals(AppServer.OK, signIn()?.code)
    }

    @Test
    fun aStaleTokenIsRenewedOn401001AndTheCallRetried() = runBlocking {
        // Both the stored token and the header are made stale before the call, so the client has
        // to log in again and retry.
        UserStore.accessToken = "stale"
        HttpStore.putHeader("Authorization", "Bearer stale")
        assertEquals(3000, AppConfigRepository.loadWithdrawInfo().total)
        assertNotEquals("stale", UserStore.accessToken)
    }

    @Test
    fun withdrawTakesTheAmountOnceADayAndNeverPastTheBalance() = runBlocking {
        // A withdrawal before signing in is refused with SIGN_NEEDED.
        assertEquals(AppServer.SIGN_NEEDED, AppConfigRepository.withdraw(1, true)?.code)
        assertEquals(AppServer.OK, signIn()?.code)
        // Signing in raises the total from 3000 to 4000.
        assertEquals(4000, AppConfigRepository.loadWithdrawInfo().total)

        // Option 2 is refused, option 1 succeeds once, and a second option-1 withdrawal is then
        // refused.
        assertEquals(AppServer.REFUSED, AppConfigRepository.withdraw(2, true)?.code)
        assertEquals(AppServer.OK, AppConfigRepository.withdraw(1, true)?.code)
        assertEquals(AppServer.REFUSED, AppConfigRepository.withdraw(1, true)?.code)

        // After the withdrawal the total drops from 4000 to 1000 and no option stays selected, and
        // the records show a single 0.3 withdrawal.
        val page = AppConfigRepository.loadRedPacketList()!!
        assertEquals(1000, page.total)
        assertTrue(page.list.none { it.selected })
        assertEquals(listOf(0.3), AppConfigRepository.loadWithdrawRecords().map { it.amount })
        assertNull(page.list.first().config?.errorCode?.takeIf { it == AppServer.SIGN_NEEDED })
    }
}

/*
 * Asks the server for today's sign-in status and falls back to a default HBSignStatus when the
 * request or its data yields null.
 */
package user

import app.api.HbApiRequestHelper
import com.hb.ddfg.net.HBSignStatus

/** Today's sign-in status from the server; not signed when it can't be had. */
object SignRepository {
    suspend fun loadSignStatus(): HBSignStatus =
        HbApiRequestHelper.requestHbData { HbApiRequestHelper.service.signStatus() }?.data ?: HBSignStatus()
}

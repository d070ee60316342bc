/*
 * Posts reward claims through HbApiRequestHelper, each as a map body that carries the verify
 * result from RewardVerifier.
 */
package user

import app.ads.loader.RewardVerifier
import app.api.HbApiRequestHelper
import com.hb.ddfg.net.HBTaskItemBean

/** Claims on the server: the day's sign-in reward after a rewarded ad, and a task's gift. */
object UserRepository {

    /** [day] is the sign-in count read before this claim; the server refuses an unverified ad or a second sign-in. */
    suspend fun claimReward(result: RewardVerifier.VerifyResult, day: Int) =
        HbApiRequestHelper.requestHbData {
            // claimReward returns the whole response wrapper, which may be null, so callers can
            // read its code; claimTask below unwraps it to the data.
            HbApiRequestHelper.service.claimSignReward(mapOf("day" to day, "verify" to result))
        }

    /** The claimed task with its gift, or null when the server refuses it. */
    suspend fun claimTask(result: RewardVerifier.VerifyResult?, id: Int): HBTaskItemBean? =
        HbApiRequestHelper.requestHbData {
            // A null result is still placed in the map under the verify key.
            HbApiRequestHelper.service.claimTask(mapOf("id" to id, "verify" to result))
        }?.data
}

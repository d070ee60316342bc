/*
 * Holds task and ad eCPM fields that all default to null, so callers set only what applies;
 * fromBean fills them from an EcpmInfo.
 */
package com.obrato.hb.ddfg.ai.net

import ad.RewardAd
import androidx.annotation.Keep

@Keep
data class ReceiveGiftParam(
    val taskType: Int? = null,
    val taskId: Int? = null,
    val ecpm: Double? = null,
    val bizId: String? = null,
    val rewardSource: Int? = null,
    val encEcpmInfo: String? = null,
    val secretId: Int? = null,
    val usdChangeToRmbRate: Double? = null,
    val childType: Int? = null
){
    companion object {
        /**
         * When ecpmInfo is null, its five copied fields stay null while taskType, taskId,
         * rewardSource and childType still pass through.
         */
        fun fromBean(
            ecpmInfo: RewardAd.EcpmInfo?,
            taskType: Int,
            taskId: Int?,
            rewardSource: Int?,
            childType: Int?
        ): ReceiveGiftParam {
            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            return ReceiveGiftParam(
                taskType, taskId, ecpmInfo?.ecpm, ecpmInfo?.bizId, rewardSource,
                ecpmInfo?.encEcpmInfo, ecpmInfo?.secretId, ecpmInfo?.usdChangeToRmbRate, childType
            )
        }
    }
}

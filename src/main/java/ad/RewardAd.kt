package ad

/** A rewarded ad's reward. */
class RewardAd {
    /** The figures of a reward that are claimed with it (RewardVideoManager's reward map). */
    data class EcpmInfo(
        val ecpm: Double? = null,
        val bizId: String? = null,
        val encEcpmInfo: String? = null,
        val secretId: Int? = null,
        val usdChangeToRmbRate: Double? = null
    )
}

/*
 * Turns AiApi calls into what the AI screens show and keeps PointsRepository's cached count in
 * step with every reply that carries points. Most calls fold failure into a plain value: null data
 * throws for the home and withdraw lists, and becomes an empty list for robots and incomes, false
 * for yes/no actions and 0 for claimed points.
 */
package repository

import app.ads.loader.RewardVerifier
import app.user.UserStore
import account.IncomeManager
import cn.solroto.config.model.ApiRes
import com.obrato.hb.ddfg.ai.R
import com.obrato.hb.ddfg.ai.net.AIBindWechatParam
import manager.IAPManager
import model.AddRobotItem
import model.RobotIncomeItem
import model.RobotItem
import model.RobotShareItem
import model.WithdrawRecord

/** The AI home list: the overview, the robots (each load is a refresh in which running robots earn), the add card and the shares. */
object HomeRepository {
    suspend fun loadHomeData(): List<Any> {
        // A missing reply throws, so the screen sees a load error instead of an empty home.
        val home = AiApi.data { home() } ?: throw IllegalStateException("home")
        PointsRepository.points = home.points
        IncomeManager.update(home.balance, home.needWithdraw)
        // The order is overview, robots, add card, shares: two robots and three shares give 1 + 2
        // + 1 + 3 = 7 rows.
        return listOf(home.overview) + home.robots + AddRobotItem() + withPhotos(home.shares)
    }

    /** The share cards show the app's own photos. */
    fun withPhotos(shares: List<RobotShareItem>) =
        shares.map { it.copy(leftImage = R.drawable.ai_share_photo_left, rightImage = R.drawable.ai_share_photo_right) }
}

object RobotRepository {
    /** Buys a robot with points; false when the points are short. */
    suspend fun checkReceivable(): Boolean = AiApi.data { addRobot() } == true

    suspend fun getRobots(): List<RobotItem> = AiApi.data { robots() }.orEmpty()

    /**
     * True only when the data is exactly true; a failure or a null reply counts as false.
     */
    suspend fun unlockRobot(): Boolean = AiApi.data { unlockRobot() } == true

    /** An income record's kind: earned while running (0) or while the app was closed (1). */
    fun typeName(type: Int) = if (type == 1) "睡眠收益" else "运行收益"
}

/**
 * formatPoints divides by 100 and keeps two decimals, so 1234 points give "12.34". typeName treats
 * every type other than 1 as running income.
 */
object RobotIncomeRepository {
    /**
     * A failed call gives an empty list, the same result as a robot with no records.
     */
    suspend fun fetchIncomeList(robotId: Int): List<RobotIncomeItem> =
        AiApi.data { incomes(mapOf("robot" to robotId)) }.orEmpty()

    /** Points as yuan: a withdrawal of 100 points is one yuan. */
    fun formatPoints(points: Int) = "%.2f".format(points / 100.0)
}

/** Points (积分): given for a verified rewarded ad, spent on robots, speed-ups and complaints; cached from the last answer. */
object PointsRepository {
    @JvmField
    var points = 0

    fun getPoints() = points

    /** The points the server gave for the ad, 0 when it refused. */
    suspend fun claimPoints(result: RewardVerifier.VerifyResult): Int {
        // Adds what the server gave to the cache: with 50 cached and 20 given, the cache holds 70
        // and 20 is returned. A refusal adds 0.
        val given = AiApi.data { claimPoints(mapOf("verify" to result)) } ?: 0
        points += given
        return given
    }

    suspend fun setPoints(value: Int) {
        // The cache takes the number the server answers, not value, and stays as it was when the
        // call fails.
        AiApi.data { setPoints(mapOf("points" to value)) }?.let { points = it }
    }
}

object WithdrawRepository {
    /** The withdraw card (with the Alipay channel when it is enabled) and the shares. */
    suspend fun loadWithdrawInfo(): List<Any> {
        val info = AiApi.data { withdrawInfo() } ?: throw IllegalStateException("withdraw info")
        // hasAlipay is always the local IAPManager switch, whatever the server sent.
        return listOf(info.main.copy(hasAlipay = IAPManager.instance.isAlipayEnabled())) + HomeRepository.withPhotos(info.shares)
    }

    suspend fun loadRecords(): List<WithdrawRecord> {
        val records = AiApi.data { withdrawRecords() } ?: throw IllegalStateException("withdraw records")
        PointsRepository.points = records.points
        return records.records
    }

    /** [type] 0: the bound WeChat account, 1: an Alipay account. */
    suspend fun withdraw(type: Int, account: String): Boolean =
        AiApi.data { withdraw(mapOf("type" to type, "account" to account)) } == true

    /** Speeds up the pending withdrawal of [amount] with points. */
    suspend fun speedUpWithdrawal(amount: Int): Boolean = AiApi.data { speedUp(mapOf("amount" to amount)) } == true

    /** The first complaint about a withdrawal that was sped up. */
    suspend fun complainOnce(id: Int): Boolean = AiApi.data { complain(mapOf("id" to id, "again" to false)) } == true

    /** The second complaint, which pays the withdrawal out. */
    suspend fun complainAgain(id: Int): Boolean = AiApi.data { complain(mapOf("id" to id, "again" to true)) } == true

    /**
     * A local check of the stored access token; no request is made.
     */
    fun isLogin() = UserStore.hasAccessToken
}

/**
 * Unlike the other repositories, bindAccount returns the full ApiRes so the caller can read its
 * code. When no answer comes, it returns an ApiRes of three nulls.
 */
object AiRepository {
    /** Binds the WeChat account of an authorization code. */
    suspend fun bindAccount(code: String): ApiRes<Boolean> =
        AiApi.request { bindWechat(AIBindWechatParam(code)) } ?: ApiRes(null, null, null)
}

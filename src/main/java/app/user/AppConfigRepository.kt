/*
 * Wraps the server's config and withdraw endpoints in suspend calls. When
 * HbApiRequestHelper.requestHbData yields no data they fall back to a default object, null or an
 * empty list. loadRedPacketList and loadWithdrawInfo each send their own withdrawInfo request.
 */
package app.user

import app.api.HbApiRequestHelper
import app.redpacket.RedPacketItem
import app.redpacket.RedPacketList
import cn.solroto.config.model.AppConfig
import com.hb.ddfg.net.HBWithdrawConfig
import com.hb.ddfg.net.HBWithdrawInfo
import remote.ConfigService

/** The remote config and the withdraw calls of the server (imported as user.AppConfigRepository too). */
object AppConfigRepository {

    /**
     * A missing config from ConfigService.prepare becomes a default AppConfig, so callers never
     * get null.
     */
    suspend fun fetchConfig(): AppConfig = ConfigService.prepare() ?: AppConfig()

    /** Balance, amounts, sign-in day tasks and whether today's withdrawal is done; empty when it can't be had. */
    suspend fun loadWithdrawInfo(): HBWithdrawInfo =
        HbApiRequestHelper.requestHbData { HbApiRequestHelper.service.withdrawInfo() }?.data ?: HBWithdrawInfo()

    /**
     * The withdraw grid: the amounts, then the sign-in day tasks. The first amount is the selected one until
     * today's withdrawal is done; then nothing is selected.
     */
    suspend fun loadRedPacketList(): RedPacketList? {
        // Returns null here, not an empty list, when the request yields no data, so a caller can
        // tell a failure from an empty grid.
        val info = HbApiRequestHelper.requestHbData { HbApiRequestHelper.service.withdrawInfo() }?.data ?: return null
        // Only index 0 can be selected. For example, three amounts before today's withdrawal give
        // the flags true, false, false.
        val configs = info.configs.mapIndexed { index, config ->
            RedPacketItem(RedPacketItem.TYPE_CONFIG, config, null, index == 0 && !info.isWithdrawn())
        }
        val tasks = info.tasks.map { RedPacketItem(RedPacketItem.TYPE_TASK, null, it, false) }
        return RedPacketList(info.total, configs + tasks)
    }

    /** Withdraws the amount [configId] when [withdraw] is true (the server refuses it past the balance). */
    suspend fun withdraw(configId: Int, withdraw: Boolean) =
        HbApiRequestHelper.requestHbData {
            // The request body is a map with the keys configId and withdraw. The result is
            // whatever requestHbData returns.
            HbApiRequestHelper.service.withdraw(mapOf("configId" to configId, "withdraw" to withdraw))
        }

    suspend fun loadWithdrawRecords(): List<HBWithdrawConfig> =
        HbApiRequestHelper.requestHbData { HbApiRequestHelper.service.withdrawRecords() }?.data ?: emptyList()
}

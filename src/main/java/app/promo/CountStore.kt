package app.promo

import android.content.SharedPreferences
import app.cache.CachePreferences
import app.config.PromoManager
import app.time.DateTimeUtils
import com.tencent.mmkv.MMKV

/**
 * 按天统计次数的缓存仓库。
 *
 * 设计意图：
 * 1. 使用独立的 MMKV 容器存放计数。
 * 2. 将“读取 / 累加 / 覆盖”三个动作集中在一处。
 * 3. 缓存键带有当前日期后缀，实现按天隔离的统计效果。
 */
object CountStore : CachePreferences {

    // 使用 lazy 写法确保 MMKV 只初始化一次，并在首次访问时完成配置
    private val cacheLazy: Lazy<MMKV> = lazy {
        val context = PromoManager.hostApplication
        MMKV.initialize(context)
        MMKV.mmkvWithID("hb_yyy_extra_cache")
    }

    /**
     * 获取用于存放次数的缓存键。
     * 作用：保证不同日期的统计互不干扰，避免旧数据影响新一天。
     */
    fun getDateKey(): String = "yyy_count_at_${DateTimeUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")}"

    /**
     * 暴露当前 MMKV 实例，若后续需要其它键值读写可复用该入口。
     */
    val storage: MMKV
        get() = cacheLazy.value

    /**
     * 读取当天已经累计的次数。
     * 返回：若无记录，默认返回 0。
     */
    fun getCurrentCount(): Int {
        return storage.getInt(getDateKey(), 0)
    }

    /**
     * 将指定次数写入缓存（直接覆盖旧值）。
     * @param count 需要写入的最新计数。
     */
    fun saveCount(count: Int) {

        storage.putInt(getDateKey(), count)
    }

    /**
     * 对缓存中的当前计数做累加并持久化。
     */
    fun incrementCount() {

        saveCount(getCurrentCount() + 1)
    }

    /**
     * 把缓存直接设置为指定数值。
     * @param newCount 需要写入的新计数。
     */
    fun resetCount(newCount: Int) {

        saveCount(newCount)
    }

    // 返回当天已累计的次数
    fun getCount(): Int = getCurrentCount()

    override fun getPreferences(): SharedPreferences =   storage
    override fun getEditor(): SharedPreferences.Editor = storage
}

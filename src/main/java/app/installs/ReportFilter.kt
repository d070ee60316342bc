/*
 * Decides whether a tracking event is recorded and, if so, converts it and stores it in the event
 * repository. collectAsync launches checkCollect on an IO scope. checkCollect runs shouldReport
 * under a mutex, which applies the on/off switch, a sampling gate and a one-second throttle per
 * cache key. setConfig supplies the switch, sample percent and exclude prefixes that the checks
 * read.
 */
package app.installs

import app.common.HttpStore
import app.common.debugTag
import app.event.EventConverter
import app.event.TrackEventStubRepository
import cn.solroto.api.model.TrackEventParam
import codec.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object ReportFilter {

    private val scope = CoroutineScope(Dispatchers.IO)
    private val lastReportTimes = ConcurrentHashMap<String, Long>()

    private var enabled = true
    private var percent = 100
    private var excludeKeys = emptyList<String>()
    private val mutex = Mutex()

    private fun tag(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Only report == 1 enables reporting; any other value disables it.
     */
    fun setConfig(report: Int, p: Int, exclude: List<String>) {
        debugTag(tag(), "setConfig, report = ${report}, percent = ${p}, exclude = ${exclude}")
        enabled = report == 1
        percent = p
        excludeKeys = exclude
    }

    fun shouldReport(param: TrackEventParam): Boolean {
        if (!enabled) return false
        // Sampling: a value outside 0..100 falls back to 100
        val samplePercent = if (percent in 0..100) percent else 100
        val key = param.excludeKey()
        val raw = HttpStore.getRawLocation()?.toIntOrNull() ?: 0
        // Keys matching an exclude prefix skip sampling; others pass only when raw is below
        // percent*100, e.g. percent 30 admits raw up to 2999 and rejects 3000.
        if (!isExcluded(key) && raw >= samplePercent * 100) return false
        val cacheKey = param.cacheKey()
        val lastReportTime = lastReportTimes[cacheKey] ?: 0L
        val currentTime = System.currentTimeMillis()
        // A key with no stored time compares against 0L, so its first event passes; later ones
        // need more than 1000 ms since the last accepted one.
        val needReport = currentTime - lastReportTime > 1000
        if (needReport) {
            lastReportTimes[cacheKey] = currentTime
            return true
        }
        return false
    }

    fun isExcluded(key: String): Boolean {
        // With exclude "ab", both "ab" and "abc" match; an empty list excludes nothing.
        return excludeKeys.any { key.startsWith(it) }
    }

    suspend fun checkCollect(param: TrackEventParam) {
        // Holding the lock makes the timestamp read and write one step, so two concurrent events
        // with the same key cannot both pass.
        val needReport = mutex.withLock {
            shouldReport(param)
        }
        debugTag(tag(), "checkCollect, needReport = ${needReport}, param = ${param}")
        if (!needReport) return
        val rawEvent = EventConverter.toRawEvent(param)
        TrackEventStubRepository.insert(rawEvent)
    }

    fun canCollect(param: TrackEventParam): Boolean {
        // Sampling: a value outside 0..100 falls back to 100
        val samplePercent = if (percent in 0..100) percent else 100
        val key = param.excludeKey()
        val raw = HttpStore.getRawLocation()?.toIntOrNull() ?: 0
        // Same sampling gate as shouldReport, but without the enabled flag or the throttle, and it
        // records no timestamp.
        return isExcluded(key) || raw < samplePercent * 100
    }
    fun collectAsync(param: TrackEventParam) {
        scope.launch {
            checkCollect(param)
        }
    }
}

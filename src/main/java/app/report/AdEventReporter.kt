/*
 * Forwards analytics events to MadSdk's current ad through one track call, and the reporters
 * differ only in what they pass as count and value. Each call stamps the current time and sends
 * the ad type as its enum ordinal. When no current ad exists, every report does nothing.
 * generateId builds a random UUID string with the matches of a decoded pattern removed.
 */
package app.report

import codec.StringDecoder
import com.quatatec.ad.MadSdk
import java.util.UUID

object AdEventReporter {

    /**
     * Decoded once when the object initializes and shared as the first track argument of every
     * report.
     */
    val eventSource = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 带 count 和 value 的埋点
     * @param flowId    业务流水
     * @param eventCode 业务流水对应的编码
     */
    fun reportEventWithValue(
        flowId: String,
        eventCode: String,
        count: Int,
        value: Double,
        adType: AdConstants
    ) {
        // The safe call skips the whole report when currentAd is null, so the event is not sent
        // later either.
        MadSdk.currentAd?.track(
            eventSource,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventCode,
            count.toLong(),
            System.currentTimeMillis(),
            value,
            adType.ordinal,
            flowId
        )
    }

    /**
     * 上报 count 的埋点
     * @param flowId    业务流水
     * @param eventCode 业务流水对应的编码
     * @param count     事件发生次数
     */
    fun reportEventWithCount(
        flowId: String,
        eventCode: String,
        count: Int,
        adType: AdConstants
    ) {
        // Value is passed as null here, so only the count is reported.
        MadSdk.currentAd?.track(
            eventSource,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventCode,
            count.toLong(),
            System.currentTimeMillis(),
            null,
            adType.ordinal,
            flowId
        )
    }

    /**
     * count 为 0 的埋点
     * @param flowId    业务流水
     * @param eventCode 业务流水对应的编码
     */
    fun reportEvent(
        flowId: String,
        eventCode: String,
        adType: AdConstants
    ) {
        // Same arguments as reportEventDefault: count fixed at 0L and value null.
        MadSdk.currentAd?.track(
            eventSource,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventCode,
            0L,
            System.currentTimeMillis(),
            null,
            adType.ordinal,
            flowId
        )
    }

    /**
     * 不带 count 和 value 的埋点
     * @param flowId    业务流水
     * @param eventCode 业务流水对应的编码
     */
    fun reportEventBare(
        flowId: String,
        eventCode: String,
        adType: AdConstants
    ) {
        // Unlike reportEvent, count is null rather than 0L.
        MadSdk.currentAd?.track(
            eventSource,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventCode,
            null,
            System.currentTimeMillis(),
            null,
            adType.ordinal,
            flowId
        )
    }

    /**
     * 带 duration 的埋点
     * @param flowId    业务流水
     * @param eventCode 业务流水对应的编码
     * @param duration  耗时独有参数
     */
    fun reportEventWithDuration(
        flowId: String,
        eventCode: String,
        duration: Int,
        adType: AdConstants
    ) {
        // Duration travels in the count slot, widened to Long.
        MadSdk.currentAd?.track(
            eventSource,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventCode,
            duration.toLong(),
            System.currentTimeMillis(),
            null,
            adType.ordinal,
            flowId
        )
    }

    /**
     * 默认值埋点
     * @param flowId    业务流水
     * @param eventCode 业务流水对应的编码
     */
    fun reportEventDefault(
        flowId: String,
        eventCode: String,
        adType: AdConstants
    ) {
        MadSdk.currentAd?.track(
            eventSource,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventCode,
            0L,
            System.currentTimeMillis(),
            null,
            adType.ordinal,
            flowId
        )
    }

    fun generateId(): String {
        // The decoded string is used as a regex, and every match is removed from the UUID text.
        return UUID.randomUUID().toString().replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex(), "")
    }

}

package app.common

import cn.solroto.api.model.TrackEventParam
import codec.StringDecoder

fun logEvent(
    category: String,
    timestamp: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = null,
            opt_extra = TrackEventParam.OptExtra(
                event_timestamp = System.currentTimeMillis()
            )
        )
    )
}

fun logEventWithValue(
    category: String, timestamp: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = timestamp,
            opt_extra = TrackEventParam.OptExtra(
                event_timestamp = System.currentTimeMillis()
            )
        )
    )
}

fun logEventNoValue(
    category: String,
    timestamp: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = null,
            opt_extra = TrackEventParam.OptExtra(
                event_timestamp = System.currentTimeMillis()
            )
        )
    )
}

fun logEventWithExtra(
    category: String, timestamp: Long? = null, extra: TrackEventParam.OptExtra? = null
) {
    val finalExtra =
        (extra ?: TrackEventParam.OptExtra(event_timestamp = System.currentTimeMillis()))
            .copy(event_timestamp = System.currentTimeMillis())
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = timestamp,
            opt_extra = finalExtra
        )
    )
}

fun logEventWithRequestId(
    category: String, requestId: String?, extra: TrackEventParam.OptExtra? = null
) {
    val updatedExtra = (extra?.copy(event_timestamp = System.currentTimeMillis()) ?: TrackEventParam.OptExtra(
        event_timestamp = System.currentTimeMillis()
    )).apply { request_id = requestId }

    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = null,
            opt_extra = updatedExtra
        )
    )
}

fun logTimestamp(timestamp: Long) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            timestamp = timestamp,
            opt_extra = TrackEventParam.OptExtra(
                event_timestamp = System.currentTimeMillis()
            )
        )
    )
}

fun logEventLong(
    category: String,
    timestamp: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = timestamp,
            opt_extra = TrackEventParam.OptExtra(
                event_timestamp = System.currentTimeMillis()
            )
        )
    )
}

fun logEventLongDefault(
    category: String,
    timestamp: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = timestamp,
            opt_extra = TrackEventParam.OptExtra(
                event_timestamp = System.currentTimeMillis()
            )
        )
    )
}

fun logEventWithExtraString(
    category: String, extraField: String? = null, extra: TrackEventParam.OptExtra? = null
) {
    val updatedExtra = (extra?.copy(event_timestamp = System.currentTimeMillis()) ?: TrackEventParam.OptExtra(
        event_timestamp = System.currentTimeMillis()
    )).apply { this.extra = extraField }

    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = null,
            opt_extra = updatedExtra
        )
    )
}

fun logEventWithExtraLong(
    category: String, timestamp: Long? = null, extra: TrackEventParam.OptExtra? = null
) {
    val updatedExtra =
        (extra ?: TrackEventParam.OptExtra(event_timestamp = System.currentTimeMillis()))
            .copy(event_timestamp = System.currentTimeMillis())

    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = timestamp,
            opt_extra = updatedExtra
        )
    )
}

fun logEventOptional(
    category: String, timestamp: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = timestamp,
            opt_extra = TrackEventParam.OptExtra(
                event_timestamp = System.currentTimeMillis()
            )
        )
    )
}

fun logNameOnly(category: String) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = null,
            opt_extra = TrackEventParam.OptExtra(
                event_timestamp = System.currentTimeMillis()
            )
        )
    )
}

fun logEventPlain(
    category: String, timestamp: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = timestamp,
            opt_extra = TrackEventParam.OptExtra(
                event_timestamp = System.currentTimeMillis()
            )
        )
    )
}

fun logRequestEvent(
    category: String, requestId: String?, extra: TrackEventParam.OptExtra? = null
) {
    val updatedExtra = (extra?.copy(event_timestamp = System.currentTimeMillis()) ?: TrackEventParam.OptExtra(
        event_timestamp = System.currentTimeMillis()
    )).apply { request_id = requestId }

    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = null,
            opt_extra = updatedExtra
        )
    )
}

fun logEventWithOptions(
    category: String, timestamp: Long? = null, extra: TrackEventParam.OptExtra? = null
) {
    val updatedExtra =
        (extra ?: TrackEventParam.OptExtra(event_timestamp = System.currentTimeMillis()))
            .copy(event_timestamp = System.currentTimeMillis())

    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = timestamp,
            opt_extra = updatedExtra
        )
    )
}

fun logEventWithTwoStrings(category: String, secondaryField: String) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = null,
            opt_extra = TrackEventParam.OptExtra(
                event_timestamp = System.currentTimeMillis(),
                reason = secondaryField
            )
        )
    )
}

fun logEventDefaults(
    category: String, timestamp: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            timestamp = null,
            opt_extra = TrackEventParam.OptExtra(
                event_timestamp = System.currentTimeMillis()
            )
        )
    )
}

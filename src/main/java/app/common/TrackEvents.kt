/*
 * Each top-level function builds one TrackEventParam and passes it to EventTracker.trackEvent. All
 * of them fill action and opt_label from the same StringDecoder.decode call with fixed arguments.
 * They differ only in which of category, opt_value and opt_extra they take from the caller and how
 * event_time is set. Most stamp event_time with the current clock, and only logEvent and
 * logEventDefaults accept a caller time. Functions that take an OptExtra either copy it with a
 * fresh event_time or build a new one, then may set request_id or extra on the result.
 */
package app.common

import cn.solroto.api.model.TrackEventParam
import codec.StringDecoder

/**
 * A null timestamp means now. A given one is kept as is; for example, 1000 records event_time
 * 1000, which lets a caller log an event that happened earlier.
 */
fun logEvent(
    category: String,
    timestamp: Long? = null
) {
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = null,
            opt_extra = TrackEventParam.OptExtra(
                event_time = timestamp ?: System.currentTimeMillis()
            )
        )
    )
}

/**
 * value goes straight into opt_value, and null leaves it unset; event_time is always the call
 * time.
 */
fun logEventWithValue(
    category: String, value: Long? = null
) {
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = value,
            opt_extra = TrackEventParam.OptExtra(
                event_time = System.currentTimeMillis()
            )
        )
    )
}

/**
 * Sends only the category, with opt_value null and event_time taken from the clock when the call
 * runs.
 */
fun logEventNoValue(
    category: String,
    timestamp: Long? = null
) {
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = null,
            opt_extra = TrackEventParam.OptExtra(
                event_time = System.currentTimeMillis()
            )
        )
    )
}

fun logEventWithExtra(
    category: String, value: Long? = null, extra: TrackEventParam.OptExtra? = null
) {
    // A passed extra keeps its other fields, but copy replaces its event_time with the current
    // time. With no extra, a fresh one holding only the current time is used.
    val finalExtra =
        (extra ?: TrackEventParam.OptExtra(event_time = System.currentTimeMillis()))
            .copy(event_time = System.currentTimeMillis())
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = value,
            opt_extra = finalExtra
        )
    )
}

fun logEventWithRequestId(
    category: String, requestId: String?, extra: TrackEventParam.OptExtra? = null
) {
    // request_id is always assigned afterwards, so passing null for requestId clears any
    // request_id the given extra carried.
    val updatedExtra = (extra?.copy(event_time = System.currentTimeMillis()) ?: TrackEventParam.OptExtra(
        event_time = System.currentTimeMillis()
    )).apply { request_id = requestId }

    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = null,
            opt_extra = updatedExtra
        )
    )
}

/**
 * Here the category also comes from the decoder, and the caller's timestamp goes into opt_value
 * rather than event_time.
 */
fun logTimestamp(timestamp: Long) {
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_value = timestamp,
            opt_extra = TrackEventParam.OptExtra(
                event_time = System.currentTimeMillis()
            )
        )
    )
}

/**
 * Same fields as logEventWithValue: value in opt_value and the current time in event_time.
 */
fun logEventLong(
    category: String,
    value: Long? = null
) {
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = value,
            opt_extra = TrackEventParam.OptExtra(
                event_time = System.currentTimeMillis()
            )
        )
    )
}

/**
 * Builds the same event as logEventLong for the same arguments.
 */
fun logEventLongDefault(
    category: String,
    value: Long? = null
) {
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = value,
            opt_extra = TrackEventParam.OptExtra(
                event_time = System.currentTimeMillis()
            )
        )
    )
}

fun logEventWithExtraString(
    category: String, extraField: String? = null, extra: TrackEventParam.OptExtra? = null
) {
    // extra is always assigned from extraField, so a null extraField clears any extra the passed
    // OptExtra held.
    val updatedExtra = (extra?.copy(event_time = System.currentTimeMillis()) ?: TrackEventParam.OptExtra(
        event_time = System.currentTimeMillis()
    )).apply { this.extra = extraField }

    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = null,
            opt_extra = updatedExtra
        )
    )
}

fun logEventWithExtraLong(
    category: String, value: Long? = null, extra: TrackEventParam.OptExtra? = null
) {
    // Same steps as logEventWithExtra: the passed extra keeps its fields except for a fresh
    // event_time.
    val updatedExtra =
        (extra ?: TrackEventParam.OptExtra(event_time = System.currentTimeMillis()))
            .copy(event_time = System.currentTimeMillis())

    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = value,
            opt_extra = updatedExtra
        )
    )
}

/**
 * value in opt_value, the current time in event_time, and nothing else from the caller.
 */
fun logEventOptional(
    category: String, value: Long? = null
) {
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = value,
            opt_extra = TrackEventParam.OptExtra(
                event_time = System.currentTimeMillis()
            )
        )
    )
}

/**
 * No value and no extra are accepted, so only the category and the current time vary between
 * calls.
 */
fun logNameOnly(category: String) {
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = null,
            opt_extra = TrackEventParam.OptExtra(
                event_time = System.currentTimeMillis()
            )
        )
    )
}

/**
 * Builds the same event as logEventOptional for the same arguments.
 */
fun logEventPlain(
    category: String, value: Long? = null
) {
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = value,
            opt_extra = TrackEventParam.OptExtra(
                event_time = System.currentTimeMillis()
            )
        )
    )
}

fun logRequestEvent(
    category: String, requestId: String?, extra: TrackEventParam.OptExtra? = null
) {
    // Same steps as logEventWithRequestId, including a null requestId overwriting request_id.
    val updatedExtra = (extra?.copy(event_time = System.currentTimeMillis()) ?: TrackEventParam.OptExtra(
        event_time = System.currentTimeMillis()
    )).apply { request_id = requestId }

    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = null,
            opt_extra = updatedExtra
        )
    )
}

fun logEventWithOptions(
    category: String, value: Long? = null, extra: TrackEventParam.OptExtra? = null
) {
    // Fresh event_time on a copy of the given extra, or on a new one when extra is null.
    val updatedExtra =
        (extra ?: TrackEventParam.OptExtra(event_time = System.currentTimeMillis()))
            .copy(event_time = System.currentTimeMillis())

    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = value,
            opt_extra = updatedExtra
        )
    )
}

/**
 * secondaryField is placed into OptExtra.extra when the object is built, next to the current
 * event_time.
 */
fun logEventWithTwoStrings(category: String, secondaryField: String) {
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = null,
            opt_extra = TrackEventParam.OptExtra(
                event_time = System.currentTimeMillis(),
                extra = secondaryField
            )
        )
    )
}

/**
 * A null timestamp falls back to the current time; otherwise the caller's value becomes event_time
 * unchanged.
 */
fun logEventDefaults(
    category: String, timestamp: Long? = null
) {
    EventTracker.trackEvent(
        TrackEventParam(
            action = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            opt_label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            category = category,
            opt_value = null,
            opt_extra = TrackEventParam.OptExtra(
                event_time = timestamp ?: System.currentTimeMillis()
            )
        )
    )
}

/*
 * Declares an event-logging interface whose companion holds a multi-process MMKV store, created
 * lazily with HttpStore's context on first access, and a replaceable reporter that by default
 * ignores every event.
 */
package app.common

import codec.StringDecoder

import com.tencent.mmkv.MMKV

interface EventReporter {
    fun logEventWithParams(eventName: String, params: Map<String, String>)
    fun logEvent(eventName: String)

    companion object ReporterHolder {

        val mmkv by lazy {
            MMKV.initialize(HttpStore.getContext()).let {
                MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()), MMKV.MULTI_PROCESS_MODE)
            }
        }

        var reporter = object :EventReporter {
            override fun logEventWithParams(eventName: String, params: Map<String, String>) {

            }

            override fun logEvent(eventName: String) {

            }
        }
    }
}

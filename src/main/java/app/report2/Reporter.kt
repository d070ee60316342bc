/*
 * Sends analytics events through AnalyticsHelper and attaches the same set of device fields to
 * each one. reportError and sendEvent both pass their map through addDeviceInfo, then hand it to
 * logEvent and trackEvent, swallowing any Throwable so reporting never throws to the caller. A
 * multi-process MMKV store, opened lazily on first use, keeps a first-seen date that addDeviceInfo
 * reads into every event. The numbered log methods and logStartup only forward fixed event names
 * to reportError.
 */
package app.report2

import android.app.ActivityThread
import android.os.Build
import codec.StringDecoder
import com.obrato.statistics.AnalyticsHelper
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Reporter {
    
    @JvmField
    val installTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    /**
     * MMKV.initialize with the current application has to run before mmkvWithID.
     * MULTI_PROCESS_MODE lets several processes share one store, and the lazy block runs once, on
     * first access.
     */
    val mmkv: MMKV by lazy {
        MMKV.initialize(ActivityThread.currentApplication())
        val m = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()), MMKV.MULTI_PROCESS_MODE)
        // Saves the current date once, while none is stored yet
        try {
            val ts = m.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
            // A date is written only when the stored one is blank or missing, so a stored date is
            // never replaced and stays the first one seen.
            if (ts.isBlank()) {
                val formatted = SimpleDateFormat(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Locale.CHINA
                ).format(Date(System.currentTimeMillis()))
                m.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), formatted)
            }
        } catch (e: Throwable) {}
        // The store is still returned when the date step threw, because the catch above swallows
        // the failure.
        m
    }
    
    /**
     * Sends two events; the second appends the current process name to its fixed name, so each
     * process reports under a distinct name.
     */
    fun logStartup() {
        reportError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        reportError(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ActivityThread.currentProcessName())
    }
    
    /**
     * error defaults to null, and null.toString() in Kotlin gives "null", so events sent without
     * an error carry that text. The device lookups also sit inside the try.
     */
    fun reportError(eventName: String, error: Throwable? = null) {
        try {
            val params = mutableMapOf<String, String>()
            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = error.toString()
            addDeviceInfo(params)
            
            AnalyticsHelper.logEvent(eventName, params)
            AnalyticsHelper.trackEvent(eventName, params)
        } catch (e: Throwable) {}
    }
    
    /**
     * Writes into the caller's map and replaces any entry already under one of these keys, so
     * device fields win over caller params with the same name.
     */
    fun addDeviceInfo(params: MutableMap<String, String>) {
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Build.VERSION.SDK_INT.toString()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Build.BRAND
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Build.MODEL
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Build.ID
        
        // The property's name is a hidden string that reads empty, and System.getProperty rejects an empty name
        val systemProperty = StringDecoder.decode(byteArrayOf(), byteArrayOf()).takeIf { it.isNotEmpty() }?.let { System.getProperty(it) } ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = systemProperty
        
        // The first access here triggers the lazy mmkv setup, which may store the date just before
        // this read returns it.
        val installTime = mmkv.getString(installTimeKey, "") ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = installTime
        
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getSystemProperty()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getModel()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getDeviceName()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getFullModelName()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getDeviceInfo()
    }
    
    /**
     * Copies params first, so the caller's map is never changed; unlike reportError, it adds no
     * error field.
     */
    fun sendEvent(eventName: String, params: Map<String, String>) {
        try {
            val fullParams = params.toMutableMap()
            addDeviceInfo(fullParams)
            
            AnalyticsHelper.logEvent(eventName, fullParams)
            AnalyticsHelper.trackEvent(eventName, fullParams)
        } catch (e: Throwable) {}
    }

    fun logEventOne() { reportError(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    fun logEventTwo() { reportError(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    fun logEventThree() { reportError(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    fun logEventFour() { reportError(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    fun logEventFive() { reportError(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    fun logEventSix() { reportError(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    /**
     * logNamedEvent and logCustomEvent pass a caller-supplied name straight through as the event
     * name.
     */
    fun logNamedEvent(name: String) { reportError(name) }
    fun logEventSeven() { reportError(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    fun logEventEight() { reportError(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    fun logCustomEvent(name: String) { reportError(name) }
    fun logEventNine() { reportError(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    /**
     * Goes through sendEvent, so the caller's params also get the device fields.
     */
    fun logEventWithParams(eventName: String, params: Map<String, String>) { sendEvent(eventName, params) }
}

/*
 * Key-value settings held in one MMKV instance, which is created lazily on first use from the
 * current application obtained through ActivityThread. Every accessor goes through getStore, and
 * each property reads and writes a fixed key. The defaults are 0 for the long, true for the flag
 * and an empty string for the strings. isSameDay is a standalone helper that compares calendar
 * dates.
 */
package app.storage

import android.app.ActivityThread
import codec.StringDecoder
import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.Date

object CacheSettings {

    /**
     * Kotlin's default lazy is synchronized, so MMKV.initialize runs once, before the instance is
     * opened, even when first accesses happen concurrently.
     */
    val mmkvLazy = lazy {
        MMKV.initialize(ActivityThread.currentApplication())
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @JvmStatic
    fun isSameDay(timeStamp1: Long, timeStamp2: Long): Boolean {
        try {
            val date1 = Date()
            date1.setTime(timeStamp1)
            val date2 = Date()
            date2.setTime(timeStamp2)
            val calendar1 = Calendar.getInstance()
            calendar1.setTime(date1)
            val calendar2 = Calendar.getInstance()
            calendar2.setTime(date2)
            if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(
                    Calendar.MONTH
                ) == calendar2.get(Calendar.MONTH) && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(
                    Calendar.DAY_OF_MONTH
                )
            ) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun saveString(stringValue: String) {
        getStore().putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), stringValue)
    }

    var longValue: Long
        get() = getStore().getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        set(longValue) {
            getStore().putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), longValue)
        }
    var isEnabled: Boolean
        get() = getStore().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        set(enabled) {
            getStore().putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), enabled)
        }

    fun getStore(): MMKV {
        return mmkvLazy.value
    }

    var stringValue: String
        get() = getStore().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
        set(stringValue) {
            getStore().putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), stringValue)
        }

    fun getStringValueOrEmpty() = getStore().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
}

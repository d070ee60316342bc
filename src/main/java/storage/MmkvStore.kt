/*
 * Singleton preference store backed by one MMKV instance, which serves as both editor and reader
 * for two boolean flags that default to false.
 */
package storage

import android.app.ActivityThread
import android.content.SharedPreferences
import app.cache.CachePreferences
import app.cache.preference
import codec.StringDecoder
import com.tencent.mmkv.MMKV

object MmkvStore: CachePreferences {

    /**
     * Created on first access, after MMKV is initialized with the current application.
     */
    private val mmkv: MMKV by lazy {
        MMKV.initialize(ActivityThread.currentApplication())
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    var firstFlag: Boolean by preference(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        false
    )
    var secondFlag: Boolean by preference(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        false
    )

    override fun getEditor(): SharedPreferences.Editor = mmkv
    override fun getPreferences(): SharedPreferences = mmkv
}

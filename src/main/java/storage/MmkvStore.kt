package storage

import android.app.ActivityThread
import android.content.SharedPreferences
import app.cache.CachePreferences
import cache.create
import codec.StringDecoder
import com.tencent.mmkv.MMKV

object MmkvStore: CachePreferences {

    private val mmkv: MMKV by lazy {
        MMKV.initialize(ActivityThread.currentApplication())
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @Suppress("UNCHECKED_CAST")
    var firstFlag: Boolean by create(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        false as Boolean
    )
    @Suppress("UNCHECKED_CAST")
    var secondFlag: Boolean by create(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        false as Boolean
    )

    override val editor: SharedPreferences.Editor
        get() = mmkv
    override val preferences: SharedPreferences
        get() = mmkv
}

/*
 * Only the encode overloads and putLong, putInt, putString and putBoolean write at once here;
 * remove, clear, putFloat and putStringSet wait for a commit or apply on the object's one
 * delegated editor, while MMKV writes each of them at once.
 */
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

/**
 * Stand-in for Tencent's MMKV key-value store, whose native library does not load on the JVM.
 * It keeps each store's values in a SharedPreferences file of the same id; only the members the app calls.
 * Like MMKV, which keeps raw bytes, a read never fails on a value of another type: it gives the default.
 */
class MMKV private constructor(private val prefs: SharedPreferences) :
    SharedPreferences by prefs, SharedPreferences.Editor by prefs.edit() {

    /**
     * Only these four getters are guarded; getFloat and getStringSet throw ClassCastException on a
     * value of another type, as SharedPreferences does, where MMKV gives the default.
     */
    private fun <T> read(default: T, get: () -> T): T = try { get() } catch (e: ClassCastException) { default }

    override fun getString(key: String?, defValue: String?): String? = read(defValue) { prefs.getString(key, defValue) }
    override fun getInt(key: String?, defValue: Int): Int = read(defValue) { prefs.getInt(key, defValue) }
    override fun getLong(key: String?, defValue: Long): Long = read(defValue) { prefs.getLong(key, defValue) }
    override fun getBoolean(key: String?, defValue: Boolean): Boolean = read(defValue) { prefs.getBoolean(key, defValue) }

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Float): Boolean = prefs.edit().putFloat(key, value).commit()
    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return prefs.edit().remove(key).commit()
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit()
        } finally {
            parcel.recycle()
        }
    }

    /** Each `put…` writes at once, as MMKV does (the delegated editor would keep it until a commit). */
    private fun write(put: SharedPreferences.Editor.() -> Unit): SharedPreferences.Editor = apply { prefs.edit().apply(put).commit() }

    override fun putLong(key: String?, value: Long): SharedPreferences.Editor = write { putLong(key, value) }
    override fun putInt(key: String?, value: Int): SharedPreferences.Editor = write { putInt(key, value) }
    override fun putString(key: String?, value: String?): SharedPreferences.Editor = write { putString(key, value) }
    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor = write { putBoolean(key, value) }

    @JvmOverloads
    fun decodeString(key: String, defaultValue: String? = null): String? = getString(key, defaultValue)

    @JvmOverloads
    fun decodeInt(key: String, defaultValue: Int = 0): Int = getInt(key, defaultValue)

    @JvmOverloads
    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = getBoolean(key, defaultValue)

    fun <T : Parcelable> decodeParcelable(key: String, type: Class<T>): T? {
        val text = getString(key, null) ?: return null
        val parcel = Parcel.obtain()
        try {
            val bytes = Base64.decode(text, Base64.NO_WRAP)
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = type.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } catch (e: RuntimeException) {
            return null
        } finally {
            parcel.recycle()
        }
    }

    fun containsKey(key: String): Boolean = prefs.contains(key)

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return context.filesDir.absolutePath + "/mmkv"
        }

        // mode is ignored; a SharedPreferences file is not kept in step across processes the way
        // MMKV's MULTI_PROCESS_MODE keeps a store.
        @JvmStatic
        @JvmOverloads
        fun mmkvWithID(id: String, mode: Int = SINGLE_PROCESS_MODE): MMKV {
            val ctx = checkNotNull(context) { "MMKV.initialize must be called first" }
            return MMKV(ctx.getSharedPreferences("mmkv_$id", Context.MODE_PRIVATE))
        }
    }
}

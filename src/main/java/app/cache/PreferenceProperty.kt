/*
 * Stores typed values in CachePreferences through Kotlin property delegation, reading through
 * getPreferences and writing through getEditor. Both sides use the given key, or the property's
 * name when that key is empty. On a read, the default value's runtime type picks the getter; on a
 * write, the written value's runtime type picks the putter. Only Int, Long, Float, Boolean and
 * String are handled, and any other type throws.
 */
package app.cache

import codec.StringDecoder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProperty<T>(
    val key: String,
    val defaultValue: T
) : ReadWriteProperty<CachePreferences, T> {

    /**
     * Each cast back to T holds because the branch is chosen from defaultValue, whose static type
     * is T; a null default matches no branch and throws IllegalArgumentException naming the key
     * and default.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: CachePreferences, property: KProperty<*>): T {
        // A key that reads empty (a hidden one) falls back to the property's name, so that two values stay apart
        val key = key.ifEmpty { property.name }
        return when (defaultValue) {
            is Int -> thisRef.getPreferences().getInt(key, defaultValue) as T
            is Long -> thisRef.getPreferences().getLong(key, defaultValue) as T
            is Float -> thisRef.getPreferences().getFloat(key, defaultValue) as T
            is Boolean -> thisRef.getPreferences().getBoolean(key, defaultValue) as T
            is String -> thisRef.getPreferences().getString(key, defaultValue) as T
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultValue)
        }
    }

    /**
     * The put is chosen from the value's own runtime type. A null value, or any type outside the
     * five listed, throws IllegalArgumentException naming the key and value before anything is
     * written.
     */
    override fun setValue(thisRef: CachePreferences, property: KProperty<*>, value: T) {
        // Resolves the key the same way as getValue, so a write lands where a later read looks.
        val key = key.ifEmpty { property.name }
        when (value) {
            is Int -> thisRef.getEditor().putInt(key, value).commit()
            is Long -> thisRef.getEditor().putLong(key, value).commit()
            is Float -> thisRef.getEditor().putFloat(key, value).commit()
            is Boolean -> thisRef.getEditor().putBoolean(key, value).commit()
            is String -> thisRef.getEditor().putString(key, value).commit()
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
        }
    }
}

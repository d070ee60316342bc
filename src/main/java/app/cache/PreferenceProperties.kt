/*
 * Builds a PreferenceProperty delegate from a storage key and a default value.
 */
package app.cache

fun <T> preference(key: String, defaultValue: T): PreferenceProperty<T> {
    return PreferenceProperty(key, defaultValue)
}

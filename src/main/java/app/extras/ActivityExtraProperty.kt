/*
 * Delegated property that reads an activity's intent extra on first access, falls back to the
 * default when nothing usable comes back, and caches the result; assigning the property only
 * replaces the cached value and leaves the intent alone.
 */
package app.extras

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ActivityExtraProperty<T>(
    private val extraName: String,
    private val defaultValue: T
) : ReadWriteProperty<Activity, T> {

    private var cachedValue: T? = null

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        cachedValue = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        var result = cachedValue
        // With a null default the result stays null, so nothing is cached and every read queries
        // the intent again.
        if (result == null) {
            // An extra name that reads empty (a hidden one) falls back to the property's name
            result = thisRef.intent?.getExtraValue(extraName.ifEmpty { property.name }) as? T
            if (result == null) {
                result = defaultValue
            }
            cachedValue = result
        }
        return result as T
    }
}

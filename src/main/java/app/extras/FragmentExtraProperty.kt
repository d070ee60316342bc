/*
 * Reads a fragment argument lazily through property delegation and caches it in the delegate. The
 * key is extraName, or the property's own name when extraName is empty. A missing argument, or a
 * fragment without arguments, yields defaultValue. Assigning the property only replaces the cached
 * value and never writes to the fragment's arguments.
 */
package app.extras

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The twin of [ActivityExtraProperty] for a fragment's arguments. */
class FragmentExtraProperty<T>(
    private val extraName: String,
    private val defaultValue: T
) : ReadWriteProperty<Fragment, T> {

    private var cachedValue: T? = null

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        cachedValue = value
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        var result = cachedValue
        if (result == null) {
            // For a property userId declared with an empty extraName, the key is "userId". A null
            // result, which happens when defaultValue is null, is not cached, so the arguments are
            // read again on every access.
            result = thisRef.arguments?.get(extraName.ifEmpty { property.name }) as? T ?: defaultValue
            cachedValue = result
        }
        return result as T
    }
}

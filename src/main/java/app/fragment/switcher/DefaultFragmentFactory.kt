/*
 * Supplies a fallback factory that treats a tag as a class name and builds that Fragment through
 * its public no-argument constructor.
 */
package app.fragment.switcher

import androidx.fragment.app.Fragment

object DefaultFragmentFactory {
    val defaultFactory: (String) -> Fragment = { className -> Class.forName(className).getConstructor().newInstance() as Fragment }
}

/*
 * The fragment is tagged with type.name, so it can be found by that tag later.
 * commitAllowingStateLoss avoids an exception after the state is saved, but the add may then be
 * lost when the state is restored.
 */
package app.fragment

import android.app.Fragment
import android.app.FragmentTransaction

/** Adds a headless fragment, tagged with its class name. */
@Suppress("DEPRECATION")
object FragmentTransactions {
    fun addFragment(type: Class<*>, transaction: FragmentTransaction, fragment: Fragment) {
        transaction.add(fragment, type.name).commitAllowingStateLoss()
    }
}

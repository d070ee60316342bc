/*
 * Fragments that do not override setImmersionEnabled ignore their host's calls to it.
 */
package app.fragment

/** A fragment of the base stack; its host may turn its status-bar handling on or off. */
interface AppFragment : FragmentHost {
    fun setImmersionEnabled(enabled: Boolean) {}
}

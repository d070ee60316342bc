/*
 * A read-only pair of strings; implementations decide where both come from.
 */
package app.fragment.switcher

/** A tab of the tab bar: its fragment's tag and its title. */
interface TabItem {
    val tag: String
    val title: String
}

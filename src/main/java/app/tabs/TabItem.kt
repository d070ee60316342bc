/*
 * Describes one tab, with its labels, icons, colors and the fragment class to create, and exposes
 * it to the switcher through tag and title.
 */
package app.tabs

import androidx.fragment.app.Fragment
import app.fragment.switcher.TabItem as SwitcherTabItem
import com.obrato.common_app.BaseApplication
import com.obrato.common_app.R

data class TabItem(
    val name: String,
    val label: String,
    val icon: Int,
    val selectedIcon: Int?,
    val fragmentClass: Class<out Fragment>,
    val color: Int = -6507599,
    val selectedColor: Int = BaseApplication.color(R.color.tab_selected)
) : SwitcherTabItem {
    /**
     * Tag and title both return name, so a lookup by title matches name, not label.
     */
    override val tag: String get() = name
    override val title: String get() = name
}

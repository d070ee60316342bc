package app.tabs

import androidx.fragment.app.Fragment
import app.fragment.switcher.TabItem as SwitcherTabItem
import com.obrato.common_app.BaseApplication
import com.obrato.common_app.R

data class TabItem(
    val label: String,
    val route: String,
    val index: Int,
    val badge: Int?,
    val fragmentClass: Class<out Fragment>,
    val activeColor: Int = -6507599,
    val inactiveColor: Int = BaseApplication.color(R.color.tab_inactive)
) : SwitcherTabItem {
    override val tag: String get() = label
    override val title: String get() = label
}

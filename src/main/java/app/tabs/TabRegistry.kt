package app.tabs

import androidx.fragment.app.Fragment
import app.fragment.switcher.TabItem as SwitcherTabItem
import codec.StringDecoder
import com.obrato.common_app.BaseApplication

object TabRegistry {

    // Read each time: the mode, and so the tab set, follows the server's switch.
    val tabs: List<SwitcherTabItem> get() = BaseApplication.instance.tabs

    val defaultTag: String get() = BaseApplication.instance.defaultTabTag

    // Instantiates the fragment class of the tab with the given title.
    fun createFragment(title: String): Fragment {
        val tab = tabs.firstOrNull { it.title == title }
            ?: throw IllegalArgumentException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + title
            )
        return (tab as TabItem).fragmentClass.newInstance()
    }
}

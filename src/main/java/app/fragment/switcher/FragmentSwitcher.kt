/*
 * Switches which fragment of a caller-given tag group is visible in one container, hiding the
 * others instead of destroying them. show finds the target by tag, or creates it through
 * fragmentFactory and adds it. In the same transaction it shows the target and hides the other
 * group members. currentTag remembers the last shown tag and backs currentFragment. Each operation
 * is skipped once the manager's state is saved.
 */
package app.fragment.switcher

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import codec.StringDecoder

class FragmentSwitcher(
    val fragmentManager: FragmentManager,
    val containerId: Int,
    val fragmentFactory: (String) -> Fragment = DefaultFragmentFactory.defaultFactory
) {
    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 当前显示的 fragment Tag
     */
    var currentTag: String? = null

    /**
     * 获取当前显示的 fragment
     */
    val currentFragment: Fragment?
        get() = fragmentManager.findFragmentByTag(currentTag)

    /**
     * 显示指定的 Fragment ，其他的 Fragment 将被隐藏
     * @param fragmentTag    需要显示的 Fragment Tag
     * @param groupTags      所有需要操作的 Fragment Tag
     * @param data           传递给 Fragment 的参数
     */
    fun show(fragmentTag: String, groupTags: List<String>, data: Bundle? = null) {
        // A tag must be listed in groupTags, otherwise the request is only logged and ignored.
        if (! groupTags.contains(fragmentTag)) {
            Log.d(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fragmentTag + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        // After state is saved, no transaction starts and currentTag stays unchanged.
        if (fragmentManager.isStateSaved) {
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        // Re-showing the current tag returns early, so a data Bundle passed in that case is never
        // applied.
        if (currentTag == fragmentTag) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        var targetFragment = fragmentManager.findFragmentByTag(fragmentTag)
        if (targetFragment == null) {
            // With the default factory the tag must be a fully qualified Fragment class name.
            targetFragment = fragmentFactory(fragmentTag)
            transaction.add(containerId, targetFragment, fragmentTag)
        }

        if (data != null) {
            targetFragment.arguments = data
        }

        // Only fragments already in the manager are visited, so a newly created target is not in
        // this list and becomes visible by being added.
        val fragments = fragmentManager.fragments
        for (fragment in fragments) {
            if (TextUtils.equals(fragment.tag, fragmentTag)) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                transaction.show(fragment)
            } else if (groupTags.contains(fragment.tag)) {
                // Hidden group members are capped at STARTED so only the shown one reaches
                // RESUMED, while fragments outside groupTags are left untouched.
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                transaction.hide(fragment)
            }
        }

        transaction.commitAllowingStateLoss()
        currentTag = fragmentTag
    }

    /**
     * 删除 Fragment
     * @param fragmentTag   需要删除的 Fragment Tag
     */
    fun remove(fragmentTag: String) {
        if (fragmentManager.isStateSaved) {
            return
        }

        val fragment = fragmentManager.findFragmentByTag(fragmentTag) ?: return
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        // The tag is cleared only when the removed fragment was the shown one, so currentFragment
        // never looks up a removed tag.
        if (currentTag == fragmentTag) {
            currentTag = null
        }
    }

    /**
     * 删除所有的 Fragment
     * @param groupTags   需要删除的 Fragment Tag
     */
    fun removeAll(groupTags: List<String>) {
        if (fragmentManager.isStateSaved) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        val fragments = fragmentManager.fragments
        for (fragment in fragments) {
            if (groupTags.contains(fragment.tag)) {
                transaction.remove(fragment)
            }
        }

        transaction.commitAllowingStateLoss()
        // currentTag is cleared even when the shown fragment was not in groupTags.
        currentTag = null
    }
}

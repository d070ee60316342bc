/*
 * Builds toolbar views from BaseToolbarBinding. createToolbar inflates the binding with the
 * activity's inflater and applies a configuration block. The two wrappers use it to set the title,
 * back-button and divider visibility, and one also adds right-side text with a click action.
 */
package app.toolbar

import android.view.View
import androidx.core.view.isVisible
import com.solroto.base.base.BaseActivity
import com.solroto.base.databinding.BaseToolbarBinding

fun createToolbar(activity: BaseActivity, block: BaseToolbarBinding.() -> Unit): View {
    return BaseToolbarBinding.inflate(activity.layoutInflater).apply(block).root
}

fun createTitleToolbar(
    activity: BaseActivity,
    title: String,
    rightText: String,
    onRight: () -> Unit,
    showBack: Boolean = true,
    showDivider: Boolean = false
): View {
    return createToolbar(activity) {
        // The this qualifier is needed because the title parameter shadows the binding's title
        // view inside the block.
        this.title.text = title
        rightTv.text = rightText
        rightTv.setOnClickListener { onRight() }
        back.isVisible = showBack
        back.setOnClickListener { activity.onBackPressed() }
        divider.isVisible = showDivider
    }
}

fun createBackToolbar(
    activity: BaseActivity,
    title: String,
    showBack: Boolean = true,
    showDivider: Boolean = false
): View {
    return createToolbar(activity) {
        this.title.text = title
        back.isVisible = showBack
        back.setOnClickListener { activity.onBackPressed() }
        divider.isVisible = showDivider
    }
}

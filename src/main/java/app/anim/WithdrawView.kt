/*
 * A FrameLayout that inflates its binding layout into itself once, at construction, and exposes
 * the bound child views as read-only properties.
 */
package app.anim

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusLinearLayout
import com.obrato.widget.databinding.WidgetLayoutWithdrawBinding

class WithdrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: WidgetLayoutWithdrawBinding

    init {
        // attachToRoot true adds the inflated layout as a child of this FrameLayout, so
        // binding.root, exposed as bg, is that inner layout and not this view.
        binding = WidgetLayoutWithdrawBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    // -------------------------- 暴露所有控件对外调用 --------------------------
    val tvWithdraw: View get() = binding.tvWithdraw
    val bg: RadiusLinearLayout get() = binding.root
    val tvBalance: TextView get() = binding.tvBalance
    val icon: ImageView get() = binding.icon
    /**
     * Reads and writes tvBalance's text directly, with no cached copy.
     */
    var balance: String
        get() = tvBalance.text.toString()
        set(value) { tvBalance.text = value }
}

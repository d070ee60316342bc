package app.anim

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.obrato.widget.databinding.SpringToolbarBinding

/**
 * 用 Activity 的 LayoutInflater 填充 [SpringToolbarBinding]，在其上执行 [block] 后返回根 View。
 * 调用方可在 [block] 中设置标题 / 颜色 / 返回按钮行为。
 */
fun Activity.bindToolbar(block: SpringToolbarBinding.() -> Unit): View {
    return SpringToolbarBinding.inflate(layoutInflater).apply(block).root
}

/**
 * 创建带标题的工具栏：可选显示返回按钮、使用白色着色；返回按钮调用 onBackPressed()。
 */
fun Activity.createToolbar(
    title: String,
    showBack: Boolean = true,
    whiteTint: Boolean = false
): View = bindToolbar {
    this.title.text = title
    back.visibility = if (showBack) View.VISIBLE else View.GONE
    if (whiteTint) {
        back.setColorFilter(Color.WHITE)
        this.title.setTextColor(Color.WHITE)
    }
    back.setOnClickListener { onBackPressed() }
}

/*
 * An abstract RelativeLayout that holds one child view, added during construction at the top and
 * centered horizontally. Before every draw, a pre-draw listener passes the layout to
 * aligner.applyCenterOffset. centerMode starts as TOP, and subclasses or callers may change it.
 */
package ui.emptystate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import kotlin.jvm.JvmOverloads

abstract class CenteredRelativeLayout @JvmOverloads constructor(val child: View, context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    var centerMode = CenterMode.TOP

    private val aligner: CenterOffsetHelper = CenterOffsetHelper(context)

    init {
        addChildToLayout()
        // Returning true from the pre-draw listener lets each frame draw after the offset is
        // applied.
        viewTreeObserver.addOnPreDrawListener {
            aligner.applyCenterOffset(this)
            true
        }
    }



    fun addChildToLayout() {
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(ALIGN_PARENT_TOP)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        addView(child, params)
    }


    /**
     * MeasureSpec.getSize ignores the spec mode, so the view always takes the full offered size.
     * For example, AT_MOST 1080 x 600 measures 1080 x 600 even when the content is smaller.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    override fun isFocused() = false
}

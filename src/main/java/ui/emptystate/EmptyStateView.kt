/*
 * Builds an empty-state placeholder. The TextView from createContentView is passed to
 * CenteredRelativeLayout as the child, and setters change its text and top icon. The companion's
 * build applies any non-null mode, text or icon to a new view. Each preset factory calls build
 * with a fixed CenterMode.
 */
package ui.emptystate

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ui.DisplayUtils
import codec.StringDecoder
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class EmptyStateView(context: Context):
        CenteredRelativeLayout(createContentView(context), context) {

    /**
     * The only constructor passes the TextView from createContentView as child, so this cast
     * matches that instance.
     */
    val tvEmpty: TextView = child as TextView

    fun setEmptyViewContent(text: String?) {
        tvEmpty.text = text
    }
    fun setEmptyViewContent(resId: Int) {
        tvEmpty.text = resources.getString(resId)
    }

    /**
     * The drawable goes in the top slot, above the text. A resId of 0 clears it.
     */
    fun setEmptyViewImage(resId: Int) {
        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
    }

    companion object {


        /**
         * Null arguments leave the defaults in place: TOP mode, the text set in createContentView,
         * and no icon.
         */
        @JvmOverloads
        @JvmStatic
        fun build(context: Context, position: CenterMode? = null, text: String? = null, icon: Int? = null): EmptyStateView {
            val emptyStateView = EmptyStateView(context)
            if (position != null) emptyStateView.centerMode = position
            if (text != null) emptyStateView.setEmptyViewContent(text)
            if (icon != null) emptyStateView.setEmptyViewImage(icon)

            return emptyStateView
        }

        /**
         * This lives in the companion so it can be called in the superclass constructor argument,
         * before any instance exists.
         */
        private fun createContentView(context: Context): View {
            return TextView(context).apply {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Sets a 16dp gap between the icon and the text.
                compoundDrawablePadding = DisplayUtils.dpToPxInt(16)
                gravity = Gravity.CENTER
            }
        }

        /**
         * The four preset factories differ only in the CenterMode they pass to build.
         */
        @JvmOverloads
        @JvmStatic
        fun buildWithStartIcon(context: Context, text: String? = null, icon: Int? = null): EmptyStateView {
            return build(context, CenterMode.START, text, icon)
        }

        @JvmOverloads
        @JvmStatic
        fun buildWithEndIcon(context: Context, text: String? = null, icon: Int? = null): EmptyStateView {
            return build(context, CenterMode.END, text, icon)
        }

        @JvmOverloads
        @JvmStatic
        fun buildCenteredWithIcon(context: Context, text: String? = null, icon: Int? = null): EmptyStateView {
            return build(context, CenterMode.CENTER, text, icon)
        }

        @JvmOverloads
        @JvmStatic
        fun buildTopWithIcon(context: Context, text: String? = null, icon: Int? = null): EmptyStateView {
            return build(context, CenterMode.TOP, text, icon)
        }
    }
}

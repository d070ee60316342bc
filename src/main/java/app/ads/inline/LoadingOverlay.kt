/*
 * At construction the loading layout is inflated hidden, the content's first child is moved into a
 * new FrameLayout with the loading view above it, and that frame goes back under the content.
 * After that, show and hide only change the loading view's visibility.
 */
package app.ads.inline

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obrato.vm_action.R

class LoadingOverlay(
    val activity: Activity,
    private val layoutRes: Int = R.layout.ixsaNiaLoadingLayout,
) : LoadingIndicator {

    /**
     * Built in the constructor, so the activity's content view must already be set.
     */
    private val loadingView: View = inflateLoadingView(activity)

    // Wraps the activity's current content in a FrameLayout so the inflated view can overlay it.
    private fun inflateLoadingView(activity: Activity): View {
        val inflatedView = activity.layoutInflater.inflate(layoutRes, null, false)
        inflatedView.visibility = View.GONE

        val originalContent = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)!!
        val decor = originalContent.parent as ViewGroup
        // The child must leave its parent before the frame can add it, or addView throws.
        decor.removeAllViews()

        val overlay = FrameLayout(activity).apply {
            addView(originalContent)
            addView(inflatedView)
        }
        decor.addView(overlay)
        return inflatedView
    }

    override fun show() {
        loadingView.visibility = View.VISIBLE
    }

    override fun hide() {
        loadingView.visibility = View.GONE
    }

}

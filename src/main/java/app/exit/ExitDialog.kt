/*
 * Shows a full-screen dialog with a transparent background, loads a native ad into its container
 * and offers two buttons. The exit button closes the dialog and sends the owning activity's task
 * to the background. The continue button only closes the dialog.
 */
package app.exit

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import com.quatatec.ad.NativeAdController
import com.quatatec.ad.databinding.AdLayoutExitBinding

class ExitDialog(private val activity: Activity, private val adId: String) : Dialog(activity) {
    lateinit var binding: AdLayoutExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
        // The window is sized to the display's full pixel width and height, so the layout, not the
        // default dialog frame, covers the screen.
        window?.setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels)

        binding = AdLayoutExitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs after setContentView, once binding.exitAdContainer is attached to the dialog.
        NativeAdController(adId, binding.exitAdContainer).show()
        binding.tvExit.setOnClickListener {
            onExitClicked(it)
        }
        binding.tvContinue.setOnClickListener {
            onContinueClicked(it)
        }
    }

    private fun onExitClicked(view: View) {
        dismiss()
        // Passing true moves the whole task to the background even when this activity is not the
        // task root; nothing is finished.
        activity.moveTaskToBack(true)
    }

    private fun onContinueClicked(view: View) {
        dismiss()
    }
}

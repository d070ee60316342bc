/*
 * Animates one int property of the given ProgressBar from 0 up to maxProgress after a delay,
 * easing in and out; each call starts a new animator that nothing here keeps or cancels.
 */
package app.anim

import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import codec.StringDecoder

object ProgressBarAnimator {
    @JvmStatic
    fun animateProgress(
        progressBar: ProgressBar,
        maxProgress: Int,
        startDelay: Long = 200L,
        duration: Long = 1000L,
    ) {
        ObjectAnimator.ofInt(progressBar, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, maxProgress).apply {
            this.startDelay = startDelay
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }
}

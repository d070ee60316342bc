/*
 * Switches between a source view, a target view and a transition container, either animated or at
 * once. crossFade and slideToggle each build an AnimatorSet that plays its animators together for
 * the platform's long animation time. A listener on that set sets visibility when it starts and
 * ends. showOnly sets visibility without animating. In both animated paths the source ends GONE
 * with its alpha back at 1, so a later call can show it fully opaque.
 */
package app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.ui.DisplayUtils

object ViewTransitions {
  
  const val DEBUG = false
  
  fun crossFade(sourceView: View, targetView: View, transitionContainer: View) {
    // The target is hidden at once, and only the container and the source take part in the fade.
    targetView.setVisibility(View.GONE)
    // Given one value, the animator runs the container from its current alpha up to 1.
    val animator1 = ObjectAnimator.ofFloat(transitionContainer, View.ALPHA, 1f)
    val animator2 = ObjectAnimator.ofFloat(sourceView, View.ALPHA, 0f)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animator1, animator2)
    animatorSet.duration = targetView.context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    animatorSet.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationStart(animator: Animator) {
        super.onAnimationStart(animator)
        transitionContainer.visibility = View.VISIBLE
      }

      override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        sourceView.visibility = View.GONE
        sourceView.alpha = 1f
      }
    })
    animatorSet.start()
  }

  fun slideToggle(sourceView: View, targetView: View, transitionContainer: View) {
    // If the target is already showing there is nothing to animate, so the source and container
    // are simply hidden.
    if (targetView.getVisibility() == View.VISIBLE) {
      sourceView.visibility = View.GONE
      transitionContainer.visibility = View.GONE
      return
    }

    transitionContainer.visibility = View.GONE
    
    // Both views move by 40dp: the target rises from 40dp below its place, and the source rises to
    // 40dp above its own.
    val dpToPx = DisplayUtils.dpToPxInt(40)
    val animator1 = ObjectAnimator.ofFloat(targetView, View.ALPHA, 0f, 1f)
    val animator2 = ObjectAnimator.ofFloat(targetView, View.TRANSLATION_Y, dpToPx.toFloat(), 0f)
    val animator3 = ObjectAnimator.ofFloat(sourceView, View.ALPHA, 1f, 0f)
    val animator4 = ObjectAnimator.ofFloat(sourceView, View.TRANSLATION_Y, 0f, -dpToPx.toFloat())
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animator1, animator2, animator3, animator4)
    animatorSet.duration = targetView.context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    animatorSet.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationStart(animator: Animator) {
        targetView.setTranslationY(0f)
        sourceView.setTranslationY(0f)
        targetView.visibility = View.VISIBLE
      }

      override fun onAnimationEnd(animator: Animator) {
        // Translations are cleared so both views sit at rest for the next transition.
        sourceView.visibility = View.GONE
        sourceView.alpha = 1f
        targetView.setTranslationY(0f)
        sourceView.setTranslationY(0f)
      }
    })
    animatorSet.start()
  }

  fun showOnly(sourceView: View, targetView: View, transitionContainer: View) {
    sourceView.visibility = View.VISIBLE
    targetView.visibility = View.GONE
    transitionContainer.visibility = View.GONE
  }
}

/*
 * Wraps ViewPager's three-callback page change listener so a caller passes one lambda that
 * receives each newly selected page index.
 */
package com.obrato.extension

import androidx.viewpager.widget.ViewPager

fun ViewPager.addOnPageSelectedListener(listener: (position: Int) -> Unit) {
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        // Scroll progress and scroll-state events are ignored, so only selection reaches the
        // lambda.
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
        }

        override fun onPageSelected(position: Int) {
            listener(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    })
}

/*
 * Helpers shared by the AI screen tests. startAi must run before any screen is built. waitFor
 * pumps the main looper while it polls a condition, so work posted back to the main thread can
 * finish. watchRewardAd uses waitFor to find the ad dialog's close label and click it. tap clears
 * the throttle history so that each click in a test is delivered.
 */
package com.obrato.hb.ddfg.ai

import ad.latestDialog
import ad.withText
import android.view.View
import app.config.PromoManager
import setup.HostConfigProvider
import app.holder.AppHolder
import app.text.ViewUtils
import app.user.ServerFixture
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The server stand-in with fresh state and the client pointed at it; the app's toasts and config are there. */
fun startAi() {
    ServerFixture.start()
    val app = RuntimeEnvironment.getApplication()
    AppHolder.setApplication(app)
    PromoManager.initialize(app, HostConfigProvider())
}

/** Sits through the rewarded ad that the stand-in ad SDK shows. */
fun watchRewardAd() {
    waitFor { latestDialog()?.isShowing == true && latestDialog()!!.window!!.decorView.withText("关闭") != null }
    latestDialog()!!.window!!.decorView.withText("关闭")!!.performClick()
}

/** Runs the main looper until [done] holds (asked every 100 ms): the screens' coroutines wait on the server stand-in. */
fun waitFor(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    // With next at 0, the first pass checks done() at once; after that the looper keeps running
    // every millisecond, but done() is asked only every 100 ms.
    var next = 0L
    while (true) {
        ShadowLooper.idleMainLooper()
        if (System.currentTimeMillis() >= next) {
            if (done()) break
            next = System.currentTimeMillis() + 100
        }
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(1)
    }
    // One last idle runs whatever the change that satisfied the condition posted.
    ShadowLooper.idleMainLooper()
}

/** A click that the throttled listeners take: each click counts as the first one in its interval. */
fun View.tap() {
    ViewUtils.lastClickTimes.clear()
    performClick()
}

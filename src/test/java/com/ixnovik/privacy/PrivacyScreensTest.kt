/*
 * Checks PrivacySettingsActivity with its PrivacySettingsFragment, and PrivacyWebViewActivity,
 * each built on its own under Robolectric. settings() first does what the app's start would: it
 * attaches UtilsContentProvider with the manifest's provider info and gives AppHolder a host whose
 * channel is store_a. Then it builds a settings activity and returns its single fragment. Every
 * settings activity built is kept in screens, so that closeScreens takes all of them down after
 * each test.
 */
package com.ixnovik.privacy

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.holder.AppHost
import app.holder.AppHolder
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.ixnovik.privacy.ui.PrivacySettingsFragment
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.obrato.util_kit.UtilsContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The settings screen and the web page, each started from its own activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyScreensTest {
    /**
     * Holds every settings activity a test builds; the push test builds two.
     */
    private val screens = mutableListOf<ActivityController<PrivacySettingsActivity>>()

    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    private fun settings(): PrivacySettingsFragment {
        // What the app's start provides: the manifest's init provider, and the host (channel, ad slot) in AppHolder
        val app = RuntimeEnvironment.getApplication()
        // Resolves the manifest's provider entry by its authority and attaches the provider to the
        // application with it.
        UtilsContentProvider().attachInfo(app, app.packageManager.resolveContentProvider("com.dd.fg.utils-provider", 0))
        AppHolder.init(object : AppHost {
            // The channel that the hidden channel row later shows.
            override fun getChannel() = "store_a"
            override fun attachTo(viewGroup: ViewGroup) {}
            override fun showPage(pageIndex: Int) {}
        }, app)
        val activity = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().also { screens += it }.get()
        // Lets the fragment transaction commit before the fragment is looked up.
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<PrivacySettingsFragment>().single()
    }

    @Test
    fun pushSwitchKeepsItsValueAcrossARestart() {
        val first = settings().binding.itemPush.switch
        first.isChecked = !first.isChecked
        val chosen = first.isChecked

        // A second settings activity reads the stored value, so it shows the choice made on the
        // first.
        assertEquals(chosen, settings().binding.itemPush.switch.isChecked)
    }

    @Test
    fun agreementPrivacyAndFeedbackRowsOpenPages() {
        val fragment = settings()
        for (row in listOf(fragment.binding.itemService, fragment.binding.itemPrivacy, fragment.binding.itemFeedback)) {
            row.performClick()
            // Each row starts PrivacyWebViewActivity, and nextStartedActivity takes each start off
            // the queue in turn.
            val started = shadowOf(fragment.requireActivity()).nextStartedActivity
            assertEquals(PrivacyWebViewActivity::class.java.name, started.component!!.className)
        }
    }

    @Test
    fun versionRowShowsTheVersionAndALongPressShowsTheChannel() {
        val binding = settings().binding
        assertEquals("1.0", binding.itemVersion.rightText.toString())
        // The channel row stays hidden until the version row is long-pressed.
        assertEquals(View.GONE, binding.itemChannel.visibility)

        binding.itemVersion.performLongClick()

        assertEquals(View.VISIBLE, binding.itemChannel.visibility)
        // The text comes from the AppHost given in settings().
        assertEquals("store_a", binding.itemChannel.rightText.toString())
    }

    @Test
    fun webPageShowsItsTitleLoadsItsUrlAndBackWalksTheHistory() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyWebViewActivity::class.java)
            .putExtra("title", "用户协议").putExtra("url", "https://example.com/a")
        val activity = Robolectric.buildActivity(PrivacyWebViewActivity::class.java, intent).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val texts = mutableListOf<String>()
        // Walks the view tree depth-first and gathers the text of every TextView.
        fun collect(v: View) { if (v is TextView) texts += v.text.toString(); if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(content)
        assertTrue(texts.contains("用户协议"))
        // The WebView is the first child of the activity's binding root.
        val webView = activity.binding.root.getChildAt(0) as WebView
        assertEquals("https://example.com/a", shadowOf(webView).lastLoadedUrl)

        // The user follows a link on the page
        shadowOf(webView).pushEntryToHistory("https://example.com/a")
        shadowOf(webView).pushEntryToHistory("https://example.com/b")
        // With two history entries, back goes back once in the WebView and keeps the activity
        // open.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(1, shadowOf(webView).goBackInvocations)

        // With no earlier page left, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

/*
 * Shows PrivacyNavigator's consent dialogs over a plain AppCompatActivity and follows each path.
 * Before every test both flags are cleared and showConsentDialogs runs, which puts
 * FirstDialogFragment on the activity. Its yes calls onAgree, and its no brings up
 * SecondDialogFragment, whose yes agrees and whose no calls onDisagree. The calls list records the
 * callbacks in order, and every click idles the main looper so that the dialog changes are
 * committed before the next lookup.
 */
package com.ixnovik.privacy

import android.app.Application
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.holder.PrivacyBuildConfig
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.ixnovik.privacy.ui.SecondDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import storage.MmkvStore

/** The consent dialogs as PrivacyNavigator shows them over an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentDialogsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    @Before
    fun notAgreedYet() {
        MmkvStore.firstFlag = false
        MmkvStore.secondFlag = false
        // The second content is only seen after a disagree, in SecondDialogFragment.
        PrivacyNavigator.showConsentDialogs(activity, "请阅读《用户协议》与《隐私政策》", secondContent = "需要您的同意",
            onAgree = { calls += "agree" }, onDisagree = { calls += "disagree" })
        // Lets the dialog's fragment transaction commit before shown() looks for it.
        ShadowLooper.idleMainLooper()
    }

    /**
     * single() fails if the dialog is missing or shown twice.
     */
    private inline fun <reified T> shown(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun click(view: TextView) {
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstDialogShowsItsTextAndAgreeRecordsConsent() {
        val first = shown<FirstDialogFragment>()
        assertEquals("请阅读《用户协议》与《隐私政策》", first.binding.tvContent.text.toString())
        assertEquals(activity.getString(R.string.stringPrivacyTitle), first.binding.tvTitle.text.toString())
        assertTrue(PrivacyNavigator.isNotAgreed)

        click(first.binding.yes)

        // Exactly one callback, and it is onAgree.
        assertEquals(listOf("agree"), calls)
        assertFalse(PrivacyNavigator.isNotAgreed)
        assertTrue(activity.supportFragmentManager.fragments.none { it is FirstDialogFragment })
        // Consent and the push switch sit in one store under hidden keys that read empty: they stay apart
        assertFalse(MmkvStore.secondFlag)
    }

    @Test
    fun disagreeShowsTheSecondDialogWhoseNoRunsTheDisagreePath() {
        click(shown<FirstDialogFragment>().binding.no)
        val second = shown<SecondDialogFragment>()
        assertEquals("需要您的同意", second.binding.dialogContent.text.toString())

        click(second.binding.no)

        assertEquals(listOf("disagree"), calls)
        // Disagreeing leaves consent unrecorded.
        assertTrue(PrivacyNavigator.isNotAgreed)
    }

    @Test
    fun secondDialogsYesAgrees() {
        click(shown<FirstDialogFragment>().binding.no)
        click(shown<SecondDialogFragment>().binding.yes)

        assertEquals(listOf("agree"), calls)
        assertFalse(PrivacyNavigator.isNotAgreed)
    }

    @Test
    fun bothLinksOpenTheProtocolPage() {
        val content = shown<FirstDialogFragment>().binding.tvContent
        // The content text carries two ClickableSpans, the two named documents.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        for (link in links) {
            link.onClick(content)
            // nextStartedActivity takes each start off the queue, so every pass of the loop sees
            // the start its own link made.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(PrivacyWebViewActivity::class.java.name, started.component!!.className)
            assertEquals(PrivacyBuildConfig.PROTOCOL_URL, started.getStringExtra("url"))
        }
    }
}

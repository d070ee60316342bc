/*
 * Fronts the privacy module: consent state read from MmkvStore, a two-step consent flow built from
 * FirstDialogFragment and SecondDialogFragment, and helpers that open its web pages. Consent is
 * written only by the shared agree action, so isNotAgreed turns false only after the user agrees
 * in one of the two dialogs.
 */
package com.ixnovik.privacy

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.ixnovik.privacy.ui.FragmentPage
import com.ixnovik.privacy.ui.SecondDialogFragment
import app.holder.PrivacyBuildConfig
import storage.MmkvStore

/** The privacy module's entry: the consent dialogs, whether consent is given, and its pages. */
object PrivacyNavigator {

    // The dialogs read their text under a hidden argument key, which reads as empty
    private const val CONTENT_KEY = ""

    /** True until the user agrees in the consent dialogs; the agreement is kept in the module's store. */
    val isNotAgreed: Boolean
        get() = !MmkvStore.firstFlag

    /**
     * Shows the consent dialog with [firstContent]. Agree records consent and runs [onAgree]; disagree shows
     * the second dialog with [secondContent], whose yes agrees and whose no runs [onDisagree].
     */
    fun showConsentDialogs(
        activity: FragmentActivity,
        firstContent: String,
        secondContent: String,
        onAgree: () -> Unit,
        onDisagree: () -> Unit
    ) {
        // One action serves both the first dialog's agree and the second dialog's yes, so either
        // path stores consent before onAgree runs.
        val agree = {
            MmkvStore.firstFlag = true
            onAgree()
        }
        FirstDialogFragment().apply {
            arguments = bundleOf(CONTENT_KEY to firstContent)
            onAgreeCallback = agree
            // Disagreeing here does not call onDisagree; it only builds and shows the second
            // dialog, where no is the final refusal.
            onDisagreeCallback = {
                SecondDialogFragment().apply {
                    arguments = bundleOf(CONTENT_KEY to secondContent)
                    yesCallback = agree
                    noCallback = onDisagree
                }.showAndReturn(activity.supportFragmentManager)
            }
        }.showAndReturn(activity.supportFragmentManager)
    }

    /**
     * Started through FragmentPage, so any context works, activity or not.
     */
    fun openPrivacyPolicy(context: Context) = FragmentPage.with(context, PrivacyBuildConfig.PROTOCOL_URL).start()

    fun openChildPrivacy(context: Context) = FragmentPage.with(context, PrivacyBuildConfig.PROTOCOL_URL).start()

    fun openAboutPage(context: Context) = FragmentPage.with(context, PrivacyBuildConfig.PROTOCOL_URL).start()
}

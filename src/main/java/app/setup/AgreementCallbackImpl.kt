/*
 * Supplies the agreement flow with app-specific behavior: click logging, the privacy dialog, user
 * and device identifiers, page navigation and a suspending remote-config check. Identity getters
 * delegate to UserProfile and DeviceInfo, and page openers delegate to AgreementPages, so the
 * class keeps no state of its own.
 */
package app.setup

import android.content.Context
import app.ads2.AgreementPages
import app.agreement.AgreementCallback
import app.common.logEventWithTwoStrings
import app.user.AppConfigRepository
import app.user.DeviceInfo
import app.user.UserProfile
import com.hb.ddfg.ui.widget.HBWelcomeDialog
import com.hb.ddfg.ui.yyy.HBYYYHBDialog

class AgreementCallbackImpl : AgreementCallback {
    
    /**
     * Positions 0 to 2 each log home_click with an empty second string, and other positions log
     * nothing. Every position then clears the welcome-dialog shown flag.
     */
    override fun onHomeClick(position: Int) {
        when (position) {
            0 -> logEventWithTwoStrings("home_click", "")
            1 -> logEventWithTwoStrings("home_click", "")
            2 -> logEventWithTwoStrings("home_click", "")
        }
        HBWelcomeDialog.setWelcomeShowed(false)
    }

    override fun isCancelable(): Boolean = true

    override fun onCancel() { }

    override fun isDebug(): Boolean = com.obrato.common_app.BaseApplication.instance.isReviewMode

    override fun showPrivacyDialog(context: Context, callback: (Boolean) -> Unit) {
        HBYYYHBDialog.show(context, callback)
    }

    override fun getUserId(): String = UserProfile.getUserId()

    override fun getUserNumber(): String = UserProfile.getUserNumber().toString()

    override fun getDeviceId(): String = DeviceInfo.getDeviceId()

    override fun openAboutPage(context: Context) {
        AgreementPages.openAboutPage(context)
    }

    override fun openUserAgreement(context: Context) {
        AgreementPages.openPrivacyPolicy(context)
    }

    override fun getUserAgreementUrl(): String = DeviceInfo.getPrivacyUrl()

    /**
     * Suspends until the repository returns a config, then answers with that config's enabled
     * state.
     */
    override suspend fun awaitPrivacyAgreed(): Boolean {
        val config = AppConfigRepository.fetchConfig()
        return config.isEnabled()
    }
}

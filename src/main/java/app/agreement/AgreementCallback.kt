/*
 * Implemented by the app and held by AgreementRegistry. Privacy consent comes back as a Boolean in
 * two ways: showPrivacyDialog answers through its callback, and awaitPrivacyAgreed answers from a
 * suspend call that needs a coroutine.
 */
package app.agreement

import android.content.Context

/** The app's answers to the start: tab clicks, the privacy dialog and pages, the user's ids, the remote switch. */
interface AgreementCallback {
    fun onHomeClick(position: Int)
    fun isCancelable(): Boolean
    fun onCancel()
    fun isDebug(): Boolean
    fun showPrivacyDialog(context: Context, callback: (Boolean) -> Unit)
    fun getUserId(): String
    fun getUserNumber(): String
    fun getDeviceId(): String
    fun openAboutPage(context: Context)
    fun openUserAgreement(context: Context)
    fun getUserAgreementUrl(): String
    suspend fun awaitPrivacyAgreed(): Boolean
}

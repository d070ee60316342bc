/*
 * Holds one callback: register replaces any earlier one, and readers get null until register has
 * run.
 */
package agreement

import app.agreement.AgreementCallback

/** Holds the app's AgreementCallback, registered at start. */
object AgreementRegistry {
    var callback: AgreementCallback? = null
        private set

    fun register(callback: AgreementCallback) {
        this.callback = callback
    }
}

/*
 * The callbacks carry no arguments, so a listener cannot tell which ad fired unless it serves only
 * one.
 */
package app.listener

/** What a native ad in a container tells its screen. */
interface AdEventListener {
    fun onAdImpressed()

    fun onAdClicked()

    fun onAdClosed()
}

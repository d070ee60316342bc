/*
 * Supplies the device id from HttpStore's OAID and the fixed privacy page URL from
 * PrivacyBuildConfig.
 */
package app.user

import app.common.HttpStore
import app.holder.PrivacyBuildConfig

/** This device as the server knows it, and the privacy page's address. */
object DeviceInfo {
    fun getDeviceId(): String = HttpStore.getOaid()

    fun getPrivacyUrl(): String = PrivacyBuildConfig.PROTOCOL_URL
}

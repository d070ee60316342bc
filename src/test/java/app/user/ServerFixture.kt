/*
 * Called from each server test's setUp. start reuses the port from the URL left by the previous
 * start, or 0 (any free port) the first time. initClient can be called again with a different key
 * to switch the session mid-test.
 */
package app.user

import app.common.HttpStore
import java.net.URI
import org.robolectric.RuntimeEnvironment
import server.AppServer
import setup.HostConfigProvider

/**
 * Starts the server stand-in with fresh state and points the app's base-URL setting at it, then initializes the
 * client as the app's start does, for a device whose oaid is known. The port stays the same for the whole run,
 * because the Retrofit services keep the URL they were built with.
 */
object ServerFixture {
    fun start() {
        val port = System.getProperty(HostConfigProvider.BASE_URL_PROPERTY)?.let { URI(it).port } ?: 0
        System.setProperty(HostConfigProvider.BASE_URL_PROPERTY, AppServer.start(HostConfigProvider.SECRET_KEY, port))
        initClient(HostConfigProvider().getSecretKey())
    }

    fun initClient(sessionKey: String) {
        val provider = HostConfigProvider()
        HttpStore.initialize(RuntimeEnvironment.getApplication(), sessionKey, "", provider.getBaseUrl(), false)
        // A fixed oaid, so every test presents the same device.
        HttpStore.saveOaid("device-1")
        // Resets the stored token and the Authorization header's bearer value, so no session
        // carries over from an earlier test.
        UserStore.accessToken = ""
        HttpStore.putHeader("Authorization", "Bearer ")
    }
}

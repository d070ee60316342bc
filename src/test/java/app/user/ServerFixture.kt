package app.user

import app.common.HttpStore
import java.net.URI
import org.robolectric.RuntimeEnvironment
import server.AppServer
import setup.ActivityStack

/**
 * Starts the server stand-in with fresh state and points the app's base-URL setting at it, then initializes the
 * client as the app's start does, for a device whose oaid is known. The port stays the same for the whole run,
 * because the Retrofit services keep the URL they were built with.
 */
object ServerFixture {
    fun start() {
        val port = System.getProperty(ActivityStack.BASE_URL_PROPERTY)?.let { URI(it).port } ?: 0
        System.setProperty(ActivityStack.BASE_URL_PROPERTY, AppServer.start(ActivityStack.SECRET_KEY, port))
        initClient(ActivityStack().getSecretKey())
    }

    fun initClient(sessionKey: String) {
        val provider = ActivityStack()
        HttpStore.initialize(RuntimeEnvironment.getApplication(), sessionKey, "", provider.getBaseUrl(), false)
        HttpStore.saveOaid("device-1")
        UserStore.accessToken = ""
        HttpStore.putHeader("Authorization", "Bearer ")
    }
}

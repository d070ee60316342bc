/*
 * Runs as an activity with no UI that either wipes the app's user data or just closes, depending
 * on the launching intent's action.
 */
package com.obrato.common_app.ui.debug

import android.app.Activity
import android.app.ActivityManager
import android.os.Bundle

import codec.StringDecoder

class UActivity :Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears all app data when started with the matching action.
        if (intent.action == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            getSystemService(ActivityManager::class.java).clearApplicationUserData()
            finish()
        } else {
            // Any other or missing action just closes.
            finish()
        }
    }
}

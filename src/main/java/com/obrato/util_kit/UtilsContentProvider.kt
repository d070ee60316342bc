/*
 * Hooks app-wide setup into provider creation, which Android runs at process start before
 * Application.onCreate. onCreate stores the Application in AppHolder. initComponents then tracks
 * foreground state through the process lifecycle and registers ActivityTracker. The data methods
 * are inert stubs.
 */
package com.obrato.util_kit

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import app.buildinfo.AppHolder
import app.lifecycle2.ActivityTracker
import codec.StringDecoder
import com.obrato.util_kit.app.ApplicationObserver

class UtilsContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Throws if the context is null or is not an Application.
        val application = context!! as Application
        AppHolder.application = application
        initComponents(application)
        return true
    }

    fun initComponents(application: Application) {
        // Each call adds a new observer, so calling initComponents again would update and log
        // twice per change.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver {
            AppHolder.foreground = it
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            )
        })
        ActivityTracker.register(application)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        // Reports zero affected rows because the provider stores no data.
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?
    ): Int {
        return 0
    }
}

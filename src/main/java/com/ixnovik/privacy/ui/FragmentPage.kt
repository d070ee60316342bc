/*
 * Builds an intent for PrivacyWebViewActivity that carries the url as an extra, and starts it from
 * whatever context was given to with.
 */
package com.ixnovik.privacy.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens a web page of the privacy module in [PrivacyWebViewActivity]. */
class FragmentPage private constructor(private val context: Context, private val url: String) {

    fun start() {
        val intent = Intent(context, PrivacyWebViewActivity::class.java).putExtra(EXTRA_URL, url)
        // Android refuses to start an activity from a non-activity context without
        // FLAG_ACTIVITY_NEW_TASK, so application contexts get it.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        // PrivacyWebViewActivity's extra keys are hidden and read empty; its extras then go by property name
        const val EXTRA_URL = "url"

        fun with(context: Context, url: String) = FragmentPage(context, url)
    }
}

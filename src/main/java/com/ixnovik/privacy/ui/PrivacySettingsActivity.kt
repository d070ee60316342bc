/*
 * Hosts PrivacySettingsFragment under a toolbar whose look depends on two activity extras.
 * onCreate puts the fragment into R.id.container, and getView builds the toolbar with a decoded
 * title and a visible back button. When the dark-theme extra is true, the icon and title turn
 * white, and the optional background colour fills the toolbar if it is present.
 */
package com.ixnovik.privacy.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.anim.bindToolbar
import app.extras.activityExtra
import app.overlay.ViewAction
import codec.StringDecoder
import com.solroto.base.binding.BindingActivity
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyActivitySettingsBinding

class PrivacySettingsActivity : BindingActivity<PrivacyActivitySettingsBinding>() {
    private val darkThemeEnabled by activityExtra<Boolean>(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )
    /**
     * This is nullable, so a missing extra leaves the toolbar background at its default.
     */
    private val backgroundColor by activityExtra<Int?>(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    override fun getViewAction(): ViewAction = ViewAction.DEFAULT
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commitAllowingStateLoss lets the fragment swap go ahead even after the state has been
        // saved, but the change can then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PrivacySettingsFragment())
            .commitAllowingStateLoss()
    }
    override fun getView(): View {
        return bindToolbar { val toolbar = this
            toolbar.title.text =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            toolbar.back.isVisible = true
            if (darkThemeEnabled == true) {
                toolbar.back.setColorFilter(Color.WHITE)
                toolbar.title.setTextColor(Color.WHITE)
                if (backgroundColor != null) {
                    toolbar.root.setBackgroundColor(backgroundColor!!)
                }
            }
            toolbar.back.setOnClickListener { onBackPressed() }
        }
    }
}

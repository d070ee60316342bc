/*
 * Sets up the tab's one action: a click on the settings row starts PrivacySettingsActivity through
 * launchActivity.
 */
package com.dramevan.ddfg.ui.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.fragment.launchActivity
import app.text.setThrottledClickListener
import com.dramevan.ddfg.databinding.FragmentMeBinding
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.solroto.base.binding.BindingFragment

/** The lite "我的" tab: its settings row opens the settings screen. */
class MeFragment : BindingFragment<FragmentMeBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set in onViewCreated, so it is bound again each time the view is
        // rebuilt.
        binding.itemSettings.setThrottledClickListener {
            launchActivity(this, Intent(getActivity(), PrivacySettingsActivity::class.java), null)
        }
    }
}

/*
 * Shows the user's red-packet balance on the 我的 tab and opens the withdraw and privacy settings
 * screens. The balance is fetched again in onResume, after the view exists, and written into the
 * balance view once the login call returns.
 */
package com.hb.ddfg.ui.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.text.setThrottledClickListener
import app.user.UserStore
import com.hb.ddfg.databinding.HbFragmentMyBinding
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.solroto.base.binding.BindingFragment
import kotlinx.coroutines.launch

/** 我的 (full mode): the red-packet balance with its withdraw entry, and the settings entry. */
class HBMyFragment : BindingFragment<HbFragmentMyBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.balanceView.tvWithdraw.setThrottledClickListener {
            // The withdraw screen is named by a string, so the compiler does not check it;
            // renaming or moving that class breaks this tap at runtime.
            startActivity(Intent().setClassName(requireContext(), "com.hb.ddfg.ui.withdraw.HBCoinWithdrawActivity"))
        }
        binding.tvSetting.setThrottledClickListener {
            startActivity(Intent(requireContext(), PrivacySettingsActivity::class.java))
        }
    }

    // The balance changes on other pages (withdraw, rewards), so it is read again each time the tab shows
    override fun onResume() {
        super.onResume()
        // The launch is tied to the view's lifecycle rather than the fragment's, because the
        // coroutine writes into binding after its request returns.
        viewLifecycleOwner.lifecycleScope.launch {
            UserStore.requestLogin()
            binding.balanceView.tvBalance.text = UserStore.formattedRedBalance
        }
    }
}

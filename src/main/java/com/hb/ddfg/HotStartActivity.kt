/*
 * Shows a hot-start splash ad in its own activity, using the slot id from PromoManager's ad
 * config.
 */
package com.hb.ddfg

import ad.view.SplashAd
import android.os.Bundle
import com.hb.ddfg.databinding.ActivityHotStartBinding
import com.solroto.base.binding.BindingActivity
import app.config.PromoManager

class HotStartActivity : BindingActivity<ActivityHotStartBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only onFinish calls finish(); the failure callback takes no action here.
        SplashAd(
            this,
            PromoManager.getAdConfig().getHotStartSlotId(),
            binding.adContainer,
            onFailed = { },
            onFinish = { finish() }
        ).show()
    }
}

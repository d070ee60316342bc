/*
 * Shows a native ad for one scene inside this fragment's view and shows it again on a timer.
 * newInstance stores the scene in the arguments, and onViewCreated reads it back and starts
 * loadAdIfDue. That method reposts itself on the main-thread handler every 10 seconds, but it only
 * creates a new NativeAdController once 60 seconds have passed since the last show. onDestroyView
 * clears the handler, so the polling ends with the view.
 */
package com.quatatec.ad.widget

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import codec.StringDecoder
import com.quatatec.ad.NativeAdController
import com.quatatec.ad.databinding.AdLayoutHomeAdBinding

class HomeAdFragment : Fragment() {

    companion object {
        fun newInstance(adScene: String): HomeAdFragment {
            return HomeAdFragment().apply {
                // The argument key comes from the same decode call that onViewCreated uses to read
                // the scene, so the two calls must stay identical.
                arguments = bundleOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to adScene)
            }
        }
    }

    private lateinit var binding: AdLayoutHomeAdBinding
    private var lastAdLoadTime = 0L
    private val refreshIntervalMs = 60_000L
    private var adScene: String = ""

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AdLayoutHomeAdBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // orEmpty turns a missing value into an empty scene instead of null.
        adScene = requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()
        loadAdIfDue()
    }

    private fun loadAdIfDue() {
        // Any throwable is swallowed here; if it is thrown before postDelayed runs, no further
        // check is scheduled and polling stops.
        try {
            val now = System.currentTimeMillis()
            // lastAdLoadTime starts at 0, so the first call shows an ad; a call 50 s after a show
            // is skipped, and one at 60 s or later shows again.
            if (now - lastAdLoadTime >= refreshIntervalMs) {
                NativeAdController(adScene, binding.flAd1).show()
                lastAdLoadTime = now
            }
            // 每 10s 检查一次是否需要刷新
            mainHandler.postDelayed({ loadAdIfDue() }, 10_000)

        }catch (e: Throwable){}

    }

    override fun onDestroyView() {
        // This removes the pending self-reposted loadAdIfDue, which would otherwise keep creating
        // controllers for a destroyed view.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

}

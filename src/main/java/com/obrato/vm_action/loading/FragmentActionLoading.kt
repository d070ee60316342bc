/*
 * Shows and removes a loading screen as a fragment whose layout the caller picks. The factory
 * methods find it by a tag built from the class name, so a second show call reveals the existing
 * fragment instead of adding another. The layout id travels in the fragment arguments and is read
 * back when the view is inflated.
 */
package com.obrato.vm_action.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obrato.vm_action.R
import codec.StringDecoder

class FragmentActionLoading : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws when the fragment was created without arguments, so instances
        // should come from newInstance.
        val layoutId = requireArguments().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return inflater.inflate(
            layoutId,
            container,
            false
        )
    }

    companion object LoadingFragmentFactory {
        fun tag(): String = FragmentActionLoading::class.java.simpleName

        fun show(fragmentManager: FragmentManager, containerId: Int, layoutId: Int = R.layout.ixsaNiaLoadingLayout) {
            fragmentManager.findFragmentByTag(tag())?.let {
                // commitAllowingStateLoss lets this run after state has been saved, but the change
                // may then be lost if the activity is recreated.
                fragmentManager.beginTransaction().show(it).commitAllowingStateLoss()
            } ?: newInstance(layoutId).let {
                fragmentManager
                    .beginTransaction()
                    .add(containerId, it, tag())
                    .show(it)
                    .commitAllowingStateLoss()
            }
        }

        fun newInstance(layoutId: Int): FragmentActionLoading {
            return FragmentActionLoading().apply {
                arguments = bundleOf(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to layoutId
                )
            }
        }

        fun dismiss(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(tag())?.let {
                fragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
        }
    }
}

/*
 * Base fragment whose view model drives a loading overlay; the overlay goes through the activity's
 * fragment manager over android.R.id.content, so it covers the whole activity, not just this
 * fragment's view.
 */
package com.solroto.base.loading

import actionloading.ActionLoadingHost
import androidx.viewbinding.ViewBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMFragment

abstract class LoadingFragment<VM : LoadingViewModel, B : ViewBinding> : VMFragment<VM, B>(), ActionLoadingHost {

    override fun initViews() {
        viewModel.enableActionLoading(this, this)
    }

    override fun showActionLoading() {
        FragmentActionLoading.show(requireActivity().supportFragmentManager, android.R.id.content)
    }

    override fun hideActionLoading() {
        FragmentActionLoading.dismiss(requireActivity().supportFragmentManager)

    }
}

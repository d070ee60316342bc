/*
 * Base dialog fragment whose view model drives a loading overlay, added through the hosting
 * activity's fragment manager over android.R.id.content rather than inside the dialog window.
 */
package com.solroto.base.loading

import actionloading.ActionLoadingHost
import android.content.DialogInterface
import androidx.viewbinding.ViewBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMDialogFragment

abstract class LoadingDialogFragment<VM : LoadingViewModel, B : ViewBinding> :
    VMDialogFragment<VM, B>(), ActionLoadingHost {

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Remove the loading overlay together with the dialog.
        try {
            hideActionLoading()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    override fun showActionLoading() {
        FragmentActionLoading.show(requireActivity().supportFragmentManager, android.R.id.content)
    }

    override fun initViews() {
        viewModel.enableActionLoading(this, this)
    }


    override fun hideActionLoading() {
        FragmentActionLoading.dismiss(requireActivity().supportFragmentManager)

    }
}

/*
 * Base activity that lets its view model drive a loading overlay fragment, placed over
 * android.R.id.content through the activity's own fragment manager.
 */
package com.solroto.base.loading

import actionloading.ActionLoadingHost
import androidx.viewbinding.ViewBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMActivity

abstract class LoadingActivity<VM : LoadingViewModel, B : ViewBinding> : VMActivity<VM, B>(), ActionLoadingHost {

    override fun initViews() {
        // The activity is passed twice, as both arguments of enableActionLoading.
        resolveViewModel().enableActionLoading(this, this)
    }


    override fun showActionLoading() {
        FragmentActionLoading.show(supportFragmentManager, android.R.id.content)
    }

    override fun hideActionLoading() {
        FragmentActionLoading.dismiss(supportFragmentManager)
    }

}

/*
 * Provides an abstract fragment base that inflates the subclass layout and forwards visible-hint,
 * hidden, pause and resume events to a lazily created FragmentVisibilityHelper, which reports back
 * through onVisibleChanged. Each time the fragment becomes visible, it fetches the immersion bar
 * from the host activity when that activity is an ImmersionHost. It then passes the bar to
 * setImmersionBar, which is empty here, so subclasses must override it to apply any styling.
 */
package com.solroto.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import adapter.AdapterOwner
import codec.StringDecoder
import com.gyf.immersionbar.ImmersionBar
import app.fragment.AppFragment
import immersion.ImmersionHost
import app.visibility.FragmentVisibilityHelper
import app.visibility.VisibilityListener

abstract class BaseFragment : Fragment(), AppFragment, AdapterOwner, ImmersionHost, VisibilityListener {

    /**
     * Created on first access, with this fragment passed as both constructor arguments.
     */
    val helper by lazy { FragmentVisibilityHelper(this, this) }

    abstract fun getLayoutId(): Int

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes the fragment's own layoutInflater property rather than the inflater argument.
        return inflateView(layoutInflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the empty setImmersionBar below, this call has an effect only in subclasses that
        // override it.
        setImmersionBar(getImmersionBar())
    }

    inline fun <reified T> getParentOrActivity(): T? =
            parentFragment as? T ?: requireActivity() as? T

    inline fun <reified T> getParentOrActivityOrThrow(): T {
        return parentFragment as? T ?: requireActivity() as? T ?: throw Exception(
                this@BaseFragment.javaClass.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + T::class.java.toString())
    }

    override fun getImmersionBar(): ImmersionBar? {
        val currentActivity = activity
        // Yields null when the fragment is detached or the activity is not an ImmersionHost, and
        // setImmersionBar then receives null.
        val immersionHost = if (currentActivity is ImmersionHost) {
            currentActivity
        } else {
            null
        }
        return immersionHost?.getImmersionBar()
    }

    override fun setImmersionEnabled(enabled: Boolean) {
        helper.setPauseState(enabled)
    }

    /**
     * Intentionally empty default; onViewCreated and onVisibleChanged both call it.
     */
    override fun setImmersionBar(immersionBar: ImmersionBar?) {

    }

    override fun onVisibleChanged(visible: Boolean) {
        if (visible){
            setImmersionBar(getImmersionBar())
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        helper.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        helper.onPauseChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        // Both flags false mark the fragment as not visible whenever it pauses.
        helper.updateVisibility(false, false)
    }

    override fun onResume() {
        super.onResume()
        // Visibility is re-evaluated on resume, so a fragment that is still shown fires
        // onVisibleChanged and reapplies the bar.
        helper.refreshVisibility()
    }
}

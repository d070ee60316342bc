/*
 * Extension helpers for a FragmentHost that is either a FragmentActivity or a Fragment: they
 * resolve the hosting activity or fragment manager, launch activities whose results arrive through
 * a temporary ResultFragment, and forward back presses. Each helper branches on the host's runtime
 * type. For any other host type, getActivity gives null, launchIntentForResult and goBack do
 * nothing, and supportManager throws.
 */
package app.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.extras.RequestCodeCounter
import app.extras.ResultFragment
import codec.StringDecoder

fun FragmentHost.getActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is Fragment -> requireActivity()
    else -> null
}

fun hostContext(fragment: Fragment): Context = fragment.requireContext()

fun launchActivity(fragment: Fragment, intent: Intent, options: Bundle?) = fragment.startActivity(intent, options)

// Starts the intent through a result fragment that is removed again once the result has been delivered
fun FragmentHost.launchIntentForResult(intent: Intent, callback: ((Intent?) -> Unit)? = null) {
    val activity = getActivity() ?: return
    
    val resultFragment = ResultFragment()
    // The shared counter is incremented before use so that consecutive launches pass different
    // request codes.
    RequestCodeCounter.requestCode += 1
    resultFragment.startForResult(RequestCodeCounter.requestCode, intent) { result ->
        callback?.invoke(result)
        // The caller's callback runs first, then the fragment is removed; commitAllowingStateLoss
        // lets the removal go through even after the activity has saved its state.
        activity.fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
    }
    // The fragment is added through the same platform fragment manager that the callback later
    // removes it from.
    FragmentTransactions.addFragment(
        ResultFragment::class.java, 
        activity.fragmentManager.beginTransaction(),
        resultFragment
    )
}

inline fun <reified T : Activity> FragmentHost.startActivityReified(
    pairs: Array<out Pair<String, Any>>, 
    noinline callback: ((Intent?) -> Unit)? = null
) {
    val activity = getActivity()
    val intent = Intent(activity, T::class.java)
    // bundleOf copies the pairs into the extras and throws IllegalArgumentException for a value
    // type a Bundle cannot hold.
    intent.putExtras(bundleOf(*pairs))
    launchIntentForResult(intent, callback)
}

fun FragmentHost.goBack() {
    when (this) {
        is FragmentActivity -> {
            onBackPressed()
        }
        is Fragment -> {
            requireActivity().onBackPressed()
        }
    }
}

/**
 * Activities hand out their support manager and fragments their child manager, so fragments added
 * through it nest under the calling host.
 */
fun FragmentHost.supportManager(): FragmentManager {
    return when (this) {
        is FragmentActivity -> {
            supportFragmentManager
        }
        is Fragment -> {
            childFragmentManager
        }
        else -> {
            throw IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}

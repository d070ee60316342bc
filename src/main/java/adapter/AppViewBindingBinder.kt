/*
 * Base item binder that builds each row's binding from the subclass's ViewBinding type argument
 * and reaches its page through the adapter's owner. getPageInterface works only after the binder
 * is attached to an AppAdapter; with any other adapter it throws IllegalArgumentException.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.reflect.ViewBindingHelper
import codec.StringDecoder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.adapter.AppAdapter

abstract class AppViewBindingBinder<T : Any, VB : ViewBinding> :
    QuickViewBindingItemBinder<T, VB>() {

    fun getPageInterface(): AdapterOwner {
        if (adapter is AppAdapter) {
            return (adapter as AppAdapter).getOwner()
        } else {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    // Creates the binding reflectively from the subclass's ViewBinding type argument.
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VB {
        val binding = ViewBindingHelper.inflateBinding<VB>(this, layoutInflater, parent, false)
        // This hook runs on each new binding before the binding is handed back to the base class,
        // so subclasses can set up views once per holder.
        onViewBindingCreated(binding)
        return binding
    }

    open fun onViewBindingCreated(binding: VB) {

    }
}

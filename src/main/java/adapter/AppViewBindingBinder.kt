package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import codec.StringDecoder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.adapter.AppAdapter

abstract class AppViewBindingBinder<T : Any, VB : ViewBinding> :
    QuickViewBindingItemBinder<T, VB>() {

    fun getPageInterface(): AdapterOwner {
        if (adapter is AppAdapter) {
            return (adapter as AppAdapter).getStore()
        } else {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    // Creates the binding reflectively from the subclass's ViewBinding type argument.
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VB {
        val clazz = TypeResolver.resolveTypeArgument(this.javaClass, ViewBinding::class.java)!!
        // The static inflate(LayoutInflater, ViewGroup, boolean) of the binding, found by its parameter types
        val method = clazz.declaredMethods.first {
            it.parameterTypes.contentEquals(arrayOf(
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ))
        }
        val invoke =
            (method.invoke(null, layoutInflater, parent, false) as VB)
        onViewBindingCreated(invoke)
        return invoke
    }

    open fun onViewBindingCreated(binding: VB) {

    }
}

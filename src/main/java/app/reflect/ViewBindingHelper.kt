package app.reflect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import codec.StringDecoder
import com.solroto.base.vm.BaseViewModel
import kotlin.reflect.KClass

/**
 * Helper for [ViewBinding].
 *
 */
object ViewBindingHelper {

    /**
     * Looks up a dimension resource by name and returns its pixel size, or 0 if it does not exist.
     */
    fun getResourceDimensionSize(context: Context): Int {
        val identifier = context.resources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (identifier > 0)
            return context.resources.getDimensionPixelSize(identifier)
        return 0
    }

    /**
     * To inflate the view.
     * @param view which has [ViewBinding] subclass parameterized.
     * @param inflater to inflate binding.
     * @param container root view group.
     * @param attachToParent to attach to parent.
     */
    fun <B : ViewBinding> inflateBinding(
            view: Any, inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): B {
        val clazz = TypeResolver.findInheritedTypeArgument(
                view.javaClass, ViewBinding::class.java
        )!!
        // The static inflate(LayoutInflater, ViewGroup, boolean) of the binding, found by its parameter types
        val method = clazz.declaredMethods.first {
            it.parameterTypes.contentEquals(arrayOf(
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ))
        }
        return method.invoke(null, inflater, container, attachToParent) as B
    }

    /**
     * To get the kClass of viewModel.
     * @param view The `Any` will be observed. Usually it is fragment or activity.
     * @return the kClass of viewModel.
     */
    fun <VM : BaseViewModel> getViewModelKClass(view: Any): KClass<VM> {
        val clazz = TypeResolver.findInheritedTypeArgument(
                view.javaClass, BaseViewModel::class.java
        )!!
        return clazz.kotlin as KClass<VM>
    }

}

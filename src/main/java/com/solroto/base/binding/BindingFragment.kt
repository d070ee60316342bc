/*
 * Lets a fragment build its view through a ViewBinding: inflateView stores the binding from
 * createBinding and returns its root, and getLayoutId throws with the class name.
 */
package com.solroto.base.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.reflect.ViewBindingHelper
import codec.StringDecoder
import com.solroto.base.base.BaseFragment

abstract class BindingFragment<B: ViewBinding> : BaseFragment() {
    
    lateinit var binding: B
    /**
     * Reading binding before inflateView has run throws, so code that may run without a view
     * should check this first.
     */
    val isBindingInitialized: Boolean get() = this::binding.isInitialized
    
    override fun getLayoutId(): Int =
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@BindingFragment::class.java.simpleName)
    
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = createBinding()
        return binding.root
    }
    
    /**
     * create binding
     */
    open fun createBinding(): B {
        return ViewBindingHelper.inflateBinding(this, layoutInflater, null, false)
    }
}

/*
 * Supplies an activity's content view from a ViewBinding instead of a layout resource:
 * createContentView gets a binding from createBinding, keeps it in binding and returns its root,
 * while getLayoutId throws with the concrete class name.
 */
package com.solroto.base.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.reflect.ViewBindingHelper
import codec.StringDecoder
import com.solroto.base.base.BaseActivity

/**
 * ViewBinding Activity
 */
abstract class BindingActivity<B: ViewBinding>: BaseActivity() {
    
    /**
     * Assigned anew on each createContentView call; reading it before the first call throws.
     */
    lateinit var binding: B
    
    override fun getLayoutId(): Int =
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@BindingActivity::class.java.simpleName)
    
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = createBinding()
        return binding.root
    }
    
    /**
     * create binding
     */
    open fun createBinding(): B {
        return ViewBindingHelper.inflateBinding(this, this@BindingActivity.layoutInflater, null, false)
    }
}

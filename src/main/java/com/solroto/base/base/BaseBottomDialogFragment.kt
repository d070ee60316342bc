/*
 * Base bottom sheet dialog that inflates the subclass layout in onCreateView, styles an
 * ImmersionBar once the view exists, and routes back key releases to onBackIntercepted. showDialog
 * and the overridden show add a null check and catch failures when the sheet is shown.
 */
package com.solroto.base.base

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import adapter.AdapterOwner
import app.fragment.AdapterHost
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar
import immersion.ImmersionHost

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment(), AdapterHost,
    AdapterOwner, ImmersionHost {

    abstract fun getLayoutId(): Int

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createContentView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setImmersionBar(getImmersionBar())
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Returning true consumes the release so the sheet stays open; false leaves the
                // dialog's default back handling in place. Back key down events always return
                // false.
                return@setOnKeyListener onBackIntercepted()
            }
            return@setOnKeyListener false
        }
    }

    override fun setImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar ?: return
        // This is the same styling as the activity: dark status icons, transparent bars, no system
        // window fitting, then init.
        immersionBar.statusBarDarkFont(true)
            ?.apply {
                val params = barParams
                params.statusBarColor = Color.TRANSPARENT
                params.navigationBarColor = Color.TRANSPARENT
            }
            ?.fitsSystemWindows(false)
            ?.init()
    }

    open fun isImmersionEnabled(): Boolean {
        return true
    }

    override fun getImmersionBar(): ImmersionBar? {
        // The bar is not kept in a field: each call asks ImmersionBar.with(this) again.
        return ImmersionBar.with(this)
    }

    open fun onBackIntercepted(): Boolean {
        return false
    }

    fun showDialog(fragmentManager: FragmentManager?) {
        // A null manager makes this a no-op, and the class name serves as the fragment tag.
        fragmentManager ?: return
        show(fragmentManager, javaClass.name)
    }

    // Showing after the state is saved can throw; the failure is only logged.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}

/*
 * Provides an abstract dialog fragment base that picks a full-screen or regular dialog style in
 * onCreate, inflates the subclass layout id, applies a transparent, dark-font immersion bar once
 * the view exists, and routes back-key releases to onBackPressed. Showing goes through show, which
 * swallows any Throwable, through showAndReturn, which tags the dialog with its class name, or
 * through showSafely, which commits the add with state loss allowed. Generic helpers find the
 * parent fragment or the host activity as a requested type.
 */
package com.solroto.base.base

import adapter.AdapterOwner
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import codec.StringDecoder
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.R
import app.fragment.AppFragment
import immersion.ImmersionHost

abstract class BaseDialogFragment: DialogFragment(), AppFragment, AdapterOwner, ImmersionHost {

    abstract fun getLayoutId(): Int

    /**
     * Only read in onCreate, before the dialog is built, so changing the result later has no
     * effect on an existing dialog.
     */
    open fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Called only on ACTION_UP of the back key; returning true consumes the key, while false lets
     * the dialog's default back handling run.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            // setStyle has to run before the dialog is created, which is why the choice is made in
            // onCreate.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        }
    }

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflateView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setImmersionBar(getImmersionBar())
        // dialog is null when the fragment is not shown as a dialog, and then no key listener is
        // installed.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBackPressed()
            } else {
                // ACTION_DOWN and other keys return false, so only the release of back reaches
                // onBackPressed.
                false
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Any failure, such as a commit after the host saved its state, is printed and
            // ignored, leaving the dialog unshown.
            super.show(manager, tag)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    // Sets two private DialogFragment flags by reflection, then adds the dialog allowing state loss
    fun showSafely(manager: FragmentManager, tag: String?) {
        try {
            DialogFragment::class.java.getDeclaredField(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                isAccessible = true
                set(this@BaseDialogFragment, false)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            // Each reflective write is tried on its own, so a missing field only prints a stack
            // trace and the add still happens.
            DialogFragment::class.java.getDeclaredField(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                isAccessible = true
                set(this@BaseDialogFragment, true)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Avoids the exception a normal commit throws after state is saved, at the cost that this
        // add can be lost on restore.
        ft.commitAllowingStateLoss()
    }

    /**
     * A null manager returns null without showing anything; since the tag is the class name, all
     * instances of one class share a tag.
     */
    fun showAndReturn(manager: FragmentManager?): DialogFragment? {
        if (manager == null) {
            return null
        }
        show(manager, javaClass.name)
        return this
    }

    /**
     * The parent fragment is tried first; requireActivity throws when the fragment is not
     * attached.
     */
    inline fun <reified T> getParentOrActivity(): T? =
            parentFragment as? T ?: requireActivity() as? T

    inline fun <reified T> getParentOrActivityOrThrow(): T {
        return parentFragment as? T ?: requireActivity() as? T ?: throw Exception(
                this@BaseDialogFragment.javaClass.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + T::class.java.toString())
    }

    override fun getImmersionBar(): ImmersionBar? {
        return ImmersionBar.with(this)
    }

    override fun setImmersionBar(immersionBar: ImmersionBar?) {
        if (null == immersionBar) {
            return
        }
        // The ?. chain skips the colour setup and init if a builder call returns null.
        immersionBar.statusBarDarkFont(true)?.apply {
            barParams.statusBarColor = Color.TRANSPARENT
            barParams.navigationBarColor = Color.TRANSPARENT
            fitsSystemWindows(false)?.init()
        }
    }
}

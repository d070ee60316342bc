/*
 * Shows a title and text that explain a permission use. It reports the user's confirm or cancel
 * choice to whichever parent fragment or activity implements PermissionUsageListener. Callers go
 * through showDialog, which stores the title and content as arguments so they survive recreation.
 * onViewCreated reads them back, blocks the back key and wires the two buttons. Each button looks
 * up the host when it is clicked, calls onResult with true or false, and then dismisses, allowing
 * state loss.
 */
package com.hb.ddfg.ui.widget

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obrato.widget.databinding.WidgetDialogPermissionUsageBinding
import com.obrato.widget.R

class PermissionUsageDialog : DialogFragment() {

    companion object {

        fun showDialog(fm: FragmentManager, title: CharSequence, content: CharSequence) {
            PermissionUsageDialog().apply {
                arguments = bundleOf("title" to title, "content" to content)
            }.showIn(fm)
        }
    }

    interface PermissionUsageListener {

        fun onResult(granted: Boolean)
    }

    lateinit var binding: WidgetDialogPermissionUsageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is assigned here, so nothing may read it before onCreateView runs.
        binding = WidgetDialogPermissionUsageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consume the back key so the dialog cannot be dismissed with it
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> return@setOnKeyListener true
            }
            // Other keys return false and keep the default dialog handling.
            return@setOnKeyListener false
        }
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)

        // requireArguments throws if the dialog was built without showDialog's bundle. A missing
        // key yields null, which leaves the text view empty.
        binding.tvTitle.text = requireArguments().getCharSequence("title")
        binding.tvDesc.text = requireArguments().getCharSequence("content")

        binding.tvOk.setOnClickListener(this::onConfirmClick)
        binding.tvCancel.setOnClickListener(this::onCancelClick)
    }

    fun showIn(manager: FragmentManager?) {
        if (manager == null) return
        // The class name is the fragment tag, so every instance shares one tag. A null manager
        // shows nothing.
        show(manager, PermissionUsageDialog::class.java.name)
    }

    /**
     * Any throwable from showing, such as committing after the manager has saved its state, is
     * printed and dropped. The caller gets no sign that nothing appeared.
     */
    override fun show(fm: FragmentManager, tag: String?) {
        try {
            super.show(fm, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun onConfirmClick(view: View) {
        // The host is looked up on each click rather than cached. Without a listener the click
        // throws instead of dismissing.
        val listener = findHost<PermissionUsageListener?>()
            ?: throw Exception("${PermissionUsageDialog::class.java}'s parentFragment or activity must implements :${PermissionUsageListener::class.java}")
        listener.onResult(true)
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        val listener = findHost<PermissionUsageListener?>()
            ?: throw Exception("${PermissionUsageDialog::class.java}'s parentFragment or activity must implements :${PermissionUsageListener::class.java}")
        listener.onResult(false)
        dismissAllowingStateLoss()
    }

    /**
     * The parent fragment wins over the activity. requireActivity throws if the dialog is no
     * longer attached.
     */
    inline fun <reified T> findHost(): T? = (parentFragment as? T?) ?: (requireActivity() as? T?)

    inline fun <reified T> requireHostAs(): T =
        (parentFragment as? T?) ?: (requireActivity() as? T?) ?: throw Exception("${PermissionUsageDialog::class.java}'s parentFragment or activity must implements :${T::class.java}")
}

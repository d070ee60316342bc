/*
 * Shows a dialog whose title and description come from its arguments, and reports the user's
 * choice to a ResultListener host. The companion show fills the arguments bundle and calls
 * showFor, and onViewCreated reads the same two keys back, so both places must use matching
 * decoded key strings. OK reports true and Cancel reports false, and each then dismisses the
 * dialog.
 */
package com.obrato.widget
import codec.StringDecoder

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obrato.widget.databinding.WidgetDialogPermissionUsageBinding

class PermissionUsageDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it any earlier throws.
     */
    lateinit var binding: WidgetDialogPermissionUsageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WidgetDialogPermissionUsageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consume the back key so the dialog can only be closed through its buttons
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            return@OnKeyListener isBackKey(dialog, keyCode, event)
        })
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)

        // requireArguments throws when no bundle was set, so the dialog must be created through
        // the companion show.
        val title = requireArguments().getCharSequence(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val desc = requireArguments().getCharSequence(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        binding.tvOk.setOnClickListener { onOkClick(this, it) }
        binding.tvCancel.setOnClickListener { onCancelClick(this, it) }
    }

    /**
     * Any Throwable raised while showing is printed and dropped, so the caller gets no error and
     * the dialog simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    inline fun <reified T> findHost(): T? {
        // The parent fragment is checked before the activity, and the result is null when neither
        // is a T.
        return parentFragment as? T ?: requireActivity() as? T
    }

    inline fun <reified T> requireHostAs(): T {
        // Uses the same lookup as findHost, but throws an exception naming this class and T when
        // no host matches.
        return parentFragment as? T ?: requireActivity() as? T
            ?: throw Exception("${PermissionUsageDialog::class.java}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${T::class.java}")
    }

    fun showFor(manager: FragmentManager?) {
        // A null manager shows nothing, and the class name is used as the fragment tag.
        manager ?: return
        show(manager, this::class.java.name)
    }

    companion object{

        private fun onOkClick(dialog: PermissionUsageDialog, v: View) {
            val host = dialog.requireHostAs<PermissionUsageDialog.ResultListener>()
            host.onResult(true)
            // onResult runs before dismissal, so the host gets the result while the dialog is
            // still attached.
            dialog.dismissAllowingStateLoss()
        }

        private fun onCancelClick(dialog: PermissionUsageDialog, v: View) {
            val host = dialog.requireHostAs<PermissionUsageDialog.ResultListener>()
            host.onResult(false)
            dialog.dismissAllowingStateLoss()
        }

        private fun isBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only the key code is checked, so both the down and up events of the back key are
            // consumed.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

        fun show(manager: FragmentManager, title: CharSequence, message:CharSequence){
            val dialog = PermissionUsageDialog()
            dialog.arguments = bundleOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to title,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to message
            )
            dialog.showFor(manager)
        }
    }

    interface ResultListener{
        fun onResult(result: Boolean)
    }

}

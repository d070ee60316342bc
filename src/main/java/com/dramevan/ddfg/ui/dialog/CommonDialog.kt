/*
 * Shows a two-button alert built fresh on each call. 取消 only dismisses it, and 确定 runs onConfirm
 * and dismisses it.
 */
package com.dramevan.ddfg.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A confirm dialog: title, message, and 确定 running the action. */
object CommonDialog {
    fun show(context: Context, title: String, message: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .show()
    }
}

/*
 * Helpers for the input method service: showing and hiding the soft keyboard for a focused
 * activity view or an EditText, and clearing View references held in the input method manager's
 * private fields. The service is looked up from a Context by a name obtained from StringDecoder.
 * The show and hide helpers return without acting when the result is not an InputMethodManager.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import codec.StringDecoder

object KeyboardUtils {
    fun clearInputMethodLeaks(context: Context?) {
        // 通过反射将 InputMethodManager 字段中属于该 Context 的 View 引用置空
        context ?: return
        val inputMethodManager =
            context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? InputMethodManager
        val fieldNames = arrayOf<String>()
        for (i in 0..2) {
            val fieldName = fieldNames[i]
            try {
                val field = inputMethodManager!!.javaClass.getDeclaredField(fieldName)
                if (!field.isAccessible) {
                    field.isAccessible = true
                }
                // The field is read by reflection, and null or non-View values are skipped.
                val view = field[inputMethodManager]
                if (view == null || view !is View) {
                    continue
                }
                // Only a view belonging to the given context is cleared; a view from another
                // context ends the whole method and leaves the remaining fields as they are.
                if (view.context === context) {
                    field[inputMethodManager] = null
                } else {
                    return
                }
            } catch (t: Throwable) {

            }
        }
    }

    fun hideKeyboardFromActivity(activity: Activity) {
        // Without a focused view that has a window token, there is no window to hide the keyboard
        // from.
        if (activity.currentFocus == null || activity.currentFocus!!.windowToken == null) {
            return
        }
        val imm =
            activity.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? InputMethodManager ?: return

        imm.hideSoftInputFromWindow(
            activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    fun showKeyboard(text: EditText?) {
        if (text == null) {
            return
        }
        // The EditText is made focusable and given focus before the keyboard is requested, so
        // showSoftInput targets the focused view.
        text.isFocusable = true
        text.isFocusableInTouchMode = true
        text.requestFocus()
        text.requestFocusFromTouch()

        val service = text.context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (service !is InputMethodManager) {
            return
        }
        service.showSoftInput(text, InputMethodManager.SHOW_FORCED)
        // The toggle is a second request after showSoftInput; being a toggle, it can also close a
        // keyboard that is already open.
        service.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun hideKeyboardFromView(context: Context, text: EditText) {
        val service = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (service !is InputMethodManager) {
            return
        }
        // Flags 0 set no restriction on hiding; the EditText only supplies the window token.
        service.hideSoftInputFromWindow(text.windowToken, 0)
    }
}

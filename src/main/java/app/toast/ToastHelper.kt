/*
 * Shows short toasts with a custom view, created on the main thread. showToast drops empty text
 * and posts the work to a main-looper handler. The posted step cancels the toast still held, then
 * builds and shows a new one.
 */
package app.toast

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import codec.StringDecoder
import com.obrato.widget.R

@SuppressLint("InflateParams")
open class ToastHelper(val app: Application) {
  var toast: Toast? = null
  val mainHandler = Handler(Looper.getMainLooper())

  fun showToast(text: String, gravity: Int = Gravity.CENTER) {
    if (text.isEmpty()) {
      return
    }
    // Posting lets callers on any thread use showToast, because the toast is then built on the
    // main looper.
    mainHandler.post { showToastDirect(text, gravity) }
  }

  private fun showToastDirect(text: String, gravity: Int) {
    toast?.cancel()
    toast = Toast(app).apply {
      view = createToastView(text)
      setGravity(gravity, 0, 0)
      duration = Toast.LENGTH_SHORT
      show()
    }
  }

  /**
   * Open so subclasses can supply another view. The default inflates a layout and sets the text on
   * its view with id msg.
   */
  open fun createToastView(text: String): View {
    val view = LayoutInflater.from(app).inflate(R.layout.widget_view_center_toast, null)
    view.findViewById<TextView>(R.id.msg)!!.text = text
    return view
  }

  /**
   * Each of these three methods shows the string returned by StringDecoder.decode through
   * showToast.
   */
  fun showDefaultText() {
    showToast(
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
  }

  @Suppress("unused")
  fun showDefaultMessage() {
    showToast(
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
  }

  @Suppress("unused")
  fun showDefaultTip() {
    showToast(
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
  }
}

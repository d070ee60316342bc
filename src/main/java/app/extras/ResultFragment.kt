/*
 * Starts an intent from a view-less fragment and passes the result's data to a callback.
 * startForResult must run before the fragment is created, because onCreate launches only if an
 * intent has already been stored. None of the three fields is saved in the instance state. After a
 * recreation, nothing is launched again and the callback is gone.
 */
package app.extras

import android.app.Fragment
import android.content.Intent
import android.os.Bundle

/** A headless fragment that starts an intent once it is added and hands the result's data to its callback. */
@Suppress("DEPRECATION")
class ResultFragment : Fragment() {
    private var requestCode = 0
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null

    fun startForResult(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launches during creation, so adding the fragment is what starts the activity; a fragment
        // added without startForResult does nothing.
        intent?.let { startActivityForResult(it, requestCode) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code is checked: the callback gets the data Intent, which may be null,
        // whether the result was OK or cancelled.
        if (requestCode == this.requestCode) callback?.invoke(data)
    }
}

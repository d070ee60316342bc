/*
 * Subclasses override only the callbacks they need; the rest stay empty. Parameters are nullable,
 * so overrides must keep that signature and handle null.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher

/** A [TextWatcher] whose callbacks do nothing, for the listeners of [limitLength] and its neighbours to override. */
abstract class TextWatcherAdapter : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}

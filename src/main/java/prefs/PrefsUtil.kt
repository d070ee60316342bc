/*
 * apply() updates the in-memory preferences at once and writes them to disk in the background.
 */
package prefs

import android.content.SharedPreferences

/** SharedPreferences writes that land at once. */
object PrefsUtil {
    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}

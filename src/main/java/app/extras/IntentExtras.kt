package app.extras

import android.content.Intent

/** The extra stored under [name], of whatever type, or null. */
@Suppress("DEPRECATION")
fun Intent.getExtraValue(name: String): Any? = extras?.get(name)

package ads

import app.ads2.TextWatcherAdapter

/** A short centred toast of this text, through the app's ToastHelper. */
fun String.toast() = TextWatcherAdapter.showToast(this)

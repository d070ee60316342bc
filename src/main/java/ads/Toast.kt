package ads

import app.ads2.Toaster

/** A short centred toast of this text, through the app's ToastHelper. */
fun String.toast() = Toaster.showToast(this)

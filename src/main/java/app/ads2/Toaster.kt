package app.ads2

import app.holder.AppHolder
import app.toast.ToastHelper

/** The toasts of the reward check: the app's ToastHelper. */
object Toaster : ToastHelper(AppHolder.getApplication())

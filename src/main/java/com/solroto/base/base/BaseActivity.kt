/*
 * Base activity that sets up each screen in onCreate. It locks the orientation, inflates the
 * subclass layout as the content view, creates and styles an ImmersionBar, then calls attach.
 * Resources are reset to a default configuration on every read. Touch dispatch hides the keyboard
 * when a press lands outside the focused EditText.
 */
package com.solroto.base.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import adapter.AdapterOwner
import app.binding.ToolbarHost
import app.fragment.AdapterHost
import app.overlay.ViewAction
import resolver.ActivityResolver
import com.gyf.immersionbar.ImmersionBar
import immersion.ImmersionHost

abstract class BaseActivity : AppCompatActivity(), AdapterHost, AdapterOwner, ImmersionHost,
    ToolbarHost {

    /**
     * This is a plain Java field that stays null until onCreate assigns it, so getImmersionBar
     * returns null before then.
     */
    @JvmField
    var immersionBar: ImmersionBar? = null

    override fun getViewAction(): ViewAction = ViewAction.DEFAULT

    abstract fun getLayoutId(): Int

    open fun getOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyOrientation()
        setContentView(createContentView(layoutInflater, null))
        immersionBar = ImmersionBar.with(this)
        // The bar is stored in the field before it is styled, so getImmersionBar returns it from
        // here on.
        setImmersionBar(immersionBar)
        attach(this)
    }

    open fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), group, false)
    }

    open fun applyOrientation() {
        requestedOrientation = getOrientation()
    }

    override fun setImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar ?: return
        // The bar gets dark status bar icons over transparent status and navigation bars, with
        // fitsSystemWindows off so content draws behind them; init applies the settings.
        immersionBar.statusBarDarkFont(true)
            ?.apply {
                val params = barParams
                params.statusBarColor = Color.TRANSPARENT
                params.navigationBarColor = Color.TRANSPARENT
            }
            ?.fitsSystemWindows(false)
            ?.init()
    }

    override fun getImmersionBar(): ImmersionBar? {
        return immersionBar
    }

    override fun getToolbarView(): View? {
        return null
    }

    override fun getToolbarTopMargin(): Int {
        return ActivityResolver.resolveFor(this)
    }

    // Resets the configuration to defaults so system settings such as font scale do not apply.
    override fun getResources(): Resources? {
        val res: Resources = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        // A new default Configuration is built on each call, so every resource lookup repeats this
        // update.
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    open fun onEditTextFocused(editText: EditText) {}

    /**
     * The touch point is compared with the EditText's bounds in window coordinates, and a touch
     * exactly on an edge counts as outside. For example, left 100, top 200, width 300 and height
     * 50 give the box 100..400 by 200..250, so (150, 220) returns false and (150, 300) returns
     * true. A null or non-EditText view returns false.
     */
    open fun isTouchOutsideEditText(view: View?, ev: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val location = intArrayOf(0 ,0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    // Hides the soft keyboard and moves focus to the root view when a touch lands outside the focused EditText.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN runs the keyboard check, and the down event is still dispatched
        // normally afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            try {
                if (isTouchOutsideEditText(view, ev)) {
                    ContextCompat.getSystemService(this, InputMethodManager::class.java)
                        ?.run {
                            if (view == null) {
                                return@run
                            }
                            hideSoftInputFromWindow(view.windowToken, 0)
                            // The first child of the content frame is made focusable so focus has
                            // somewhere to move away from the EditText. Missing views fail the
                            // non-null assertions and are caught below.
                            val activityRoot: View = (findViewById<ViewGroup>(android.R.id.content))!!.getChildAt(0)!!
                            activityRoot.isFocusable = true
                            activityRoot.isFocusableInTouchMode = true
                            activityRoot.requestFocus()
                            // The EditText that held focus is passed on so subclasses can react
                            // after the keyboard is hidden.
                            onEditTextFocused(view as EditText)
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return super.dispatchTouchEvent(ev)
        }
        // Other actions go straight to the window and fall back to onTouchEvent when no view
        // consumes them.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

}

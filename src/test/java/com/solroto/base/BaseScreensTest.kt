/*
 * Builds minimal subclasses of the base screens and checks the rules they share. ActionVm and
 * ActionActivity add nothing and borrow a privacy layout binding. CountVm returns 7 or throws,
 * depending on fail. BackCountingDialog counts its back presses. The tests check that
 * withActionLoading keeps its overlay fragment only while the action runs. They also check that a
 * data-loading dispatch reports loading, then loaded or error, through the callback and stores the
 * outcome, and that one back press reaches the dialog's handler once.
 */
package com.solroto.base

import android.app.Application
import android.view.KeyEvent
import app.state.LoadParams
import app.state.LoadState
import app.state.Outcome
import app.state.dispatchLoad
import app.view.DataLoadingCallback
import com.ixnovik.privacy.databinding.PrivacyActivitySettingsBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.base.BaseDialogFragment
import com.solroto.base.loading.LoadingActivity
import com.solroto.base.loading.LoadingViewModel
import com.solroto.base.stateful.StatefulViewModel
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

class ActionVm : LoadingViewModel()
class ActionActivity : LoadingActivity<ActionVm, PrivacyActivitySettingsBinding>()

class CountVm : StatefulViewModel<Int>() {
    var fail = false
    /**
     * Flipping fail on the same instance switches the next load from success to failure.
     */
    override suspend fun loadData(params: LoadParams): Int = if (fail) throw IllegalStateException("offline") else 7
}

/** The rules under the base screens: the action-loading overlay, and the data-loading states of a first load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseScreensTest {

    @Test
    fun actionLoadingOverlayShowsWhileTheActionRunsAndGoesAfter() {
        val activity = Robolectric.buildActivity(ActionActivity::class.java).setup().get()
        // done holds the action open, so the overlay can be seen while the action is still
        // running.
        val done = CompletableDeferred<Unit>()
        fun overlay() = activity.supportFragmentManager.findFragmentByTag(FragmentActionLoading.tag())

        activity.viewModel.withActionLoading { done.await() }
        ShadowLooper.idleMainLooper()
        assertNotNull(overlay())

        done.complete(Unit)
        ShadowLooper.idleMainLooper()
        // Once done completes and the looper idles, the action ends and the overlay fragment is
        // removed.
        assertNull(overlay())
    }

    @Test
    fun firstLoadShowsLoadingThenContentOrTheError() {
        val activity = Robolectric.buildActivity(ActionActivity::class.java).setup().get()
        val vm = CountVm()
        val seen = mutableListOf<String>()
        vm.enableDataLoading(activity, object : DataLoadingCallback {
            override fun onLoading() { seen += "loading" }
            override fun onLoaded() { seen += "loaded" }
            override fun onError(message: String?) { seen += "error:$message" }
        })

        // A dispatch with the data-loading state runs loadData; the callback hears loading, then
        // the result.
        dispatchLoad(LoadState.dataLoadingState(), vm)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loading", "loaded"), seen)
        // The stored outcome carries both the DATA_LOADING state and the value 7.
        assertEquals(Outcome.success<Int>(LoadState.DATA_LOADING, 7), vm.data.value)

        vm.fail = true
        dispatchLoad(LoadState.dataLoadingState(), vm)
        ShadowLooper.idleMainLooper()
        // The second load adds to the same list, and the error text is the thrown exception's
        // message.
        assertEquals(listOf("loading", "loaded", "loading", "error:offline"), seen)
        assertEquals("offline", vm.data.value!!.error!!.message)
    }

    @Test
    fun aBackPressOnADialogReachesItsHandlerOnce() {
        val activity = Robolectric.buildActivity(ActionActivity::class.java).setup().get()
        val fragment = BackCountingDialog().also { it.showNow(activity.supportFragmentManager, null) }
        val dialog = fragment.requireDialog()
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // DOWN and UP are both sent, yet the count is 1, so the handler runs once per press, not
        // once per key event.
        assertEquals(1, fragment.backs)
    }
}

class BackCountingDialog : BaseDialogFragment() {
    var backs = 0
    override fun getLayoutId() = R.layout.base_error_view
    /**
     * Returns true to mark the press as handled and counts each call.
     */
    override fun onBackPressed(): Boolean = true.also { backs++ }
}

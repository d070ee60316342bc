/*
 * Checks that the flash layout's binding inflates and that a view it finds carries the hand-kept R
 * id. It runs under a plain Application, so the app's own start plays no part.
 */
package com.dd.fg

import android.app.Application
import android.view.LayoutInflater
import com.obrato.common_app.databinding.ActivityFlashBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resource pipeline: aapt's table gives the hand-kept R ids, and a binding of the tree finds its views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePipelineTest {
    @Test
    fun flashBindingInflatesItsLayoutAndFindsItsViews() {
        // Inflates from the application's context, with no activity and no parent view.
        val binding = ActivityFlashBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertNotNull(binding.adContainer)
        // Compares the view's runtime id with the constant, which ties the binding to the R table.
        assertEquals(com.obrato.common_app.R.id.progressBar, binding.progressBar.id)
    }
}

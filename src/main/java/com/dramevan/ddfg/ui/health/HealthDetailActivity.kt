/*
 * Shows one ContentItem taken from the launching intent's "data" extra. onCreate reads it first,
 * then builds a back toolbar titled from it and fills the image and text.
 */
package com.dramevan.ddfg.ui.health

import activityext.applyActionLazy
import android.os.Bundle
import com.dramevan.ddfg.databinding.ActivityHealthDetailBinding
import com.dramevan.ddfg.repo.ContentItem
import com.solroto.base.binding.BindingActivity
import app.toolbar.createBackToolbar

class HealthDetailActivity : BindingActivity<ActivityHealthDetailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is missing or another type, so callers must supply a
        // ContentItem.
        val info = intent.getSerializableExtra("data") as ContentItem
        showToolbar(info)
        showContent(info)
    }

    private fun showToolbar(info: ContentItem) {
        applyActionLazy(viewAction, toolbarTopMargin) {
            // the second option keeps its default value
            createBackToolbar(this, getString(info.title), showBack = true)
        }
    }

    private fun showContent(info: ContentItem) {
        // img and content are resource IDs.
        binding.image.setImageResource(info.img)
        binding.contentTv.setText(info.content)
    }

}

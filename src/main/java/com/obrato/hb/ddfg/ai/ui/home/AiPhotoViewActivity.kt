/*
 * Full-screen viewer for one drawable resource. start() puts the resource id into an intent extra,
 * and onCreate() reads it back under the same decoded key and loads it with Glide. Tapping the
 * image closes the screen.
 */
package com.obrato.hb.ddfg.ai.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import codec.StringDecoder
import com.bumptech.glide.Glide
import com.obrato.hb.ddfg.ai.databinding.AiActPhotoViewBinding
import com.solroto.base.binding.BindingActivity
import app.text.setThrottledClickListener

class AiPhotoViewActivity : BindingActivity<AiActPhotoViewBinding>() {

    companion object {
        fun start(context: Context, resId: Int) {
            val intent = Intent(context, AiPhotoViewActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), resId)
            // A context that is not an Activity has no task to launch into, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key must match the one used in start(). A missing extra yields 0, and that value is
        // what Glide is then asked to load.
        val resId = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        Glide.with(binding.photoView).load(resId).into(binding.photoView)

        binding.photoView.setThrottledClickListener {
            finish()
        }

    }

}

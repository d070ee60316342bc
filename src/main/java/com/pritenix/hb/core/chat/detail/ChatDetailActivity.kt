/*
 * Hosts a chat detail screen by building a ChatDetailFragment from three launch extras and placing
 * it in the layout container.
 */
package com.pritenix.hb.core.chat.detail

import android.os.Bundle
import app.extras.activityExtraWithDefault
import chat.ChatDetailFragment
import com.solroto.base.binding.BindingActivity
import com.solroto.hongbao_lite.R
import com.solroto.hongbao_lite.databinding.HongbaoLiteActivityChatDetailBinding

class ChatDetailActivity : BindingActivity<HongbaoLiteActivityChatDetailBinding>() {

    /**
     * The second argument is the fallback when the extra is missing, so the fragment can get an
     * empty title, conversation 0 or hbLife false.
     */
    private val title: String by activityExtraWithDefault("title", "")
    private val conversationId: Int by activityExtraWithDefault("conversationId", 0)
    private val hbLife: Boolean by activityExtraWithDefault("hbLife", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = ChatDetailFragment.newInstance(
            title,
            conversationId,
            hbLife
        )
        // onCreate also runs after recreation, and replace swaps whatever sits in the container
        // rather than stacking a second fragment. commitAllowingStateLoss does not throw if state
        // was already saved.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

}

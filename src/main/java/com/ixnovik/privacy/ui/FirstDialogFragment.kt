/*
 * Shows a dialog asking the user to agree or disagree with a protocol text passed in through the
 * fragment arguments. When the view is created, it reads that text and builds the title from a
 * decoded prefix plus a string resource. It then turns two decoded phrases in the text into
 * clickable spans, and each span opens PrivacyBuildConfig.PROTOCOL_URL through FragmentPage.
 * Either button dismisses the dialog and then runs its matching callback, so the host should set
 * the callbacks before the user can tap.
 */
package com.ixnovik.privacy.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.text.setClickableSpanOnFirstMatch
import app.text.setThrottledClickListener
import app.text.showSpannableText
import codec.StringDecoder
import com.solroto.base.binding.BindingDialogFragment
import app.holder.PrivacyBuildConfig
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyDialogUserProtocolBinding

class FirstDialogFragment : BindingDialogFragment<PrivacyDialogUserProtocolBinding>() {

    /**
     * A null callback makes the button only dismiss the dialog, because it is invoked with
     * ?.invoke.
     */
    var onDisagreeCallback:(()->Unit)?=null
    var onAgreeCallback:(()->Unit)?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to an empty string, so the content view is still filled,
        // just without any linked phrases.
        val content=requireArguments().getString(StringDecoder.decode(byteArrayOf(),byteArrayOf()))?:""
        val title=requireContext().getString(R.string.stringPrivacyTitle)
        binding.tvTitle.text=StringDecoder.decode(byteArrayOf(),byteArrayOf())+title
        styleProtocolLinks(requireContext(),binding.tvContent,content)

        binding.yes.setThrottledClickListener(){
            // Dismissal comes before the callback, so the dialog is already closing whatever the
            // callback goes on to do.
            dismissAllowingStateLoss()
            onAgreeCallback?.invoke()
        }
        binding.no.setThrottledClickListener(){
            dismissAllowingStateLoss()
            onDisagreeCallback?.invoke()
        }
    }

    // Makes the two protocol phrases inside the text clickable and shows the result.
    fun styleProtocolLinks(context: Context, view: TextView, text: String) {
        val userAgreementText = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val privacyPolicyText = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val linkColor = ContextCompat.getColor(context, R.color.colorPrimaryText)
        val sps = SpannableString.valueOf(text)
        // Only the first occurrence of each phrase gets a span, and runCatching swallows any
        // exception thrown while opening the page.
        sps.setClickableSpanOnFirstMatch(target = userAgreementText, color = linkColor) {
            context.runCatching {
                FragmentPage.with(
                    this,
                    PrivacyBuildConfig.PROTOCOL_URL
                ).start()
            }
        }
        sps.setClickableSpanOnFirstMatch(target = privacyPolicyText, color = linkColor) {
            context.runCatching {
                FragmentPage.with(
                    this,
                    PrivacyBuildConfig.PROTOCOL_URL
                ).start()
            }
        }
        view.showSpannableText(sps)
    }

    override fun onBackPressed(): Boolean {
        return true
    }
}

/*
 * Copies a native ad's title, description and call-to-action text into its view. It then
 * registers, on the prepare info, the whole view and the install button as click targets and the
 * close button as the close view. With no material, nothing is touched. Without prepare info, the
 * texts are set but nothing is registered.
 */
package app.report

import android.content.Context
import android.view.View
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.quatatec.ad.databinding.LayoutNativeSelfBinding

/**
 * Fills a self-rendered native ad's view (the self-render fields of LayoutNativeSelfBinding) from its
 * material, and tells the SDK which views are clicks and which closes the ad.
 */
object AdMaterialBinder {
    fun bind(context: Context, material: ATNativeMaterial?, view: View, prepareInfo: ATNativePrepareInfo?) {
        material ?: return
        // Binding throws if the view lacks the ids of LayoutNativeSelfBinding, so view must be
        // inflated from that layout.
        val binding = LayoutNativeSelfBinding.bind(view)
        binding.nativeAdTitle.text = material.title
        binding.nativeAdDesc.text = material.descriptionText
        binding.nativeAdInstallBtn.text = material.callToActionText
        // Clicks on the install button and anywhere on the view both count, since both are in the
        // list.
        prepareInfo?.clickViewList = listOf(view, binding.nativeAdInstallBtn)
        prepareInfo?.closeView = binding.nativeAdClose
    }
}

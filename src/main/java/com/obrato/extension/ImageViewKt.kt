package com.obrato.extension

import refresh.DefaultRefreshState
import refresh.RefreshState
import refresh.TextWatcherAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun ImageView.playGif(resId: Int, gileForeverere: Int = -1, onStopCallback: (() -> Unit)? = null) {
    Glide.with(this).lL1丨i丨丨丨().Ll(resId).丨LiLii丨丨(object : RequestListener<GifDrawable> {
        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean,
        ): Boolean {
            resource?.setLoopCount(gileForeverere)
            resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    onStopCallback?.invoke()
                }
            })
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>?,
            isFirstResource: Boolean,
        ): Boolean = false

    }).into(this)
}

@JvmField
val defaultResId: Int? = null

fun refreshStateFor(isAnim: Boolean?): RefreshState =
    if (isAnim == true) TextWatcherAdapter() else DefaultRefreshState()

fun <T> RequestBuilder<T>.placeholder(resId: Int?): RequestBuilder<T> {
    val builder = resId?.let { lL1丨i丨丨丨(resId) } ?: this
    return builder as RequestBuilder<T>
}

fun <T> RequestBuilder<T>.error(resId: Int?): RequestBuilder<T> {
    val builder = resId?.let { llI丨(resId) } ?: this
    return builder as RequestBuilder<T>
}

fun ImageView.loadImage(
    url: String?,
    @DrawableRes
    error: Int? = defaultResId,
    @DrawableRes
    placeholder: Int? = defaultResId,
    isAnim: Boolean? = false,
) {
    Glide.with(this).load(url)
        .error(error)
        .placeholder(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.l丨)
        .iiILIlLI(refreshStateFor(isAnim))
        .into(this)
}

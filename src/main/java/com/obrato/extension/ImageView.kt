/*
 * Glide helpers for ImageView. playGif loads a gif resource, sets its loop count and reports the
 * end of playback; loadImage loads a url with optional error and placeholder drawables, full disk
 * caching and an optional cross-fade. The nullable placeholder and error overloads let a null
 * resource id leave the request untouched.
 */
package com.obrato.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * loopCount goes to GifDrawable.setLoopCount, where -1 is Glide's loop-forever value.
 * onStopCallback runs when a finite loop count finishes, and not when the load fails.
 */
fun ImageView.playGif(resId: Int, loopCount: Int = -1, onStopCallback: (() -> Unit)? = null) {
    Glide.with(this).asGif().load(resId).listener(object : RequestListener<GifDrawable> {
        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean,
        ): Boolean {
            resource?.setLoopCount(loopCount)
            resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    onStopCallback?.invoke()
                }
            })
            // False lets Glide go on to put the drawable into this view.
            return false
        }

        // False keeps Glide's normal failure handling, such as showing an error drawable.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>?,
            isFirstResource: Boolean,
        ): Boolean = false

    }).into(this)
}

/**
 * Null by default, so loadImage sets no error or placeholder drawable unless the caller passes
 * one.
 */
@JvmField
val defaultResId: Int? = null

/**
 * Only true gives a cross-fade; false and null fall back to default options, which have no
 * transition.
 */
fun transitionFor(isAnim: Boolean?): DrawableTransitionOptions =
    if (isAnim == true) DrawableTransitionOptions.withCrossFade() else DrawableTransitionOptions()

fun <T> RequestBuilder<T>.placeholder(resId: Int?): RequestBuilder<T> {
    // With a non-null Int, the call resolves to RequestBuilder's own placeholder(int), because
    // members win over extensions, so this does not recurse; null returns the builder as it is.
    return resId?.let { placeholder(resId) } ?: this
}

fun <T> RequestBuilder<T>.error(resId: Int?): RequestBuilder<T> {
    return resId?.let { error(resId) } ?: this
}

fun ImageView.loadImage(
    url: String?,
    @DrawableRes
    error: Int? = defaultResId,
    @DrawableRes
    placeholder: Int? = defaultResId,
    isAnim: Boolean? = false,
) {
    // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded image on disk.
    Glide.with(this).load(url)
        .error(error)
        .placeholder(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transition(transitionFor(isAnim))
        .into(this)
}

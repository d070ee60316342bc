package com.obrato.widget

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.TextView
import app.anim.DraggableLayout
import app.anim.SpotlightView
import app.anim.SwipeLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.emptystate.CenterMode
import ui.emptystate.DataLoadingView
import ui.emptystate.EmptyStateView
import ui.emptystate.ViewCenterLayout
import java.time.Duration

/** Each custom view the layouts may use is created with attributes, laid out and drawn once; the comment cycle starts at comment 0. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomViewsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    @Test
    fun eachViewIsCreatedAndDraws() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.progressColor, "#ff0000").addAttribute(R.attr.fillColor, "#00ff00").build()
        val rain = HBRain(context, attrs).apply {
            setup(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), playSound = false)
        }
        val views = listOf(
            HBRain(context, attrs), rain, DragProgressBar(context, attrs), ArcProgressView(context, attrs),
            CircleProgress(context, attrs), CommentContainer(context, attrs), MarqueeTextView(context, attrs),
            ActivityStack(context, attrs), SpotlightView(context, attrs), DraggableLayout(context, attrs),
            SwipeLayout(context, attrs), EmptyStateView.build(context, CenterMode.CENTER, "empty"),
            DataLoadingView(context), ViewCenterLayout(TextView(context), context, CenterMode.SCREEN),
        )
        val canvas = Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888))
        rain.layout(0, 0, 200, 200)
        rain.restart()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        for (view in views) {
            view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 200, 200)
            view.draw(canvas)
        }
        rain.stop()
    }

    @Test
    fun commentsStartAtTheFirst() {
        val asked = mutableListOf<Int>()
        val comments = CommentContainer(context)
        comments.start(object : CommentContainer.ViewProvider {
            override fun getView(position: Int): View = TextView(context).also { asked += position }
        }, commentDiff = 100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        comments.clearComments()
        assertEquals(listOf(0, 1), asked)
    }
}

/*
 * Renders each custom view with Robolectric's native graphics, so the pixel colours come from real
 * drawing, and sends the views made-up touch events. drawn measures and lays the view out exactly
 * as a square, then draws it into an ARGB bitmap. touch dispatches a one-pointer MotionEvent
 * stamped with the current uptime. The tests read pixels at points chosen inside or outside each
 * shape, or check the callbacks, counters and translations that touches produce.
 */
package com.obrato.widget

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.anim.DraggableLayout
import app.anim.SpotlightView
import app.anim.WithdrawView
import app.ui.radius.RadiusEditText
import com.obrato.widget.emoji.EmojiPanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The custom views: each draws on a bitmap as its code says and reacts to touch; the comment cycle starts at 0. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomViewsTest {
    /**
     * Every view is built on an AppCompat light theme wrapped around the application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    private fun <T : View> T.drawn(size: Int = 200): Bitmap {
        // LayoutParams are set only when missing, so a view that already has its own keeps them.
        if (layoutParams == null) layoutParams = ViewGroup.LayoutParams(size, size)
        measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY))
        layout(0, 0, size, size)
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    }

    private fun View.touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now; each event is recycled after dispatch.
        MotionEvent.obtain(now, now, action, x, y, 0).also { dispatchTouchEvent(it); it.recycle() }
    }

    @Test
    fun eachViewDrawsItsShapes() {
        // The same attribute set goes to the tag, the arc and the drag bar, and each view reads
        // the colours it declares.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.fillColor, "#ff00ff00").addAttribute(R.attr.progressColor, "#ffff0000")
            .addAttribute(R.attr.trackColor, "#ff0000ff").addAttribute(R.attr.progressBackgroundColor, "#ff0000ff").build()
        // the tag: filled up to its right edge, the arrow's point at the left
        val tag = ArrowTagView(context, attrs).drawn()
        assertEquals(Color.GREEN, tag.getPixel(190, 100))
        // At (2,2) the top-left corner lies outside the arrow's slant, so the pixel stays fully
        // transparent.
        assertEquals(0, tag.getPixel(2, 2))
        // the arc: its track across the top, no progress yet
        val arc = ArcProgressView(context, attrs)
        // The point 12 px below the top centre falls on the arc's stroke: blue track at first, red
        // once progress reaches 100.
        assertEquals(Color.BLUE, arc.drawn().getPixel(100, 12))
        arc.setProgress(100)
        assertEquals(Color.RED, arc.drawn().getPixel(100, 12))
        // the drag bar: background, then progress from the left
        val bar = DragProgressBar(context, attrs)
        assertEquals(Color.BLUE, bar.drawn().getPixel(100, 100))
        bar.setProgress(80)
        // At 80, the progress drawn from the left covers the centre point at x 100.
        assertEquals(Color.RED, bar.drawn().getPixel(100, 100))
        val circle = CircleProgress(context).apply { setBgColor(Color.BLUE); setProgressColor(Color.RED); setProgress(50f) }
        val ring = circle.drawn()
        assertEquals(Color.BLUE, ring.getPixel(100, 100))
        // At 50, the red arc covers the right edge at x 198, while the centre shows the blue
        // background.
        assertEquals(Color.RED, ring.getPixel(198, 100))
        // the spotlight: dark around, a hole where the highlight is
        val spot = SpotlightView(context).addRectHighlight(RectF(50f, 50f, 150f, 150f), 0f).drawn()
        // Outside the highlight the dim is 0xaa black, a translucent black; inside the 50–150
        // rectangle the alpha is 0.
        assertEquals(0xaa000000.toInt(), spot.getPixel(10, 10))
        assertEquals(0, Color.alpha(spot.getPixel(100, 100)))
        // the radius edit text: its colour in rounded corners
        val edit = RadiusEditText(context).apply { setBackgroundColor(Color.RED); delegate.setRadius(50f) }.drawn()
        assertEquals(Color.RED, edit.getPixel(100, 100))
        // With a radius of 50, the pixel at (1,1) is cut away by the rounded corner.
        assertEquals(0, edit.getPixel(1, 1))
        val marquee = MarqueeTextView(context).apply { text = "跑马灯" }
        marquee.drawn()
        // Drawing alone leaves the marquee focused, and a TextView scrolls as a marquee only while
        // focused.
        assertTrue(marquee.isFocused)
        val withdraw = WithdrawView(context).apply { balance = "12.5" }
        withdraw.drawn()
        assertEquals("12.5", withdraw.tvBalance.text.toString())
    }

    @Test
    fun viewsReactToTouch() {
        val bar = DragProgressBar(context)
        bar.drawn()
        val changes = mutableListOf<Pair<Int, Boolean>>()
        bar.setOnProgressChangeListener { progress, isUser -> changes += progress to isUser }
        bar.touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        bar.touch(MotionEvent.ACTION_MOVE, 15f, 10f)
        bar.touch(MotionEvent.ACTION_MOVE, 16.5f, 10f)
        // The three touches give two reports, 2 and then 3, both marked as from the user.
        assertEquals(listOf(2 to true, 3 to true), changes)
        bar.enable = false
        bar.touch(MotionEvent.ACTION_MOVE, 30f, 10f)
        // Once enable is false, a move to x 30 leaves the progress at 3.
        assertEquals(3, bar.getProgress())

        var clicked = 0
        val spot = SpotlightView(context).addRectHighlight(RectF(50f, 50f, 150f, 150f), 0f) { clicked++ }
        spot.drawn()
        spot.touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        spot.touch(MotionEvent.ACTION_UP, 101f, 100f)
        spot.touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        spot.touch(MotionEvent.ACTION_UP, 10f, 10f)
        // Only the tap inside the highlight calls its click; the tap at (10,10) is outside it.
        assertEquals(1, clicked)

        // the draggable child follows the finger and stays inside its layout
        val child = TextView(context)
        val drag = DraggableLayout(context).apply { addView(child, 50, 50) }
        drag.drawn()
        child.touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        child.touch(MotionEvent.ACTION_MOVE, 40f, 20f)
        // A drag from x 10 to x 40 moves the child 30 px.
        assertEquals(30f, child.translationX)
        child.touch(MotionEvent.ACTION_MOVE, 400f, 20f)
        // A drag to x 400 stops at 150, which is the 200 px layout width minus the 50 px child.
        assertEquals(150f, child.translationX)

        val picked = mutableListOf<String>()
        val panel = EmojiPanel(context)
        panel.setEmojiSelectListener(object : EmojiPanel.EmojiSelectListener {
            override fun onEmojiSelected(emoji: String) { picked += emoji }
        })
        panel.drawn(400)
        panel.getChildAt(0).performClick()
        // Clicking the first child picks emojis[0].
        assertEquals(listOf(panel.emojis[0]), picked)
    }

    @Test
    fun redPacketRainCountsHitsUntilStopped() {
        var hits = 0
        val rain = HBRain(context).apply {
            // The hit callback only counts; sound is off.
            setup(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888), playSound = false) { hits++ }
        }
        rain.drawn()
        rain.restart()
        // After 600 ms of looper time and a fresh draw, the touch at (100,30) lands on a packet
        // and counts one hit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        rain.drawn()
        rain.touch(MotionEvent.ACTION_DOWN, 100f, 30f)
        assertEquals(1, hits)
        assertEquals(1, rain.getHitCount())
        rain.stop()
        // After stop and 2 s of looper time, a touch at the same point adds no hit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        rain.touch(MotionEvent.ACTION_DOWN, 100f, 30f)
        assertEquals(1, hits)
    }

    @Test
    fun commentsStartAtTheFirst() {
        val asked = mutableListOf<Int>()
        val comments = CommentContainer(context)
        comments.start(object : CommentContainer.ViewProvider {
            override fun getView(position: Int): View = TextView(context).also { asked += position }
        }, commentDiff = 100, commentDuration = 50)
        // In 250 ms of looper time, with comments 100 ms apart, the provider is asked for
        // positions 0 and 1; the looper is not advanced after clearComments, so only that window
        // counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        comments.clearComments()
        assertEquals(listOf(0, 1), asked)
    }
}

/*
 * Rains copies of one bitmap down the view in rows, lets the user tap them, counts the taps and
 * shows a rising text where each tap lands. setup supplies the bitmap, text color, sound flag and
 * hit callback, and it must run before restart. restart clears the old run, then starts two loops:
 * a spawn loop posted on a main-looper Handler and a draw loop driven by invalidate. stop cancels
 * every pending post and empties the list. Each frame, every item is updated, removed once
 * finished and otherwise drawn, all through the RainItem contract.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.anim.DensityUtils
import codec.StringDecoder
import kotlin.random.Random

class HBRain @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Live items. Spawn posts, drawing and touch handling all run on the main thread, so the list
     * is only touched there.
     */
    private val items = mutableListOf<RainItem>()
    private var bitmap: Bitmap? = null
    private var onHit: (() -> Unit)? = null
    private var playSound: Boolean = false
    /**
     * Text size is fixed here. The color is overwritten by setup.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            textSize = DensityUtils.dpToPxCeil(22).toFloat()
        }
    }
    private val handler = Handler(Looper.getMainLooper())

    private var running = false
    private var hitCount = 0
    /**
     * If setup is never called, spawnItems returns early and nothing falls.
     */
    fun setup(bitmap: Bitmap, color: Int = 0xFFFBEEDA.toInt(), playSound: Boolean = true, onHit: (() -> Unit)? = null) {
        paint.color = color
        this.bitmap = bitmap
        this.onHit = onHit
        this.playSound = playSound
    }

    fun restart() {
        // Stop comes first, so posts from an earlier run cannot add stale items or start a second
        // spawn loop.
        stop()
        running = true
        hitCount = 0
        spawnItems()
        // 开启动画循环
        invalidate()
    }

    fun getHitCount(): Int {
        return hitCount
    }

    fun stop() {
        running = false
        // 停止循环动画
        handler.removeCallbacksAndMessages(null)
        items.clear()
    }

    // Drops a shuffled row of 3..5 bitmaps with staggered delays, then schedules the next row.
    private fun spawnItems() {
        val bitmap = bitmap ?: return
        val count = (3..5).random()
        val padding = Random.nextFloat()
        // Example: with count 4, padding 0.5 and width 1000, space is 100, so the columns start at
        // 100, 300, 500 and 700.
        val space = (padding / (count + 1)) * width
        val drifters = (0 until count).map { i ->
            BitmapDrifter(
                bitmap = bitmap,
                startX = space + ((width / (count + 1f)) * i),
                speedX = 1f,
                speedY = (10 + Random.nextFloat() * 4),
                wrap = false
            )
        }.shuffled()
        // Each drifter in the shuffled row appears 0 to 499 ms after this call.
        drifters.forEach { drifter ->
            val delay = Random.nextLong(0, 500)
            handler.postDelayed({ items.add(drifter) }, delay)
        }
        val delay = Random.nextLong(500, 1000)
        // The next row follows 500 to 999 ms later, so rows overlap, and the loop repeats until
        // stop.
        handler.postDelayed({ spawnItems() }, delay)
    }

    override fun onDraw(canvas: Canvas) {
        // Each item is moved before it is drawn. Finished items are dropped through the iterator
        // while looping.
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            item.update(canvas)
            if (item.isFinished()) {
                iterator.remove()
                continue
            }
            item.draw(canvas, paint)
        }
        // The frame loop keeps going only while running is set.
        if (running) invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        // Only the first item under the touch counts. The early return means the loop never
        // continues after the list changes.
        items.forEach { item ->
            if (item.hitTest(event)) {
                items.remove(item)
                hitCount += 1
                onHit?.invoke()
                // The tapped bitmap is replaced by a text item at the touch point.
                items.add(TextDrifter(event.x, event.y))
                if (playSound) {
                    playHitSound(context)
                }
                return true
            }
        }
        // No item matched, which includes every action other than ACTION_DOWN.
        return super.onTouchEvent(event)
    }

    private fun playHitSound(context: Context) {
        try {
            // MediaPlayer.create already prepares the player
            val player = MediaPlayer.create(context, R.raw.hit_sound)
            // Each hit gets its own player, which releases itself when playback ends.
            player.setOnCompletionListener { it.release() }
            player.start()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    interface RainItem {
        fun hitTest(e: MotionEvent): Boolean
        fun draw(c: Canvas, paint: Paint)
        fun update(c: Canvas)

        fun isFinished(): Boolean
    }

    class BitmapDrifter(
        private val bitmap: Bitmap,
        private val startX: Float = 0f,
        private val speedX: Float = 0.5f,
        private val speedY: Float = 8f,
        private val wrap: Boolean = false
    ) : RainItem {
        private val width = bitmap.width
        private val height = bitmap.height
        private var x = startX
        private var y = 0f
        private var incX = speedX
        private var incY = speedY
        private var right = 0f
        private var bottom = 0f
        private var finished = false

        override fun hitTest(e: MotionEvent): Boolean {
            if (finished) {
                return false
            }
            // The bounds are inclusive and come from the last update.
            if (MotionEvent.ACTION_DOWN == e.action
                && e.x in this.x..this.right
                && e.y in this.y..this.bottom
            ) {
                return true
            }
            return false
        }

        override fun draw(c: Canvas, paint: Paint) {
            if (finished) {
                return
            }
            c.drawBitmap(bitmap, x, y, paint)
        }

        override fun update(c: Canvas) {
            x += incX
            // With speedX 1 the drifter moves right and finishes once its left edge passes the
            // canvas width.
            if (incX > 0 && x > c.width) {
                if (wrap) {
                    x = 0f
                } else {
                    finished = true
                }
            }
            // This check uses the right edge computed on the previous update.
            if (incX < 0 && right < 0) {
                if (wrap) {
                    x = c.width.toFloat()
                } else {
                    finished = true
                }
            }
            // At 10 to 14 px per frame, a 2000 px tall canvas is crossed in about 143 to 200
            // frames.
            y += incY
            if (incY > 0 && y > c.height) {
                if (wrap) {
                    y = 0f
                } else {
                    finished = true
                }
            }
            if (incY < 0 && bottom < 0) {
                if (wrap) {
                    y = c.height.toFloat()
                } else {
                    finished = true
                }
            }
            // The bounds are refreshed after moving, for hitTest and the next frame's edge checks.
            this.right = x + width
            this.bottom = y + height
        }

        override fun isFinished(): Boolean {
            return finished
        }
    }

    // Text that floats upward from the hit point until it has risen 28dp.
    class TextDrifter(
        startX: Float,
        startY: Float,
    ) : RainItem {
        private var x: Float = startX
        private var y: Float = startY
        private var incY: Float = -2f
        /**
         * Rising 2 px per frame, the text finishes after 42 frames if 28dp is 84 px.
         */
        private val stopY: Float = startY - DensityUtils.dpToPxCeil(28)
        private var finished = false

        override fun hitTest(e: MotionEvent): Boolean {
            return false
        }

        override fun draw(c: Canvas, paint: Paint) {
            if (finished) {
                return
            }
            // The text is drawn with the shared paint, so it uses the 22dp size and the color from
            // setup.
            val text = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            c.drawText(text, x, y, paint)
        }

        override fun update(c: Canvas) {
            y += incY
            if (y <= stopY) {
                finished = true
            }
        }

        override fun isFinished(): Boolean {
            return finished
        }
    }
}

/*
 * Wraps MediaPlayer.create for sound resources and turns any thrown error into a printed stack
 * trace and a null result. createPrepared also starts playback at once and sets a prepared
 * listener that starts the player again if it is ever prepared. The two start helpers just call
 * MediaPlayer.start.
 */
package app.audio

import android.content.Context
import android.media.MediaPlayer

/**
 * 声音播放
 */
object SoundPlayer {
    /**
     * 创建 MediaPlayer
     */
    fun createPlayer(context: Context, resId: Int): MediaPlayer? {
        return try {
            MediaPlayer.create(context, resId)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 创建并准备 MediaPlayer，准备完成后开始播放
     */
    fun createPrepared(context: Context, resId: Int): MediaPlayer? {
        // Declared outside the try so the catch block can release a player that was already
        // created when a later step threw.
        var player: MediaPlayer? = null
        return try {
            player = MediaPlayer.create(context, resId)
            player.setOnPreparedListener { preparedPlayer ->
                startOnPrepared(preparedPlayer)
            }
            // create() has prepared it already
            startOnPrepared(player)
            player
        } catch (e: Throwable) {
            e.printStackTrace()
            player?.release()
            null
        }
    }

    @JvmStatic
    fun startPlayback(player: MediaPlayer) {
        player.start()
    }

    @JvmStatic
    fun startOnPrepared(player: MediaPlayer) {
        player.start()
    }
}

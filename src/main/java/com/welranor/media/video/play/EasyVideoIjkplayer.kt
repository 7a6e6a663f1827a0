package com.welranor.media.video.play

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.welranor.media.video.EasyMediaInterface
import com.welranor.media.video.VideoData

/**
 * 默认的播放内核。ijkplayer 没有可用的发布包，这里用 media3 的 ExoPlayer 播放
 *
 * 内核在主线程上建立与调用
 */
class EasyVideoIjkplayer(context: Context) : EasyMediaInterface(context) {

    private var player: ExoPlayer? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var prepared = false

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> if (!prepared) {
                    prepared = true
                    listener?.onPrepared()
                }
                Player.STATE_ENDED -> listener?.onCompletion()
                Player.STATE_BUFFERING -> listener?.onInfo(INFO_BUFFERING_START, 0)
                else -> {}
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            listener?.onError(error.errorCode, 0)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            listener?.onVideoSizeChanged(videoSize.width, videoSize.height)
        }
    }

    override fun prepare(data: VideoData) {
        release()
        this.data = data
        prepared = false
        val exo = ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).build()
        player = exo
        data.options?.invoke(this, data, exo)
        exo.addListener(playerListener)
        exo.repeatMode = if (data.isLoop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        exo.setMediaItem(MediaItem.fromUri(Uri.parse(data.url)))
        exo.playWhenReady = false
        exo.prepare()
    }

    override fun start() {
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun isPlaying(): Boolean = player?.isPlaying == true

    override fun seekTo(time: Long) {
        player?.seekTo(time)
        mainHandler.post { listener?.onSeekComplete() }
    }

    override fun release() {
        player?.removeListener(playerListener)
        player?.release()
        player = null
        prepared = false
    }

    override fun getCurrentPosition(): Long = player?.currentPosition ?: 0

    override fun getDuration(): Long = player?.duration?.takeIf { it >= 0 } ?: 0

    override fun setSurface(surface: Surface?) {
        player?.setVideoSurface(surface)
    }

    override fun setVolume(left: Float, right: Float) {
        player?.volume = (left + right) / 2f
    }

    override fun setSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
    }

    companion object {
        const val INFO_BUFFERING_START = 701
    }
}

/*
 * Adapts ijkplayer's IjkMediaPlayer to the EasyMediaInterface contract. Every prepare builds a
 * fresh player, forwards its callbacks to the listener and starts an asynchronous prepare, whose
 * completion arrives as onPrepared. All other calls go to the current player; when there is none
 * they do nothing, or return 0 or false.
 */
package com.welranor.media.video.play

import android.content.Context
import android.net.Uri
import android.view.Surface
import com.welranor.media.video.EasyMediaInterface
import com.welranor.media.video.VideoData
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * 默认的播放内核：ijkplayer 的 IjkMediaPlayer（相机的 RTSP 直播流也由它播放）
 *
 * 内核在主线程上建立与调用；[VideoData.options] 在准备前拿到 IjkMediaPlayer 设置选项
 */
class EasyVideoIjkplayer(context: Context) : EasyMediaInterface(context) {

    private var player: IjkMediaPlayer? = null

    override fun prepare(data: VideoData) {
        // Any earlier player is released first, so one engine never holds two players; a surface
        // set before this call is lost along with the old player.
        release()
        this.data = data
        val ijk = IjkMediaPlayer()
        player = ijk
        // options runs before the listeners and the data source are set, so it sees an
        // unconfigured player and its settings apply to this prepare.
        data.options?.invoke(this, data, ijk)
        ijk.setOnPreparedListener { listener?.onPrepared() }
        ijk.setOnCompletionListener { listener?.onCompletion() }
        ijk.setOnBufferingUpdateListener { _, percent -> listener?.onBufferingUpdate(percent) }
        ijk.setOnSeekCompleteListener { listener?.onSeekComplete() }
        ijk.setOnErrorListener { _, what, extra ->
            listener?.onError(what, extra)
            // Returning true reports the error to ijkplayer as handled.
            true
        }
        ijk.setOnInfoListener { _, what, extra ->
            listener?.onInfo(what, extra)
            true
        }
        ijk.setOnVideoSizeChangedListener { _, width, height, _, _ -> listener?.onVideoSizeChanged(width, height) }
        ijk.isLooping = data.isLoop
        ijk.setDataSource(context, Uri.parse(data.url), data.headers)
        ijk.prepareAsync()
    }

    override fun start() {
        player?.start()
    }

    override fun pause() {
        player?.pause()
    }

    override fun isPlaying(): Boolean = player?.isPlaying == true

    override fun seekTo(time: Long) {
        player?.seekTo(time)
    }

    override fun release() {
        player?.release()
        player = null
    }

    override fun getCurrentPosition(): Long = player?.currentPosition ?: 0

    /**
     * A negative duration is reported as 0.
     */
    override fun getDuration(): Long = player?.duration?.takeIf { it >= 0 } ?: 0

    override fun setSurface(surface: Surface?) {
        player?.setSurface(surface)
    }

    override fun setVolume(left: Float, right: Float) {
        player?.setVolume(left, right)
    }

    /** 直播流按它自己的速度播放，不调倍速 */
    override fun setSpeed(speed: Float) {
    }
}

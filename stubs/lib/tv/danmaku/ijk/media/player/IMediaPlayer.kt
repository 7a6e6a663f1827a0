/*
 * Stand-in for ijkplayer's IMediaPlayer (not served by any registry here): a video renderer, so a
 * plain stand-in. The player interface and the listeners through which it reports its states.
 */
package tv.danmaku.ijk.media.player

import android.content.Context
import android.net.Uri
import android.view.Surface
import android.view.SurfaceHolder

interface IMediaPlayer {
    fun setDataSource(path: String?)
    fun setDataSource(context: Context?, uri: Uri?)
    fun setDataSource(context: Context?, uri: Uri?, headers: Map<String, String>?)
    fun getDataSource(): String?
    fun setDisplay(holder: SurfaceHolder?)
    fun setSurface(surface: Surface?)
    fun prepareAsync()
    fun start()
    fun pause()
    fun stop()
    fun reset()
    fun release()
    fun seekTo(msec: Long)
    fun isPlaying(): Boolean
    fun getCurrentPosition(): Long
    fun getDuration(): Long
    fun getVideoWidth(): Int
    fun getVideoHeight(): Int
    fun setVolume(left: Float, right: Float)
    fun setLooping(looping: Boolean)
    fun isLooping(): Boolean
    fun setScreenOnWhilePlaying(screenOn: Boolean)

    fun setOnPreparedListener(listener: OnPreparedListener?)
    fun setOnCompletionListener(listener: OnCompletionListener?)
    fun setOnBufferingUpdateListener(listener: OnBufferingUpdateListener?)
    fun setOnSeekCompleteListener(listener: OnSeekCompleteListener?)
    fun setOnVideoSizeChangedListener(listener: OnVideoSizeChangedListener?)
    fun setOnErrorListener(listener: OnErrorListener?)
    fun setOnInfoListener(listener: OnInfoListener?)

    fun interface OnPreparedListener {
        fun onPrepared(mp: IMediaPlayer)
    }

    fun interface OnCompletionListener {
        fun onCompletion(mp: IMediaPlayer)
    }

    fun interface OnBufferingUpdateListener {
        fun onBufferingUpdate(mp: IMediaPlayer, percent: Int)
    }

    fun interface OnSeekCompleteListener {
        fun onSeekComplete(mp: IMediaPlayer)
    }

    fun interface OnVideoSizeChangedListener {
        fun onVideoSizeChanged(mp: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int)
    }

    fun interface OnErrorListener {
        fun onError(mp: IMediaPlayer, what: Int, extra: Int): Boolean
    }

    fun interface OnInfoListener {
        fun onInfo(mp: IMediaPlayer, what: Int, extra: Int): Boolean
    }

    companion object {
        const val MEDIA_INFO_UNKNOWN = 1
        const val MEDIA_INFO_VIDEO_RENDERING_START = 3
        const val MEDIA_INFO_BUFFERING_START = 701
        const val MEDIA_INFO_BUFFERING_END = 702
        const val MEDIA_INFO_AUDIO_RENDERING_START = 10002
        const val MEDIA_ERROR_UNKNOWN = 1
        const val MEDIA_ERROR_SERVER_DIED = 100
        const val MEDIA_ERROR_IO = -1004
    }
}

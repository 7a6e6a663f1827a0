/*
 * Stand-in for ijkplayer's IjkMediaPlayer (not served by any registry here): a video renderer, so a
 * plain stand-in. It decodes nothing: it keeps the options set on it and walks the player's states
 * (idle, prepared, started, paused, stopped, released), reporting each through the listeners on the
 * main thread as the real player does: prepareAsync reports prepared (and starts when the
 * "start-on-prepared" option is 1), start reports rendering start, a data source that cannot be
 * opened reports an I/O error. Playback time runs on the clock while started.
 */
package tv.danmaku.ijk.media.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Surface
import android.view.SurfaceHolder
import java.io.File

class IjkMediaPlayer : IMediaPlayer {
    enum class State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, COMPLETED, ERROR, RELEASED }

    var state = State.IDLE
        private set

    /** Options by category, then name (String or Long values), as set before prepareAsync. */
    val options: MutableMap<Int, MutableMap<String, Any>> = mutableMapOf()

    private val handler = Handler(Looper.getMainLooper())
    private var dataSource: String? = null
    private var surface: Surface? = null
    private var looping = false
    private var positionMs = 0L
    private var startedAt = 0L

    private var onPrepared: IMediaPlayer.OnPreparedListener? = null
    private var onCompletion: IMediaPlayer.OnCompletionListener? = null
    private var onBuffering: IMediaPlayer.OnBufferingUpdateListener? = null
    private var onSeekComplete: IMediaPlayer.OnSeekCompleteListener? = null
    private var onVideoSize: IMediaPlayer.OnVideoSizeChangedListener? = null
    private var onError: IMediaPlayer.OnErrorListener? = null
    private var onInfo: IMediaPlayer.OnInfoListener? = null

    fun setOption(category: Int, name: String, value: String?) {
        options.getOrPut(category) { mutableMapOf() }[name] = value.orEmpty()
    }

    fun setOption(category: Int, name: String, value: Long) {
        options.getOrPut(category) { mutableMapOf() }[name] = value
    }

    override fun setDataSource(path: String?) {
        dataSource = path
        state = State.INITIALIZED
    }

    override fun setDataSource(context: Context?, uri: Uri?) = setDataSource(uri?.toString())

    override fun setDataSource(context: Context?, uri: Uri?, headers: Map<String, String>?) = setDataSource(uri?.toString())

    override fun getDataSource(): String? = dataSource

    override fun setDisplay(holder: SurfaceHolder?) {
        surface = holder?.surface
    }

    override fun setSurface(surface: Surface?) {
        this.surface = surface
    }

    override fun prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) return
        state = State.PREPARING
        handler.post {
            if (state != State.PREPARING) return@post
            if (!canOpen(dataSource)) {
                state = State.ERROR
                if (onError?.onError(this, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO) != true) {
                    onCompletion?.onCompletion(this)
                }
                return@post
            }
            state = State.PREPARED
            positionMs = 0
            onPrepared?.onPrepared(this)
            if (options[OPT_CATEGORY_PLAYER]?.get("start-on-prepared") == 1L) start()
        }
    }

    /** Network streams and files that exist can be opened; anything else fails as an I/O error. */
    private fun canOpen(source: String?): Boolean {
        if (source.isNullOrEmpty()) return false
        val uri = Uri.parse(source)
        return when (uri.scheme) {
            null, "file" -> File(uri.path ?: source).exists()
            else -> true
        }
    }

    override fun start() {
        if (state != State.PREPARED && state != State.PAUSED && state != State.COMPLETED) return
        val first = state == State.PREPARED
        state = State.STARTED
        startedAt = SystemClock.uptimeMillis()
        if (first) {
            handler.post {
                onInfo?.onInfo(this, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
            }
        }
    }

    override fun pause() {
        if (state != State.STARTED) return
        positionMs = getCurrentPosition()
        state = State.PAUSED
    }

    override fun stop() {
        if (state == State.RELEASED || state == State.IDLE) return
        positionMs = getCurrentPosition()
        state = State.STOPPED
    }

    override fun reset() {
        handler.removeCallbacksAndMessages(null)
        dataSource = null
        positionMs = 0
        options.clear()
        state = State.IDLE
    }

    override fun release() {
        handler.removeCallbacksAndMessages(null)
        surface = null
        state = State.RELEASED
        onPrepared = null
        onCompletion = null
        onBuffering = null
        onSeekComplete = null
        onVideoSize = null
        onError = null
        onInfo = null
    }

    override fun seekTo(msec: Long) {
        positionMs = msec.coerceAtLeast(0)
        startedAt = SystemClock.uptimeMillis()
        handler.post { onSeekComplete?.onSeekComplete(this) }
    }

    override fun isPlaying(): Boolean = state == State.STARTED

    override fun getCurrentPosition(): Long =
        if (state == State.STARTED) positionMs + (SystemClock.uptimeMillis() - startedAt) else positionMs

    /** Live streams have no length. */
    override fun getDuration(): Long = 0

    override fun getVideoWidth(): Int = 0

    override fun getVideoHeight(): Int = 0

    override fun setVolume(left: Float, right: Float) {}

    override fun setLooping(looping: Boolean) {
        this.looping = looping
    }

    override fun isLooping(): Boolean = looping

    override fun setScreenOnWhilePlaying(screenOn: Boolean) {}

    override fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener?) {
        onPrepared = listener
    }

    override fun setOnCompletionListener(listener: IMediaPlayer.OnCompletionListener?) {
        onCompletion = listener
    }

    override fun setOnBufferingUpdateListener(listener: IMediaPlayer.OnBufferingUpdateListener?) {
        onBuffering = listener
    }

    override fun setOnSeekCompleteListener(listener: IMediaPlayer.OnSeekCompleteListener?) {
        onSeekComplete = listener
    }

    override fun setOnVideoSizeChangedListener(listener: IMediaPlayer.OnVideoSizeChangedListener?) {
        onVideoSize = listener
    }

    override fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {
        onError = listener
    }

    override fun setOnInfoListener(listener: IMediaPlayer.OnInfoListener?) {
        onInfo = listener
    }

    companion object {
        const val OPT_CATEGORY_FORMAT = 1
        const val OPT_CATEGORY_CODEC = 2
        const val OPT_CATEGORY_SWS = 3
        const val OPT_CATEGORY_PLAYER = 4

        /** The real player loads its native libraries here; the stand-in has none. */
        @JvmStatic
        fun loadLibrariesOnce(loader: Any?) {}

        @JvmStatic
        fun native_profileBegin(libName: String?) {}
    }
}

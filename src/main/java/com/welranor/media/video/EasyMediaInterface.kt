/*
 * Defines the engine contract that EasyMediaManager creates and EasyMediaPlayer drives. Callers
 * prepare with a VideoData, wait for Listener.onPrepared, then start, pause and seek, and finally
 * release. The engine reports every event back through the single listener field.
 */
package com.welranor.media.video

import android.content.Context
import android.view.Surface

/**
 * 播放内核：由 [EasyMediaManager] 建立，事件交给 [listener]
 */
abstract class EasyMediaInterface(val context: Context) {

    /** 内核事件 */
    interface Listener {
        fun onPrepared()
        fun onCompletion()
        fun onBufferingUpdate(percent: Int) {}
        fun onSeekComplete() {}
        fun onError(what: Int, extra: Int)
        fun onInfo(what: Int, extra: Int) {}
        fun onVideoSizeChanged(width: Int, height: Int) {}
    }

    /**
     * There is only one receiver: EasyMediaManager.prepare replaces it and releaseMediaPlayer sets
     * it back to null.
     */
    var listener: Listener? = null

    /** 当前的媒体 */
    var data: VideoData? = null
        protected set

    /** 准备播放 */
    abstract fun prepare(data: VideoData)

    abstract fun start()

    abstract fun pause()

    abstract fun isPlaying(): Boolean

    abstract fun seekTo(time: Long)

    abstract fun release()

    abstract fun getCurrentPosition(): Long

    abstract fun getDuration(): Long

    abstract fun setSurface(surface: Surface?)

    abstract fun setVolume(left: Float, right: Float)

    abstract fun setSpeed(speed: Float)
}


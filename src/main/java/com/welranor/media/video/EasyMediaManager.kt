/*
 * Keeps one manager per tag in a process-wide concurrent map, and each manager owns one lazily
 * built engine. A player view looks up its tag, prepares through it, and later releases the
 * engine, either keeping the entry for reuse or dropping it. A prefix lookup such as MUSIC_
 * returns a filtered copy of the map as it is at that moment.
 */
package com.welranor.media.video

import java.util.concurrent.ConcurrentHashMap

/**
 * 按 tag 管理播放内核：同一 tag 只有一个 [mediaPlay]
 *
 * tag 以 "MUSIC_" 开头的是音乐播放，在 [musicAll] 中
 */
class EasyMediaManager private constructor(val tag: String) {

    /** 播放内核 */
    val mediaPlay: EasyMediaInterface by lazy {
        // Built on first access with VideoUtils.newEngine, so VideoUtils.init must have run before
        // then.
        VideoUtils.newEngine(VideoUtils.context ?: throw IllegalStateException("VideoUtils.init was not called"))
    }

    private var created = false

    /** 准备播放 */
    fun prepare(data: VideoData, listener: EasyMediaInterface.Listener?) {
        created = true
        mediaPlay.listener = listener
        mediaPlay.prepare(data)
    }

    /** 释放内核，remove 为 true 时从管理中移除 */
    fun releaseMediaPlayer(remove: Boolean) {
        // If prepare was never called, skipping this avoids building an engine only to release it.
        if (created) {
            mediaPlay.release()
            mediaPlay.listener = null
        }
        if (remove) {
            all.remove(tag)
        }
    }

    companion object {
        private val all = ConcurrentHashMap<String, EasyMediaManager>()

        /** tag 的管理者，没有时新建 */
        @JvmStatic
        fun getInstance(tag: String): EasyMediaManager = all.getOrPut(tag) { EasyMediaManager(tag) }

        /** tag 以给出的任一前缀开头的管理者 */
        @JvmStatic
        fun getTag(vararg tags: String): Map<String, EasyMediaManager> =
            all.filterKeys { key -> tags.any { key.startsWith(it) } }

        /** 所有音乐播放 */
        @JvmStatic
        val musicAll: Map<String, EasyMediaManager>
            get() = getTag("MUSIC_")
    }
}

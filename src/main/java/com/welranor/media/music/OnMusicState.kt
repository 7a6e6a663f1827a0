package com.welranor.media.music

/**
 * 音乐播放状态回调
 */
interface OnMusicState {
    /** 播放完成 */
    fun onCompletion(key: String)

    /** 播放出错 */
    fun onError(key: String, what: Int, extra: Int) {}
}

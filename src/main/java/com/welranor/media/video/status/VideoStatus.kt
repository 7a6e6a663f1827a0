/*
 * Lists the playback states that EasyMediaPlayer moves between.
 */
package com.welranor.media.video.status

/**
 * 播放器状态
 */
enum class VideoStatus {
    NORMAL,
    PREPARING,
    PREPARING_CHANGING_URL,
    PLAYING,
    PAUSE,
    AUTO_COMPLETE,
    FORCE_COMPLETE,
    ERROR
}

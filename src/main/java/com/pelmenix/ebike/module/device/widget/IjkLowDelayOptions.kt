/*
 * Implements a callback that applies a fixed set of low-latency codec, format and player options
 * when the player object is an IjkMediaPlayer, and does nothing for any other player type. The
 * media and data arguments are not read.
 */
package com.pelmenix.ebike.module.device.widget

import com.welranor.media.video.EasyMediaInterface
import com.welranor.media.video.VideoData
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_CODEC
import tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT
import tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_PLAYER

/**
 * IJK 播放器选项配置 单例对象
 * 用于配置 IJKPlayer 低延迟播放参数
 */
object IjkLowDelayOptions : (EasyMediaInterface, VideoData, Any) -> Unit {

    /**
     * 配置 IjkPlayer 低延迟播放参数
     * @param media 播放器接口
     * @param data 视频数据
     * @param player IjkMediaPlayer 实例
     */
    override fun invoke(media: EasyMediaInterface, data: VideoData, player: Any) {
        // 验证播放器实例类型
        if (player !is IjkMediaPlayer) return
        // Inside apply, every setOption call targets the same player. Values passed as Long use
        // the integer overload of setOption, and strings use the string overload.
        player.apply {

            // =============== 播放器基础配置 ===============
            // 解码器设置
            setOption(OPT_CATEGORY_CODEC, "flags", "low_delay")   // 使用低延迟标志
            setOption(OPT_CATEGORY_CODEC, "skip_loop_filter", 48L)// 跳过循环过滤

            // 格式分析设置
            setOption(
                OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L
            )  // 最大分析时长
            // FFmpeg measures analyzeduration in microseconds, so 100L allows only a tenth of a
            // millisecond of stream analysis before playback starts.
            setOption(
                OPT_CATEGORY_FORMAT, "analyzeduration", 100L
            )            // 分析时长
            setOption(
                OPT_CATEGORY_FORMAT, "flush_packets", 1L
            )                    // 强制刷新数据包

            // 格式设置
            setOption(
                OPT_CATEGORY_FORMAT, "fflags", "nobuffer"
            )                  // 禁用缓冲
            // A 1024-byte probe, together with the nobuffer flag above, lets the stream open after
            // reading very little data.
            setOption(
                OPT_CATEGORY_FORMAT, "probesize", 1024L
            )                      // 探测大小(字节)
            // 1024 * 1000L evaluates to 1,024,000 bytes. The L suffix makes the product a Long,
            // which selects the integer overload.
            setOption(
                OPT_CATEGORY_FORMAT, "buffer_size", 1024 * 1000L
            )             // 缓冲区大小(字节)

            // =============== 播放质量优化设置 ===============

            setOption(OPT_CATEGORY_PLAYER, "framedrop", 120L)      // 帧丢弃阈值
            // Caps the output frame rate at 31 frames per second.
            setOption(OPT_CATEGORY_PLAYER, "max-fps", 31L)         // 最大帧率

            // 缓冲与性能优化
            setOption(OPT_CATEGORY_PLAYER, "packet-buffering", 0L)  // 禁用包缓冲
            setOption(OPT_CATEGORY_PLAYER, "infbuf", 1L)            // 无限缓冲模式
            setOption(OPT_CATEGORY_PLAYER, "max-buffer-size", 1024L) // 最大缓冲大小
            // Sets the minimum number of frames to keep queued, 10 here.
            setOption(OPT_CATEGORY_PLAYER, "min-frames", 10L)       // 最小帧数

            // 播放控制
            setOption(OPT_CATEGORY_PLAYER, "start-on-prepared", 1L) // 准备好后自动播放
            // Holds at most 3 decoded pictures waiting for display, so few frames sit between
            // decoding and rendering.
            setOption(OPT_CATEGORY_PLAYER, "video-pictq-size", 3L)  // 视频图像队列大小
            setOption(OPT_CATEGORY_PLAYER, "render-wait-start", 0L) // 渲染等待开始

            // 同步设置（禁用音视频同步）
            setOption(OPT_CATEGORY_PLAYER, "sync-audio-video-disable", 1L)


            // 渲染设置
            setOption(
                OPT_CATEGORY_PLAYER, "mediacodec-size-call", 1L
            )       // 媒体编解码器大小调用
            // Setting "an" to 1 drops audio entirely, so only the video stream is played.
            setOption(OPT_CATEGORY_PLAYER, "an", 1L)               // 禁用音频

            // Turns on Android MediaCodec hardware decoding. The three options below only adjust
            // that hardware path.
            setOption(OPT_CATEGORY_PLAYER, "mediacodec", 1L)              // 启用媒体编解码器
            setOption(
                OPT_CATEGORY_PLAYER, "mediacodec-all-videos", 1L
            )    // 对所有视频使用媒体编解码器
            setOption(
                OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1L
            )     // 自动旋转
            setOption(
                OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1L
            ) // 处理分辨率变化
        }
    }
}

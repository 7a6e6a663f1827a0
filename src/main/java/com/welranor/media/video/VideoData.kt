package com.welranor.media.video

/**
 * 一个要播放的媒体
 *
 * @param url 地址
 * @param title 标题
 * @param headers 请求头
 * @param isLoop 是否循环
 * @param options 创建播放内核后、准备前调用，可对内核的原生播放器设置选项（media, data, player）
 */
data class VideoData @JvmOverloads constructor(
    val url: String,
    val title: String? = null,
    val headers: Map<String, String>? = null,
    val isLoop: Boolean = false,
    val options: ((EasyMediaInterface, VideoData, Any) -> Unit)? = null
)

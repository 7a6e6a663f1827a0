package com.pelmenix.ebike.common.utils.sdk.share

/**
 * 分享内容的类型，text 为分享 Intent 的 MIME 类型
 */
enum class ShareContentType(val text: String) {
    TEXT("text/plain"),
    IMAGE("image/*"),
    AUDIO("audio/*"),
    VIDEO("video/*"),
    FILE("*/*"),
}

package com.welranor.keeplive.config

/**
 * 保活前台服务的通知内容
 */
class ForegroundNotification(
    var title: String = "",
    var description: String = "",
    var iconRes: Int = 0
)

package com.pelmenix.ebike.common.mode.javabean

/**
 * app全局通用配置
 */
data class AppConfigData(
    val invalidMotorSnRegex: String? = null,
    val bleScanNameRegex: String? = null
)

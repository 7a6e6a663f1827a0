package com.pelmenix.ebike.libcore.utils.other

/**
 * 应用构建配置
 */
object AppConfig {
    /**
     * 调试版本：打开调试工具、卡顿日志和路由日志。发布版本为false；
     * 系统属性 ebike.debug=true 时按调试版本运行。
     */
    fun isDebug(): Boolean = System.getProperty("ebike.debug") == "true"
}

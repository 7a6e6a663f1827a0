package com.pelmenix.ebike.common.utils.extend

/**
 * 解析开关状态
 * @return 开关状态 1 开 0 关
 */
fun String.parseSwitchState(): Int {
    // Only the exact lower-case "on" counts as on; anything else, including "ON", gives 0.
    return if (this == "on") 1 else 0
}
/**
 * 格式化开关状态
 * @return 开关状态 on 开 off 关
 */
fun Boolean.formatSwitchState(): String {
    // Gives the strings parseSwitchState reads back.
    return if (this) "on" else "off"
}

/*
 * Lists the remote control commands, and each constant carries the snake_case string held in
 * cmdName.
 */
package com.pelmenix.ebike.common.mode.enumm

enum class VBoxCmd(val cmdName: String) {
    /**
     * 开关机
     */
    bikeSwitch("bike_switch"),
    /**
     * 车灯
     */
    flashLight("flash_light"),
    /**
     * 电门锁
     */
    motorLock("motor_lock"),
    /**
     * 喇叭
     */
    speaker("speaker")

}

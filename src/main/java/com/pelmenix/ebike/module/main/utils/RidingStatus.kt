package com.pelmenix.ebike.module.main.utils

/**
 * Riding state; STOP is the idle state.
 */
enum class RidingStatus {
    //停止
    STOP,

    //开始
    START,

    //暂停
    PAUSE
}

/*
 * Holds a correction flag and a server address, which default to 0 and empty.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class BleCorrectData(
    val correctFlag: Int = 0,
    val serverAddress: String = "",
)

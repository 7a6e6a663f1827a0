/*
 * One splash entry: a picture string, empty by default, and a nullable JumpData.
 */
package com.pelmenix.ebike.module.other.mode.javaben

import com.pelmenix.ebike.common.mode.javabean.JumpData

data class SplashItemData(
    var picture: String = "",
    var jump: JumpData? = null
)

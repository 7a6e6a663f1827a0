/*
 * Serializable holder whose mutable display and motor fields default to new DisplayInfo and
 * MotorInfo objects built with no arguments.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import java.io.Serializable

data class OtaCheckPostData(
    var displayInfo: BikeBindData.DisplayInfo = BikeBindData.DisplayInfo(),
    var motorInfo: BikeBindData.MotorInfo = BikeBindData.MotorInfo()
): Serializable

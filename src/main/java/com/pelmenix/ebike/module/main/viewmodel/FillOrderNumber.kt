/*
 * Fetches the order number via BleMsgGet with retryCount 3 and writes it into the passed
 * bindData's motorInfo.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

suspend fun fillOrderNumber(bindData: BikeBindData) {
    bindData.motorInfo.orderNumber = BleMsgGet.getOrderNumber(
        retryCount = 3
    )
}

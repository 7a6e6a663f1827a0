/*
 * Wraps the integer value of a password message and lazily resolves it to a DisplayPasswordModel;
 * toMap gives both the raw value and the resolved model.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.pelmenix.ebike.ble.bluetooth.enumm.DisplayPasswordModel
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

data class BikeMsgHmiPassword(val value: Int?) {
    companion object {
        fun fromMessage(it: BikeMessage) = BikeMsgHmiPassword(value = it.valueInt)
    }

    val model by lazy {
        DisplayPasswordModel.findByCode(value)
    }

    val toMap by lazy {
        mapOf(
            "value" to value,
            "model" to model,
        )
    }


}

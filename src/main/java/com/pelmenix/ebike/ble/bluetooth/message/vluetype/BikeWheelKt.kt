/*
 * Lets a BikeMessage decode its integer value straight into a wheel size.
 */
package com.pelmenix.ebike.ble.bluetooth.message.vluetype

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

val BikeMessage.toBikeWheel: BikeWheel
    get() = BikeWheel.fromMessage(this)

@file:JvmName("BleLiveDataKt")

package com.pelmenix.ebike.ble.bluetooth

import com.welranor.livedatabus.XLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage

/**
 * The cast is unchecked: a channel first created through an IMessage with equal key is returned as
 * the BikeMessage view.
 */
@Suppress("UNCHECKED_CAST")
fun BikeMessage.liveData(): XLiveData<BikeMessage> {
    return BleLiveData.getInstance(type).getOrCreateLiveData(this) as XLiveData<BikeMessage>
}

/**
 * Uses the message's own type to pick the instance.
 */
fun IMessage.liveData(): XLiveData<IMessage> {
    return BleLiveData.getInstance(type).getOrCreateLiveData(this)
}

/*
 * Extension and top-level helpers that send every message to the BleLiveData instance for its own
 * type and return that message's shared XLiveData. All the variants delegate to liveData(), so
 * they return the same object for equal messages.
 */
@file:JvmName("BleLiveDataKt")

package com.pelmenix.ebike.ble.bluetooth

import com.welranor.livedatabus.XLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage

/**
 * The map holds XLiveData<IMessage>. Because generics are erased, this cast is not checked at
 * runtime.
 */
@Suppress("UNCHECKED_CAST")
fun BikeMessage.liveData(): XLiveData<BikeMessage> {
    return BleLiveData.getInstance(type).getOrCreateLiveData(this) as XLiveData<BikeMessage>
}

fun IMessage.liveData(): XLiveData<IMessage> {
    return BleLiveData.getInstance(type).getOrCreateLiveData(this)
}

/**
 * 车辆消息的 LiveData：同一条消息（起止类型和消息id）共用一个
 */
fun BikeMessage.toBikeLiveData(): XLiveData<BikeMessage> = liveData()

/**
 * Without this name, this function and the extension above would both compile to a static
 * toBikeLiveData(BikeMessage) and clash on the JVM.
 */
@JvmName("toBikeLiveDataOf")
fun toBikeLiveData(message: BikeMessage): XLiveData<BikeMessage> = message.liveData()

/**
 * 任意设备消息的 LiveData
 */
fun IMessage.toLiveData(): XLiveData<IMessage> = liveData()

fun IMessage.messageLiveData(): XLiveData<IMessage> = liveData()

@JvmName("messageLiveDataOf")
fun messageLiveData(message: IMessage): XLiveData<IMessage> = message.liveData()

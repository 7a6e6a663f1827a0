/*
 * Keeps one BleLiveData per DeviceType and, inside each, hands out one shared XLiveData per
 * distinct message so that every caller asking for the same message observes the same stream.
 * getInstance creates instances on first request and caches them for the life of the process.
 * getOrCreateLiveData builds a message's map key from its type name and hex form. The other
 * channels (sent, read, changed, raw, connection and RSSI) are created lazily on first access.
 */
package com.pelmenix.ebike.ble.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import com.welranor.livedatabus.XLiveData
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.base.IMessage
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService
import java.util.UUID

class BleLiveData private constructor(val deviceType: DeviceType) {
    companion object {
        private val instances: MutableMap<DeviceType, BleLiveData> = mutableMapOf()

        /**
         * The first null check avoids the lock once an instance exists. The second check, made
         * under the lock, stops two threads that both saw null from each storing their own
         * instance for the same type.
         */
        fun getInstance(deviceType: DeviceType): BleLiveData {
            if (instances[deviceType] == null) {
                synchronized(this) {
                    if (instances[deviceType] == null) {
                        instances[deviceType] = BleLiveData(deviceType)
                    }
                }
            }
            // The entry was stored before this point and is never removed here, so the !! does not
            // throw.
            return instances[deviceType]!!
        }

        val bike: BleLiveData get() = getInstance(DeviceType.BIKE)

        val hrm: BleLiveData get() = getInstance(DeviceType.HRM)
        val tpms: BleLiveData get() = getInstance(DeviceType.TPMS)

        /**
         * Reading bike creates the BIKE instance in advance, so later first uses do not create it.
         */
        fun warmUp() {
            bike
        }
    }

    // Keyed by "<device type name>:<message hex>"
    private val liveDataMap: MutableMap<String, XLiveData<IMessage>> = mutableMapOf<String, XLiveData<IMessage>>()

    /**
     * Messages whose type name and hex form are equal share one object. For example, the same hex
     * under two different types gives two keys and so two LiveData objects.
     */
    fun getOrCreateLiveData(msg: IMessage): XLiveData<IMessage> {
        val key = msg.type.name + ":" + msg.toHex()
        if (!liveDataMap.containsKey(key)) {
            liveDataMap[key] = XLiveData<IMessage>()
        }
        return liveDataMap[key]!!
    }

    /**
     * Unlike getOrCreateLiveData, this never creates an entry; it returns null until some caller
     * has created one.
     */
    fun getLiveData(msg: IMessage): XLiveData<IMessage>? {
        val key = msg.type.name + ":" + msg.toHex()
        return liveDataMap[key]
    }

    private val looperLiveData: XLiveData<Int> by lazy { XLiveData<Int>() }

    val sendLiveData: XLiveData<IMessage> by lazy { XLiveData<IMessage>() }
    val sendReadLiveData: XLiveData<UUID> by lazy { XLiveData<UUID>() }
    val changedLiveData: XLiveData<IMessage> by lazy { XLiveData<IMessage>() }
    val readLiveData: XLiveData<IMessage> by lazy { XLiveData<IMessage>() }
    val changedRawLiveData: XLiveData<BluetoothGattCharacteristic> by lazy { XLiveData<BluetoothGattCharacteristic>() }
    private val readRawLiveData: XLiveData<BluetoothGattCharacteristic> by lazy { XLiveData<BluetoothGattCharacteristic>() }
    private val connectStatus: XLiveData<BaseImplBleService> by lazy { XLiveData<BaseImplBleService>() }
    private val connectStatusPost: XLiveData<BaseImplBleService> by lazy { XLiveData<BaseImplBleService>() }
    private val connectIng: XLiveData<BaseImplBleService> by lazy { XLiveData<BaseImplBleService>() }
    private val rssiChang: XLiveData<BaseImplBleService> by lazy { XLiveData<BaseImplBleService>() }

    /**
     * These are read-only getters for the private fields; the first read triggers the lazy
     * creation.
     */
    val connectingLiveData get() = connectIng
    val connectStatusLiveData get() = connectStatus
    val connectStatusPostLiveData get() = connectStatusPost
    val rssiChangeLiveData get() = rssiChang

}

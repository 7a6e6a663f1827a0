/*
 * Delivers posted values only while the device is connected and drops them otherwise. The
 * connection status live data is checked first, and BleManager is used when it holds no value.
 */
package com.pelmenix.ebike.ble.bluetooth

import com.welranor.livedatabus.XLiveData
import com.pelmenix.ebike.ble.bluetooth.service.BaseImplBleService

/**
 * 只要连接上就接受，没有连接就不接受
 */
open class XBaseMsgLiveData<T>(private val bleLiveData: BleLiveData) : XLiveData<T>() {
    /**
     * 唯一的生命周期控制: values are delivered only while the device is connected.
     */
    override fun post(value: T) {
        if (isConnected()) super.post(value)
    }

    fun isConnected(): Boolean {
        val ser = bleLiveData.connectStatusLiveData.valueX
        // A stored service decides through isServiceReady; BleManager is asked only before any
        // status exists.
        return if (ser != null) {
            ser.isServiceReady()
        } else {
            BleManager.get().isConnected(bleLiveData.deviceType)
        }
    }
}

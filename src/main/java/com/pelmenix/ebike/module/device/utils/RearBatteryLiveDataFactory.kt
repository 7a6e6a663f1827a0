/*
 * Singleton function object; each invoke() builds a fresh XLiveData<TpmsBatteryMessage>, so no
 * instance is cached or shared here.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsBatteryMessage

object RearBatteryLiveDataFactory : () -> XLiveData<TpmsBatteryMessage> {
    override fun invoke(): XLiveData<TpmsBatteryMessage> {
        return XLiveData<TpmsBatteryMessage>()
    }
}

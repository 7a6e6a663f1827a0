/*
 * Singleton function object; each invoke() creates a separate XLiveData<TpmsValueMessage> rather
 * than returning a cached one.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.TpmsValueMessage

object FrontValueLiveDataFactory : () -> XLiveData<TpmsValueMessage> {
    override fun invoke(): XLiveData<TpmsValueMessage> {
        return XLiveData<TpmsValueMessage>()
    }
}

/*
 * Singleton function object returning a new XLiveData<Boolean> on each invoke() call.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData

object FrontCmdModeLiveDataFactory : () -> XLiveData<Boolean> {
    override fun invoke(): XLiveData<Boolean> {
        return XLiveData<Boolean>()
    }
}

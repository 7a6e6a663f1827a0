package com.pelmenix.ebike.common.utils.other

import com.welranor.livedatabus.XLiveData

object PelmenixScanUtils {

    /**
     * Typed Any, so observers must check the payload type themselves.
     */
    val scanLiveData = XLiveData<Any>()


}

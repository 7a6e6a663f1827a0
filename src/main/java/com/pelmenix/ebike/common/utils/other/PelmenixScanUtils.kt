package com.pelmenix.ebike.common.utils.other

import com.welranor.livedatabus.XLiveData

object PelmenixScanUtils {

    /**
     * The last code the scan screen read; null clears it.
     */
    val scanResult = XLiveData<String?>()


}

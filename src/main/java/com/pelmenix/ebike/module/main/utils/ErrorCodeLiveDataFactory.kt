/*
 * Private lambda that builds a new XLiveData for UI error data on each call.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.livedatabus.XLiveData
import com.pelmenix.ebike.module.main.mode.javabean.BikeBleUiErrorData

private val ErrorCodeLiveDataFactory = {
    XLiveData<BikeBleUiErrorData>()
}

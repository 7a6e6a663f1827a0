/*
 * Private lambda that builds a new XLiveData for battery data on each call.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.livedatabus.XLiveData
import com.pelmenix.ebike.module.main.mode.javabean.BikeBleHighRefresh

private val BatterySocLiveDataFactory = {
    XLiveData<BikeBleHighRefresh.BatteryData>()
}

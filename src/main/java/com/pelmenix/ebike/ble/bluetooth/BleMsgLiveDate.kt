/*
 * Holds shared battery-SOC (Int) and odometer-range (Float) live data, each created lazily on
 * first access.
 */
package com.pelmenix.ebike.ble.bluetooth

object BleMsgLiveDate {
    private val batterySocHolder = lazy { XBikeLiveData<Int>() }
    private val odoRangeHolder = lazy { XBikeLiveData<Float>() }
    val batterySocLiveData: XBikeLiveData<Int> get() = batterySocHolder.value
    val odoRangeLiveData: XBikeLiveData<Float> get() = odoRangeHolder.value
}

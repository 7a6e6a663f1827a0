package com.pelmenix.ebike.common.utils.map.localtion

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

/**
 * 定位监听基类：只需覆盖 onLocationChanged
 */
open class BaseLocationListener : LocationListener {
    override fun onLocationChanged(location: Location) {}

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}
}

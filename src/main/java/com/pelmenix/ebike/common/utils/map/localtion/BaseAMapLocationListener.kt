/*
 * Base AMap location listener that overwrites each incoming location in place with the mock
 * location, when one is set. Subclasses that call super before reading the location see the mocked
 * values.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.location.Location
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap

abstract class BaseAMapLocationListener : AMapLocationListener, AMap.OnMyLocationChangeListener {
    override fun onLocationChanged(location: AMapLocation) {
        MockLocationUtils.mockLocation?.let {
            location.set(it)
        }
    }

    override fun onMyLocationChange(location: Location) {
        MockLocationUtils.mockLocation?.let {
            location.set(it)
        }
    }
}

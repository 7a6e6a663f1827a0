/*
 * Wraps a visible region from AMap or Google, with AMap checked first, and exposes its four
 * corners as MyLatLng values. getFormattedCorners, isValid and getLatLngBounds all start from
 * getCorners. As a result, a region with neither object yields null or false from every method.
 */
package com.pelmenix.ebike.common.utils.map

import com.pelmenix.ebike.common.utils.map.gao.fromAMapLatLng
import com.pelmenix.ebike.common.utils.map.google.fromGoogleLatLng
import com.amap.api.maps.model.VisibleRegion as AMapVisibleRegion
import com.google.android.gms.maps.model.VisibleRegion as GoogleVisibleRegion

data class MyVisibleRegion(private val aMapObj: AMapVisibleRegion?, private val googleObj: GoogleVisibleRegion?) {

    /**
     * Corners are listed far-left, far-right, near-right, near-left, which traces the region's
     * outline in order.
     */
    fun getCorners(): List<MyLatLng>? {
        return when{
            aMapObj != null -> { listOf( aMapObj.farLeft.fromAMapLatLng(),
                aMapObj.farRight.fromAMapLatLng(),
                aMapObj.nearRight.fromAMapLatLng(),
                aMapObj.nearLeft.fromAMapLatLng()
            )}
            googleObj != null -> {
                listOf( googleObj.farLeft.fromGoogleLatLng(),
                    googleObj.farRight.fromGoogleLatLng(),
                    googleObj.nearRight.fromGoogleLatLng(),
                    googleObj.nearLeft.fromGoogleLatLng()
                )
            }
            else -> null
        }
    }

    fun getFormattedCorners(): List<String>? {
        return getCorners()?.map{ it.toFormat() }
    }

    // Valid when at least one corner passes its check
    fun isValid(): Boolean {
        // find stops at the first corner whose check passes. A null corner list also makes the
        // region invalid.
        return getCorners()?.find { it.check() } != null
    }


    fun getLatLngBounds(): MyLatLngBounds? {
        if(!isValid()) return null
        // Both SDK bounds are passed through, and MyLatLngBounds then prefers the AMap one when
        // both exist.
        return MyLatLngBounds(aMapObj?.latLngBounds, googleObj?.latLngBounds)
    }
}

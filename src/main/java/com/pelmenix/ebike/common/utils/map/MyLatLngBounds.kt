/*
 * Wraps a bounds rectangle from either the AMap SDK or the Google Maps SDK and answers point and
 * size queries on whichever one is present. Both methods test the AMap object first, so if both
 * are set the Google one is ignored. With neither set, contains returns false and getHalfSpan
 * returns 0.
 */
package com.pelmenix.ebike.common.utils.map

import com.pelmenix.ebike.common.utils.map.gao.fromLatLng
import com.pelmenix.ebike.common.utils.map.gao.toAMapLatLng
import com.pelmenix.ebike.common.utils.map.google.toGoogleLatLng
import com.pelmenix.ebike.common.utils.map.google.toMyLatLng
import com.amap.api.maps.model.LatLngBounds as AMapLatLngBounds
import com.google.android.gms.maps.model.LatLngBounds as GoogleLatLngBounds

data class MyLatLngBounds constructor(private val aMapObj: AMapLatLngBounds?, private val googleObj: GoogleLatLngBounds?) {
    fun contains(gps: MyLatLng): Boolean{
        when{
            aMapObj != null -> {
                // The point is converted into the AMap coordinate type before the SDK's own
                // containment test runs.
                return aMapObj.contains(gps.toAMapLatLng())
            }
            googleObj != null -> {
                return googleObj.contains(gps.toGoogleLatLng())
            }
            else -> return false
        }
    }


    // Half of the distance between the south-west and north-east corners
    fun getHalfSpan() : Float{
        val southwest: MyLatLng
        val northeast: MyLatLng

        when{
            aMapObj != null -> {
                southwest = aMapObj.southwest.fromLatLng()
                northeast = aMapObj.northeast.fromLatLng()
            }

            googleObj != null -> {
                southwest = googleObj.southwest.toMyLatLng()
                northeast = googleObj.northeast.toMyLatLng()
            }
            else -> return 0f
        }

        // For example, a diagonal distance of 1000 gives 500; Float division keeps the fractional
        // part.
        return MapConvert.distance(southwest, northeast)/2
    }
}

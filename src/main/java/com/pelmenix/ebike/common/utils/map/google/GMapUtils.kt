/*
 * Extension functions convert between Google Maps LatLng and MyLatLng. Going into MyLatLng,
 * normalizeLatLng is applied, and going out, toGaodeCoord is applied, each only when
 * MapConvert.isInOffsetRange accepts the point; otherwise the coordinates are copied unchanged.
 */
package com.pelmenix.ebike.common.utils.map.google

import com.google.android.gms.maps.model.LatLng
import com.pelmenix.ebike.common.utils.map.MapConvert
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.gao.normalizeLatLng
import com.pelmenix.ebike.common.utils.map.gao.toGaodeCoord

fun LatLng.toMyLatLng(): MyLatLng {
    return MyLatLng(latitude, longitude)
}

fun MyLatLng.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

fun LatLng.fromGoogleLatLng(): MyLatLng {
    return toMyLatLng().let {
        if (MapConvert.isInOffsetRange(it)) {
            it.normalizeLatLng()
        } else {
            toMyLatLng()
        }
    }
}

/**
 * 修复坐标，如果在偏移范围内，进行修正
 */
fun MyLatLng.fixCoordinate(): MyLatLng {

    // Unlike fromGoogleLatLng, the range test here checks the converted point, not the original.
    toGaodeCoord().let {
        return if (MapConvert.isInOffsetRange(it)) {
            MyLatLng(it.latitude, it.longitude)
        } else {
            MyLatLng(latitude, longitude)
        }
    }
}

/**
 * Every position drawn by GoogleMapHelp passes through here, so fixCoordinate applies to all of
 * them.
 */
fun MyLatLng.toGoogleLatLng(): LatLng {
    return fixCoordinate().toLatLng()
}

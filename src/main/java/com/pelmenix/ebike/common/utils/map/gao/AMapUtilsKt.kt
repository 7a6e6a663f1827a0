/*
 * Extension functions that move coordinates between the app's MyLatLng and AMap's LatLng. Going to
 * AMap runs the point through AMap's CoordinateConverter as a GPS source, while coming back from
 * AMap goes through MapConvert.gaodeToGps. toLatLng and fromLatLng only copy latitude and
 * longitude without any datum change.
 */
package com.pelmenix.ebike.common.utils.map.gao

import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.welranor.utils.AppUtils
import com.pelmenix.ebike.common.utils.map.MapConvert
import com.pelmenix.ebike.common.utils.map.MyLatLng

fun LatLng.fromAMapLatLng(): MyLatLng {
    return MapConvert.gaodeToGps(latitude, longitude)
}

/**
 * 将高德坐标转回本地坐标
 */
fun MyLatLng.fromAMapCoord(): MyLatLng {
    return MapConvert.gaodeToGps(latitude, longitude)
}

/**
 * 将WGS-84转GCJ-02(火星坐标系)
 * 高德地图要求的location要是gcj-02坐标系
 */
fun MyLatLng.toAMapLatLng(): LatLng {
    return toGaodeCoord().toLatLng()
}

/**
 * 将gps坐标系转换为高德，转换结果不可用时返回原坐标
 */
fun MyLatLng.toGaodeCoord(): MyLatLng {
    // 创建坐标转换器
    val converter = CoordinateConverter(AppUtils.app).apply {
        from(CoordinateConverter.CoordType.GPS)
        coord(this@toGaodeCoord.toLatLng())
    }
    //转换
    val lng = converter.convert().fromLatLng()
    // If MapConvert.isValid rejects the converted point, the unconverted receiver is returned, so
    // the caller still gets a usable point.
    return if (MapConvert.isValid(lng)) lng else this
}

fun LatLng.fromLatLng(): MyLatLng {
    return MyLatLng(latitude, longitude)
}

fun MyLatLng.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * 高德(GCJ-02)坐标转回 GPS 坐标
 */
fun MyLatLng.normalizeLatLng(): MyLatLng {
    return MapConvert.gaodeToGps(latitude, longitude)
}

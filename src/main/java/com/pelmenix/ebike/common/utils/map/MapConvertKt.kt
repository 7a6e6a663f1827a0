/*
 * Extension that treats the point as WGS-84 and returns its BD-09 equivalent.
 */
@file:JvmName("MapConvertKt")

package com.pelmenix.ebike.common.utils.map

/**
 * 国际GPS84坐标系 转换成 百度坐标系
 */
fun MyLatLng.toBd09(): MyLatLng {
    return MapConvert.wgs84ToBd09(latitude, longitude)
}

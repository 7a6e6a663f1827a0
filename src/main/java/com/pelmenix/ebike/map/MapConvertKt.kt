/*
 * Converts this point by passing its latitude, then its longitude, to MapConvert.wgs84ToBd09.
 */
package com.pelmenix.ebike.map

/**
 * 功能介绍：用于谷歌坐标 转到百度的时候使用
 */
fun MyLatLng.convertLatLng(): MyLatLng {
    return MapConvert.wgs84ToBd09(latitude, longitude)
}

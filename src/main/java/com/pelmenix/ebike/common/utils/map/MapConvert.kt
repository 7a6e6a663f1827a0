/*
 * Converts coordinates between WGS-84, GCJ-02 and BD-09 and checks whether a coordinate is usable.
 * The WGS-84 and GCJ-02 conversions both use calculateDelta. It feeds the point, shifted by (105,
 * 35), into the two polynomial-and-sine transforms and scales the results into degrees. The sign
 * used to apply the delta sets the direction. Both of those conversions return a point unchanged
 * when isGaodeArea is false for it. WGS-84 to BD-09 goes through GCJ-02 first.
 */
package com.pelmenix.ebike.common.utils.map

import com.pelmenix.ebike.common.utils.map.gao.AMapUtils

/**
 * 描述：地图坐标转换工具类
 *
 */
object MapConvert {
    /**
     * Both transforms take x as longitude minus 105 and y as latitude minus 35. Each returns an
     * offset in a scaled unit, not degrees, which calculateDelta then converts.
     */
    private fun transformLat(x: Double, y: Double): Double {
        var ret =
            -100.0 + (2.0 * x) + (3.0 * y) + (0.2 * y * y) + (0.1 * x * y) + (0.2 * Math.sqrt(
                Math.abs(x)
            ))
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret =
            300.0 + x + (2.0 * y) + (0.1 * x * x) + (0.1 * x * y) + (0.1 * Math.sqrt(Math.abs(x)))
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0
        return ret
    }

    /**
     * 计算两点之间的距离
     */
    fun distance(latlng1: MyLatLng, latlng2: MyLatLng): Float {
        return AMapUtils.distanceBetween(latlng1, latlng2)
    }

    /**
     * Returns [dLat, dLon] in degrees: callers add it for WGS-84 to GCJ-02 and subtract it for the
     * reverse. For lat 35, lon 105, both transforms get (0, 0) and return -100 and 300 before the
     * radius scaling below.
     */
    fun calculateDelta(wgLat: Double, wgLon: Double): DoubleArray {
        val a = 6378245.0
        val ee = 0.00669342162296594323

        var dLat = transformLat(wgLon - 105.0, wgLat - 35.0)
        var dLon = transformLon(wgLon - 105.0, wgLat - 35.0)
        val radLat = wgLat / 180.0 * Math.PI
        var magic = Math.sin(radLat)
        magic = 1 - ee * magic * magic
        val sqrtMagic = Math.sqrt(magic)
        // Dividing by the local radius terms turns the offsets into degrees. The longitude offset
        // is also divided by cos(radLat), so it grows toward the poles.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI)
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI)
        return doubleArrayOf(dLat, dLon)
    }

    /**
     * 国标坐标系 转换成 百度坐标系
     *
     * @param glat 国标纬度
     * @param glon 国标经度

     */
    fun gcj02ToBd09(glat: Double, glon: Double): MyLatLng {
        var bd_lat: Double
        var bd_lon: Double
        val x_pi = Math.PI * 3000.0 / 180.0
        // The GCJ-02 point is treated as a plane vector (lon, lat). Its length and angle get small
        // sine and cosine nudges before the fixed shift. For (0, 0), z is 0 and theta is 0.000003,
        // which gives BD-09 (0.006, 0.0065).
        val z: Double =
            Math.sqrt(glon * glon + glat * glat) + 0.00002 * Math.sin(glat * x_pi)
        val theta = Math.atan2(glat, glon) + 0.000003 * Math.cos(glon * x_pi)
        bd_lon = z * Math.cos(theta) + 0.0065
        bd_lat = z * Math.sin(theta) + 0.006
        return MyLatLng(bd_lat, bd_lon)
    }

    /**
     * 国标坐标系 转换成 GPS84
     *
     * @param lat 国标纬度
     * @param lng 国标经度

     */
    fun gcj02ToWgs84(lat: Double, lng: Double): MyLatLng {
        if (isOutOfChina(lat, lng)) {
            return MyLatLng(lat, lng)
        }
        val latlng = calculateDelta(lat, lng)
        return MyLatLng(lat - latlng[0], lng - latlng[1])
    }

    /**
     * 判断经纬度是否在中国国内
     *
     * @param latlng
     */
    fun isGaodeArea(latlng: MyLatLng): Boolean {
        return AMapUtils.isDataAvailableAt(latlng)
    }

    /**
     * 判断是否在国内，不在国内则不做偏移
     */
    private fun isOutOfChina(lat: Double, lon: Double): Boolean {
        return !isGaodeArea(MyLatLng(lat, lon))
    }

    /**
     * 国际GPS84坐标系 转换成 百度坐标系
     *
     * @param wgLat wgs84 纬度
     * @param wgLon wgs84 经度

     */
    fun wgs84ToBd09(wgLat: Double, wgLon: Double): MyLatLng {
        val gcj02 = wgs84ToGcj02(wgLat, wgLon)
        return gcj02ToBd09(gcj02.latitude, gcj02.longitude)
    }

    /**
     * 国际GPS84坐标系 转 国测局坐标系
     *
     * @param wgLat wgs84 纬度
     * @param wgLon wgs84 经度
     *
     */
    fun wgs84ToGcj02(wgLat: Double, wgLon: Double): MyLatLng {
        if (isOutOfChina(wgLat, wgLon)) {
            return MyLatLng(wgLat, wgLon)
        }
        val latlng = calculateDelta(wgLat, wgLon)
        return MyLatLng(wgLat + latlng[0], wgLon + latlng[1])
    }

    /**
     * 高德(GCJ-02)坐标 转换成 GPS84
     */
    fun gaodeToGps(lat: Double, lng: Double): MyLatLng {
        return gcj02ToWgs84(lat, lng)
    }

    /**
     * 在国内偏移范围内(地图底图是GCJ-02坐标)
     */
    fun isInOffsetRange(latlng: MyLatLng): Boolean {
        return isGaodeArea(latlng)
    }

    /**
     * 坐标是否可用：是数字、在经纬度范围内且不是(0,0)
     */
    fun isValid(latlng: MyLatLng): Boolean {
        // NaN fails the first checks and out-of-range values fail the range tests. check() rejects
        // exactly (0.0, 0.0), so (0, 10) passes but (0, 0) does not.
        return !latlng.latitude.isNaN() && !latlng.longitude.isNaN()
                && latlng.latitude in -90.0..90.0 && latlng.longitude in -180.0..180.0
                && latlng.check()
    }
}

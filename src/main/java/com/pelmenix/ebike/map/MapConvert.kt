/*
 * Converts coordinates between WGS84, GCJ-02 and BD-09, and forwards the in-China test and
 * distance calculation to AMapUtils. The WGS84/GCJ-02 pair first asks isInChina. Outside China,
 * points pass through unchanged; inside, calculateOffset builds a latitude and longitude shift
 * from two polynomial-plus-sine series. BD-09 conversion starts from GCJ-02, so WGS84 input is
 * shifted to GCJ-02 first.
 */
package com.pelmenix.ebike.map

import com.pelmenix.ebike.map.gao.AMapUtils

/**
 * 轨迹地图坐标转换类；
 * GCJ-02 --> BD-09
 * WGS84 --> BD-09
 * GPS     <--> GCJ-02
 *
 */
object MapConvert {
    /**
     * 判断是否在国内，不在国内不做偏移
     */
    fun isInChina(latlng: MyLatLng): Boolean {
        return AMapUtils.isInChina(latlng)
    }


    /**
     * 经纬度计算两点间距离
     */
    fun distanceBetween(latlng1: MyLatLng, latlng2: MyLatLng): Float {
        return AMapUtils.distanceBetween(latlng1, latlng2)
    }

    /**
     * GCJ02 to WGS84
     */
    fun gcj02ToWgs84(lat: Double, lng: Double): MyLatLng {
        // Points that isInChina rejects are returned as given, with no offset applied.
        if (isOutOfChina(lat, lng)) {
            return MyLatLng(lat, lng)
        }
        // The offset is evaluated at the input point and subtracted, where wgs84ToGcj02 adds it.
        val mars_Latlng = calculateOffset(lat, lng)
        return MyLatLng(lat - mars_Latlng[0], lng - mars_Latlng[1])
    }

    /**
     * WGS84 to GCJ02
     */
    fun wgs84ToGcj02(wgLat: Double, wgLon: Double): MyLatLng {
        if (isOutOfChina(wgLat, wgLon)) {
            return MyLatLng(wgLat, wgLon)
        }
        val mars_Latlng = calculateOffset(wgLat, wgLon)
        return MyLatLng(wgLat + mars_Latlng[0], wgLon + mars_Latlng[1])
    }

    /**
     * 计算gps经纬度转换后的偏移量
     */
    private fun calculateOffset(wgLat: Double, wgLon: Double): DoubleArray {
        val latlng = DoubleArray(2)
        val a = 6378245.0
        // Inputs are taken relative to longitude 105 and latitude 35; for example, latitude 39.9
        // and longitude 116.4 give k1 = 11.4 and k2 = 4.9.
        val k1 = wgLon - 105.0
        val k2 = wgLat - 35.0
        var dLat = transformLatitude(k1, k2)
        var dLon = transformLongitude(k1, k2)
        val radLat = wgLat / 180.0 * Math.PI
        var magic = Math.sin(radLat)
        magic = 1 - 0.00669342162296594323 * magic * magic
        val sqrtMagic = Math.sqrt(magic)
        // Both shifts are divided by latitude-dependent factors, so one series value maps to
        // different degree offsets at different latitudes, and the longitude divisor also scales
        // with cos(radLat).
        dLat = dLat * 180.0 / (a * (1 - 0.00669342162296594323) / (magic * sqrtMagic) * Math.PI)
        dLon = dLon * 180.0 / (a / sqrtMagic * Math.cos(radLat) * Math.PI)
        latlng[0] = dLat
        latlng[1] = dLon
        return latlng
    }

    private fun transformLatitude(x: Double, y: Double): Double {
        // Math.abs keeps the square root defined for longitudes below 105, where x is negative.
        var ret =
            -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLongitude(x: Double, y: Double): Double {
        // Follows the same shape as transformLatitude, with its own coefficients and x in place of
        // y in the later sine terms.
        var ret =
            300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math
            .PI)) * 2.0 / 3.0
        return ret
    }

    /**
     * 判断坐标是否不在中国
     */
    private fun isOutOfChina(lat: Double, lon: Double): Boolean {

        return !isInChina(MyLatLng(lat, lon))
    }


    /**
     * GCJ-02 to BD-09
     * 高德 -> 百度地图坐标转换
     */
    fun gcj02ToBd09(glat: Double, glon: Double): MyLatLng {
        val x: Double = glon
        val y: Double = glat
        // Treats the GCJ-02 point as polar coordinates: z is the radius and theta the angle, each
        // nudged by a small sine or cosine term.
        val z =
            Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0)
        val theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0)
        // Converts back to Cartesian form and adds fixed shifts of 0.006 to latitude and 0.0065 to
        // longitude; no in-China check is made here.
        val lat = z * Math.sin(theta) + 0.006
        val lng = z * Math.cos(theta) + 0.0065
        return MyLatLng(lat, lng)
    }

    /**
     * wgs84 to BD-09
     */
    fun wgs84ToBd09(wgLat: Double, wgLon: Double): MyLatLng {
        val gcjLatlon = wgs84ToGcj02(wgLat, wgLon)
        return gcj02ToBd09(gcjLatlon.latitude, gcjLatlon.longitude)
    }
}

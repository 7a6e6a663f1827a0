package com.pelmenix.ebike.common.utils.map.gao

import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.CoordinateConverter
import com.welranor.utils.AppUtils
import com.pelmenix.ebike.common.utils.map.MyLatLng

/**
 * desc: 高德小工具
 */
object AMapUtils {
    /**
     * 用户同意高德地图隐私协议
     */
    fun updatePrivacy() {
        // Show status is reported before agreement; the AMap location client expects both calls
        // before it is used.
        AMapLocationClient.updatePrivacyShow(AppUtils.app, true, true)
        AMapLocationClient.updatePrivacyAgree(AppUtils.app, true)
    }

    /**
     *
     * @param latlng1 点1
     * @param latlng2 点2
     * @return 两点间距离m
     */
    fun distanceBetween(latlng1: MyLatLng, latlng2: MyLatLng): Float {
        // The result is in metres; both points are passed through as given, without converting to
        // GCJ-02 first.
        return com.amap.api.maps.AMapUtils.calculateLineDistance(
            latlng1.toLatLng(),
            latlng2.toLatLng()
        )
    }

    /**
     * 判断当前提供的点是否落在了高德的国内地图底图服务范围内。
     *
     * @param latlng [MyLatLng]
     * @return 如果落在国内底图范围内返回 true ， 否则 false。
     */
    fun isDataAvailableAt(latlng: MyLatLng): Boolean {
        // Only inside this area is an AMap coordinate offset from GPS, so callers can use this to
        // decide whether conversion applies.
        return CoordinateConverter.isAMapDataAvailable(latlng.latitude, latlng.longitude)
    }
}

/*
 * Requests location through the AMap SDK, either once or continuously, and checks each fix. start
 * stops any earlier session and checks permissions. If permission is granted, it configures the
 * client and attaches a MyLocationListener that wraps statusCall. The listener drops fixes that
 * have errors, zero coordinates or invalid coordinates after normalizeLatLng. For a good fix it
 * stores a copy with the normalized coordinates, reverse-geocodes it, posts LOCATION_SUCCESS and
 * invokes the callback. The companion does reverse geocoding on the IO dispatcher.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.location.Location
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.ioDispatcher
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.gao.normalizeLatLng
import kotlinx.coroutines.withContext

//高德的 请求定位
class AMapLocManage(
    //true:申请后台定位权限
    val isBack: Boolean = false,
    //true:单次定位，false：连续定位
    val isOnce: Boolean = true,
    val priority: LocPriority = LocPriority.GPS,
    val updateTimeMs: Long? = null,
    private val isGnssStatus: Boolean = false,
    call: ((Location?) -> Unit)? = null,
) : AbsLocManage() {
    //状态回调
    private var statusCall: ((Location?) -> Unit)? = call

    //定位监听
    var locationListener: MyLocationListener? = null

    //定位客户端
    val locationClient: AMapLocationClient =
        AMapLocationClient(AppUtils.app)

    /**
     * Affects only listeners created later. startWithPermission copies statusCall into each new
     * MyLocationListener, so a running listener keeps the callback it started with.
     */
    fun requestLocationCall(call: ((Location?) -> Unit)?) {
        this.statusCall = call
    }

    /**
     * Runs the base start logic before the permission check and returns this, so calls can be
     * chained.
     */
    override fun start(statusCall: ((Boolean) -> Unit)?): ILocManage {
        super.startLocation(null)
        startWithPermission(statusCall)
        return this
    }

    private fun startWithPermission(call: ((Boolean) -> Unit)?) {
        // Ends any earlier session first so that a restart never leaves an old listener attached.
        stopLocation()
        // If permission is denied, the location callback gets null, the status callback gets false
        // and no client is started.
        LocationUtils.checkPermission(isBack, {
            statusCall?.invoke(null)
            call?.invoke(false)
        }) {
            LogUtils.logFlow("startLocation", null)
            EventBus.get("LOCATION_PERMISSON_SUCCESS").post(null)
            // Single-shot mode uses interval 0. Continuous mode uses updateTimeMs, or 2000 ms when
            // it is null.
            val option = AMapLocationClientOption()
            option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Sport
            when (priority) {
                LocPriority.GPS -> AMapLocationClientOption.AMapLocationMode.Battery_Saving
                LocPriority.NETWORK -> AMapLocationClientOption.AMapLocationMode.Battery_Saving
                LocPriority.GPS_NETWORK -> AMapLocationClientOption.AMapLocationMode.Battery_Saving
            }
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Device_Sensors
            option.isGpsFirst = true
            //单次定位时，间隔为0
            option.interval = if (isOnce) 0L else updateTimeMs ?: 2000L
            //等待一次定位结果后结束本次定位
            option.isOnceLocation = isOnce
            //设置模拟
            option.isMockEnable = AppUtils.isDebug
            // The listener keeps the statusCall value from this moment.
            locationListener = MyLocationListener(statusCall)
            locationClient.setLocationListener(locationListener)
            locationClient.setLocationOption(option)
            locationClient.startLocation()
            // Set only after startLocation, and just before the caller is told the start
            // succeeded.
            isRunning = true
            call?.invoke(true)
        }
    }

    /**
     * Clears the callback before stopping, so a fix that arrives during shutdown reaches no
     * caller. The client is stopped only while a listener exists, so a second call does nothing.
     */
    override fun stopLocation() {
        super.stopLocation()
        locationListener?.callback = null
        locationListener?.let {
            locationClient.stopLocation()
            locationListener = null
        }
    }


    /**
     * Kept mutable so stopLocation can detach the caller without replacing the listener.
     */
    class MyLocationListener(public var callback: ((Location?) -> Unit)? = null) :
        BaseAMapLocationListener() {

        /**
         * Checks run in order: the AMap error code, then exact zero coordinates, then validity
         * after normalization. Each failure sends null to the callback and stores nothing.
         */
        public fun handleLocation(loc: Location, isMap: Boolean) {
            LocationUtils.apply {
                if (isLog()) {
                    LogUtils.d("定位相关：高德 定位回调成功：是否是地图->$isMap ,provider = ${loc.provider} ,精度=${loc.accuracy} $loc ")
                }
                //错误信息
                if (loc is AMapLocation) {
                    // Plain Location objects skip this check because only AMapLocation has an
                    // error code.
                    if (loc.errorCode != 0) {
                        if (isLog()) {
                            LogUtils.d("定位相关：高德 定位失败：$loc")
                        }
                        callback?.invoke(null)
                        return@handleLocation
                    }
                }
                // For example, latitude 0.0 with longitude 0.0 is treated as no fix and sends
                // null.
                if (loc.latitude == 0.0 && loc.longitude == 0.0) {
                    //经纬度为0
                    if (isLog()) {
                        LogUtils.d("定位相关： 高德 定位失败2：$loc")
                    }
                    callback?.invoke(null)
                    return@handleLocation
                }
                //坐标转换
                val newLatlon = MyLatLng(loc.latitude, loc.longitude).normalizeLatLng()
                //坐标无效
                if (!newLatlon.check()) {
                    callback?.invoke(null)
                    return@handleLocation
                }
                if (isLog()) {
                    LogUtils.d("定位相关： 高德 换坐标：$loc 精度=${loc.accuracy}")
                }
                //替换为转换后的经纬度
                val newLocation = Location(loc).apply {
                    // The copy keeps provider, accuracy and the other fields of loc; only the
                    // coordinates are replaced with the normalized ones.
                    latitude = newLatlon.latitude;longitude = newLatlon.longitude
                }
                setLocData(newLocation)
                saveLatLng(newLatlon)
                if (isLog()) {
                    LogUtils.d("定位相关： 高德 最终定位数据：是否是地图->$isMap,provider = ${loc.provider} ,精度=${lastLocation!!.accuracy}, $lastLocation ")
                }
                // Geocoding uses the normalized coordinates and is started before the event and
                // the callback.
                geocoder(newLatlon)
                // The event and the callback fire only when lastLocation is non-null. The event
                // carries the pair (isMap, location).
                lastLocation?.let {
                    EventBus.get("LOCATION_SUCCESS").post(isMap to it)
                    callback?.invoke(it)
                }
            }
        }

        /**
         * Sends AMap fixes through onMyLocationChange, so every fix reaches handleLocation.
         */
        public override fun onLocationChanged(loc: AMapLocation) {
            super.onLocationChanged(loc)
            onMyLocationChange(loc)
        }

        /**
         * This path always passes isMap as false.
         */
        public override fun onMyLocationChange(loc: Location) {
            super.onMyLocationChange(loc)
            handleLocation(loc, false)
        }
    }

    companion object {
        /**
         * Calls getFromLocation on ioDispatcher with a radius of 100 and the "gps" coordinate
         * type. A null result returns null.
         */
        suspend fun getFanGeocode(gpsLatlng: MyLatLng): AddressCodingData? =
            withContext(ioDispatcher()) {
                val mGeocodeSearch = GeocodeSearch(AppUtils.app)
                mGeocodeSearch.getFromLocation(
                    RegeocodeQuery(LatLonPoint(gpsLatlng.latitude, gpsLatlng.longitude), 100f, "gps")
                )?.let {
                    it.buildAddress().apply {
                        if (LocationUtils.isLog()) {
                            LogUtils.logData("定位相关： 高德  反地理编码 gpsLatlng = $gpsLatlng 封装对象：$this\n 原始数据:$it")
                        }
                    }
                }
            }

        /**
         * title joins province, city and district. result removes those three from formatAddress;
         * for example, a formatAddress of province+city+district+"Road 5" becomes "Road 5". A
         * missing road or POI gives "" for thoroughfare or postalCode.
         */
        private fun RegeocodeAddress.buildAddress(): AddressCodingData {
            return AddressCodingData(
                title = "${this.province ?: ""}${this.city ?: ""}${this.district ?: ""}",
                result = "${formatAddress ?: ""}".replace(
                    city ?: "", ""
                ).replace(province ?: "", "")
                    .replace(district ?: "", ""),
                country = this.country ?: "",
                province = this.province ?: "",
                city = this.city ?: "",
                area = this.district ?: "",
                thoroughfare = this.roads.getOrNull(0)?.name ?: "",
                postalCode = this.pois?.firstOrNull()?.postcode ?: "",
            )
        }
    }

}

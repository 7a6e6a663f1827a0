/*
 * Wraps the AMap location client to run one location request, either a single fix or continuous
 * updates, and offers a suspend reverse-geocode helper. start goes through startWithPermission,
 * which calls stop first, so a second start replaces the running request instead of adding a
 * listener. Once LocationUtils grants permission, the client is configured and a
 * MyLocationListener is attached. The listener rejects bad fixes, converts coordinates, stores the
 * result in LocationUtils, posts it on the "LOCATION_SUCCESS" bus and invokes call. stop clears
 * the listener's callback before stopping the client, so a fix that arrives afterwards no longer
 * reaches the caller.
 */
package com.pelmenix.ebike.map.localtion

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
import com.pelmenix.ebike.map.MapType
import com.pelmenix.ebike.map.MyLatLng
import com.pelmenix.ebike.map.gao.convertCoordinate
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * 高德地图定位管理类
 */
class AMapLocManage(
    override val isBack: Boolean = false,
    override val isOnce: Boolean = true,
    override val priority: LocPriority = LocPriority.GPS,
    override val updateTimeMs: Long? = null,
    private val isGnssStatus: Boolean = false,
    override var call: ((Any?) -> Unit)? = null,
) : AbsLocManage() {


    /**
     * 高德定位监听
     * @param call 定位回调，成功返回定位，失败返回null
     */
    class MyLocationListener(
        private var call: ((Any?) -> Unit)? = null
    ) : BaseAMapLocationListener() {

        /**
         * A fix is rejected in three cases, and each one invokes call with null: an AMapLocation
         * whose errorCode is not success, latitude and longitude both exactly 0.0, or a converted
         * point whose check() fails. isMap only reaches the logs and the posted Pair.
         */
        fun handleLocation(loc: Location, isMap: Boolean) {
            if (LocationUtils.isDebug()) {
                LogUtils.d("定位相关：高德 定位回调成功：是否是地图->${isMap} ,provider = ${loc.provider} ,精度=${loc.accuracy} ${loc} ")
            }
            if (loc is AMapLocation) {
                if (loc.errorCode != AMapLocation.LOCATION_SUCCESS) {
                    //定位失败
                    if (LocationUtils.isDebug()) {
                        LogUtils.d("定位相关：高德 定位失败：${loc}")
                    }
                    call?.invoke(null)
                    return
                }
            }
            // Both coordinates must be zero for this test to fail, so a point such as (0.0, 30.5)
            // passes on to conversion.
            if (loc.latitude == 0.0 && loc.longitude == 0.0) {
                //定位失败
                if (LocationUtils.isDebug()) {
                    LogUtils.d("定位相关： 高德 定位失败2：${loc}")
                }
                call?.invoke(null)
                return
            }
            val lng = convertCoordinate(MyLatLng(
                loc.latitude,
                loc.longitude,
            ))
            if (!lng.check()) {
                call?.invoke(null)
                return
            }
            if (LocationUtils.isDebug()) {
                LogUtils.d("定位相关： 高德 换坐标：${loc} 精度=${loc.accuracy}")
            }

            // The copy constructor keeps the provider, accuracy and time of loc and replaces only
            // the coordinates with the converted ones. The incoming loc is left unchanged.
            LocationUtils.setLocation(Location(loc).apply {
                latitude = lng.latitude
                longitude = lng.longitude
            })
            if (LocationUtils.isDebug()) {
                LogUtils.d("定位相关： 高德 最终定位数据：是否是地图->${isMap},provider = ${loc.provider} ,精度=${LocationUtils.getLocation()!!.accuracy}, ${LocationUtils.getLocation()} ")
            }
            MapType.a(lng)
            // The value is read back from LocationUtils, and if that gives null, neither the event
            // nor the callback fires, not even with null.
            LocationUtils.getLocation()?.let {
                EventBus.get("LOCATION_SUCCESS").post(Pair(isMap, it))
                call?.invoke(it)
            }
        }


        /**
         * Fixes from the location client are routed through onMyLocationChange, so both entry
         * points reach handleLocation with isMap set to false.
         */
        override fun onLocationChanged(loc: AMapLocation) {
            super.onLocationChanged(loc)
            onMyLocationChange(loc)
        }

        override fun onMyLocationChange(loc: Location) {
            super.onMyLocationChange(loc)
            handleLocation(loc, false)
        }

        fun setStatusCall(call: ((Any?) -> Unit)?) {
            this.call = call
        }
    }

    /**
     * 定位服务类
     * 定位
     */
    val locationClient = AMapLocationClient(AppUtils.app)

    /**
     * 定位回调
     */
    var locationListener: MyLocationListener? = null


    /**
     * Returns this for chaining. statusCall gets false when permission is denied and true once the
     * client has started.
     */
    override fun start(statusCall: ((Boolean) -> Unit)?): ILocManage {
        super.start(statusCall)
        startWithPermission(statusCall)
        return this
    }


    /**
     * The callback is cleared even when no listener exists. The client is stopped only when a
     * listener was created, which happens only after permission was granted.
     */
    override fun stop() {
        super.stop()
        locationListener?.setStatusCall(null)
        if (locationListener != null) {
            locationClient.stopLocation()
            locationListener = null
        }
    }

    /**
     * 检查权限
     */
    private fun startWithPermission(
        statusCall: ((Boolean) -> Unit)?

    ) {
        //停止定位回调
        stop()
        // The first lambda runs on denial and reports null to call and false to statusCall. The
        // second configures and starts the client.
        LocationUtils.checkPermission(isBack, {
            //默认定位回调
            this@AMapLocManage.call?.invoke(null)
            statusCall?.invoke(false)
        }, {
            LogUtils.logFlow("startLocation", null)
            //定位权限拿到允许了
            EventBus.get("LOCATION_PERMISSON_SUCCESS").post(null)
            val option = AMapLocationClientOption()
            // 在 option 设置之后定位请求前
            option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Sport

            // 各优先级对应的模式，实际统一使用下面的 Device_Sensors
            when (priority) {
                LocPriority.GPS -> AMapLocationClientOption.AMapLocationMode.Battery_Saving
                LocPriority.NETWORK -> AMapLocationClientOption.AMapLocationMode.Battery_Saving
                LocPriority.GPS_NETWORK -> AMapLocationClientOption.AMapLocationMode.Battery_Saving
            }
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Device_Sensors
            option.isGpsFirst = true
            // The else branch reads (updateTimeMs ?: 2000). With isOnce the interval is 0;
            // otherwise null gives 2000 ms and 5000 gives 5000 ms.
            option.interval = if (isOnce) 0L else updateTimeMs ?: 2_000L //连续定位间隔，如果是单次定位，为0
            option.isOnceLocation = isOnce  //是否单次定位
            // Mock locations are accepted only in debug builds.
            option.isMockEnable = AppUtils.isDebug

            // The listener keeps the value of call as it is at this moment, so assigning a new
            // call later does not reach a running request.
            locationListener = MyLocationListener(this@AMapLocManage.call)
            locationClient.setLocationListener(locationListener)
            locationClient.setLocationOption(option)
            locationClient.startLocation()
            // started is set only on the granted path. A denial leaves it as stop left it.
            started = true
            statusCall?.invoke(true)
        })
    }

    companion object {
        /**
         * 反地理编码，获取地址信息
         */
        suspend fun getFanGeocode(
            gpsLatlng: MyLatLng,
            timeout: Long = 5000
        ): AddressCodingData? = withTimeout(timeout) {
            // The query takes a 100 m radius around the point in GPS coordinates, and the address
            // is returned directly from getFromLocation. A null result resumes with null, and each
            // resume happens only while the continuation is still active. When the timeout
            // expires, withTimeout throws TimeoutCancellationException rather than returning null.
            suspendCancellableCoroutine<AddressCodingData?> { cont ->
                val result = GeocodeSearch(AppUtils.app).getFromLocation(
                    RegeocodeQuery(
                        LatLonPoint(
                            gpsLatlng.latitude,
                            gpsLatlng.longitude
                        ), 100f, GeocodeSearch.GPS
                    )
                )
                if (result == null) {
                    if (cont.isActive) cont.resume(null)
                    return@suspendCancellableCoroutine
                }

                val param = result.toAddressCodingData()
                if (LocationUtils.isDebug()) {
                    LogUtils.logData(
                        "定位相关： " +
                                "高德  反地理编码 gpsLatlng = $gpsLatlng"
                                + " 封装对象：${param}" + "\n"
                                + " 原始数据:${result}"
                    )
                }
                if (cont.isActive) cont.resume(param)
            }
        }

        /**
         * The second field is formatAddress with every occurrence of the city, then the province,
         * then the district text removed. For example, province "Zhejiang", city "Hangzhou",
         * district "Xihu" and formatAddress "ZhejiangHangzhouXihuLingyin Road" give "Lingyin
         * Road". Road name and postcode come from the first road and the first POI, and are empty
         * when either is absent.
         */
        private fun RegeocodeAddress.toAddressCodingData(): AddressCodingData {
            return AddressCodingData(
                this.province.orEmpty() + this.city.orEmpty() + this.district.orEmpty(),
                this.formatAddress.orEmpty()
                    .replace(this.city.orEmpty(), "")
                    .replace(this.province.orEmpty(), "")
                    .replace(this.district.orEmpty(), ""),
                this.country.orEmpty(),
                this.province.orEmpty(),
                this.city.orEmpty(),
                this.district.orEmpty(),
                this.roads.getOrNull(0)?.name.orEmpty(),
                this.pois?.firstOrNull()?.postcode.orEmpty()
            )
        }
    }
}

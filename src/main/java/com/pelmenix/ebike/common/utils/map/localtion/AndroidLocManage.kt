/*
 * Wraps Android's LocationManager to get fixes from the GPS and network providers, hand each fix
 * to a caller callback and to event bus channels, and optionally report satellite counts. It also
 * turns a coordinate into AddressCodingData by reverse geocoding. start() moves to a thread pool
 * and then to the main thread. There it stops any earlier registration, picks the providers that
 * are enabled and permitted, and registers one listener on each of them. Callbacks arrive on a
 * shared background looper and are posted back to the main thread. In once mode the listener
 * unregisters itself after its first fix. stop() detaches and removes the listener and the GNSS
 * callback.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.HandlerThread

import androidx.core.content.ContextCompat
import androidx.core.location.GnssStatusCompat
import androidx.core.location.LocationManagerCompat

import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskLaunchThreadPoll
import com.welranor.utils.other.coroutines.withContextIO
import com.welranor.utils.other.coroutines.withContextMain
import com.pelmenix.ebike.common.utils.language.LanguageUtils
import com.pelmenix.ebike.common.utils.map.MyGspStatus
import com.pelmenix.ebike.common.utils.map.MyLatLng

import java.util.concurrent.TimeUnit

/**
 * The constructor flags are fixed for each instance; only the status callback can be replaced
 * later, through setStatusCall. The result callback receives null when a fix reports latitude and
 * longitude both as 0.0.
 */
class AndroidLocManage(val isBack: Boolean = false, //是否设置后台定位模式
                       val isOnce: Boolean = true, //是否定位一次就结束
                       val priority: LocPriority = LocPriority.GPS, //定位模式
                       val updateTimeMs: Long? = null, //更新间隔时间
                       val isGnssStatus: Boolean = false,//是否监听卫星状态
                       call: ((isOpen: Boolean) -> Unit)? = null,//定位状态回调
                       private val callback: ((location: Location?) -> Unit)? = null,//定位结果回调
) : AbsLocManage() {

    companion object {
        /**
         * One lazily started HandlerThread is shared by every instance; its looper receives
         * location and GNSS callbacks, so they run off the main thread.
         */
        val handle: Handler by lazy {
            HandlerThread("BleLoop:Call").let {
                it.start()
                Handler(it.looper)
            }
        }


        /**
         * Asks Geocoder for up to two results but uses only the first. Any exception from the
         * lookup is printed and becomes null, so callers only ever see data or null.
         */
        private fun geocode(lng: MyLatLng): AddressCodingData? {
            return runCatching {
                val geo = Geocoder(AppUtils.app, LanguageUtils.getCurrentLocale())
                val list = geo.getFromLocation(lng.latitude, lng.longitude, 2)
                val addr = list?.getOrNull(0)
                val data = if (list != null && addr != null) {
                    addr.toCodingData()
                } else {
                    null
                }
                if (LocationUtils.isLog()) LogUtils.logData("定位相关： Google 反地理编码 原生 gpsLatlng = $lng ,封装对象:${data} \n 原始对象：${list?.getOrNull(0)}")
                data
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        }

        /**
         * 反地理编码，没有结果且 Geocoder 可用时再试一次
         */
        suspend fun getFanGeocode(gpsLatlng: MyLatLng): AddressCodingData? {
            // The blocking Geocoder call runs on the IO context. There are at most two lookups,
            // and the second happens only when the first gave null and Geocoder reports a service
            // is present.
            return withContextIO {
                val data = geocode(gpsLatlng)
                if (data == null && Geocoder.isPresent()) {
                    geocode(gpsLatlng)
                } else {
                    data
                }
            }
        }

        private fun Address.toCodingData(): AddressCodingData {
            var line1: String
            var line2: String
            val index = maxAddressLineIndex
            if (index >= 1) {
                line1 = getAddressLine(index - 1) ?: ""
                line2 = getAddressLine(index) ?: ""
            } else if (index >= 0) {
                line1 = ""
                line2 = getAddressLine(index) ?: ""
            } else {
                line1 = ""
                line2 = ""
            }
            //没有上一行地址时用省市区拼接
            if (line1.isEmpty()) line1 = "${adminArea ?: ""}${locality ?: ""}${subLocality ?: ""}"
            return AddressCodingData(line1, line2, countryName ?: "", adminArea ?: "", locality ?: "", subLocality ?: "", thoroughfare
                    ?: "", postalCode ?: "")
        }
    }

    /**
     * Public to read but set only here or through setStatusCall.
     */
    var call: ((isOpen: Boolean) -> Unit)? = call
        private set

    private val locationManager by lazy {
        AppUtils.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Kept so stop() can remove the listener. It is null when nothing is registered, and in once
     * mode after the listener has removed itself.
     */
    private var locationListener: MyLocationListener? = null

    private var gnssStatusCallback: MyGnssStatusCallback? = null

    override fun setStatusCall(statusCall: ((Boolean) -> Unit)?) {
        call = statusCall
    }

    private fun startInBackground(statusCall: ((Boolean) -> Unit)?) {
        taskLaunchThreadPoll {
            // Stops any earlier registration first, on the main thread with the registration, so a
            // second start() does not leave an old listener still receiving updates.
            withContextMain {
                stop()
                try {
                    val nameList = ArrayList<String>()
                    // GPS is used only with fine-location permission, and the network provider
                    // only with coarse-location permission. An enabled provider without the
                    // matching permission is skipped.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            && ContextCompat.checkSelfPermission(AppUtils.app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        nameList.add(LocationManager.GPS_PROVIDER)
                    }

                    //是否有网络
                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                            && ContextCompat.checkSelfPermission(AppUtils.app, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        nameList.add(LocationManager.NETWORK_PROVIDER)
                    }
                    // With no usable provider nothing is registered and the status callback gets
                    // false.
                    if (nameList.isEmpty()) {
                        if (LocationUtils.isLog()) LogUtils.d("定位相关：原生：没有定位提供者，请检测权限")
                        statusCall?.invoke(false)
                        return@withContextMain
                    }
                    val listener: MyLocationListener = if (isOnce) {
                        // onRemove nulls the field, so a later stop() does not try to remove a
                        // listener that has already unregistered itself.
                        MyLocationListenerOne(this@AndroidLocManage, callback, onRemove = { locationListener = null })
                    } else {
                        MyLocationListener(this@AndroidLocManage, callback)
                    }
                    if (LocationUtils.isLog()) LogUtils.d("定位相关：原生：请求更新定位数据，isOnce = $isOnce , nameList = $nameList updateTimeMs = $updateTimeMs ")
                    for (name in nameList) {
                        // The default interval is 5 seconds when updateTimeMs is null, with a 1
                        // metre minimum distance. The same listener serves both providers, so in
                        // once mode the first fix from either one ends the session. The status
                        // callback fires true once per provider, so twice when both are used.
                        locationManager.requestLocationUpdates(name, (updateTimeMs ?: TimeUnit.SECONDS.toMillis(5)), 1f, listener, handle.looper)
                        statusCall?.invoke(true)
                    }
                    // Stored only after registration succeeded for every provider.
                    locationListener = listener

                    if (isGnssStatus) {
                        val callback = MyGnssStatusCallback { status ->
                            EventBus.get("gps_status").post(status)
                        }
                        // Satellite updates also run on the shared handler; each summary is posted
                        // to the "gps_status" channel.
                        LocationManagerCompat.registerGnssStatusCallback(locationManager, callback, handle)
                        gnssStatusCallback = callback
                    }
                } catch (e: Exception) {
                    if (LocationUtils.isLog()) LogUtils.d("定位相关：原生定位错误:e = ${e}")
                    //关闭服务
                    stop()
                    statusCall?.invoke(false)
                }
            }
        }
    }

    //初始化位置信息
    @SuppressLint("MissingPermission")
    override fun start(statusCall: ((Boolean) -> Unit)?): ILocManage {
        super.start(statusCall)
        // An explicit statusCall wins; otherwise the stored call is used.
        startInBackground(statusCall ?: call)
        return this
    }

    /**
     * Callbacks are detached before the listener is removed. Because posted main-thread lambdas
     * read the callback field when they run, a result already queued but not yet delivered is
     * dropped.
     */
    override fun stop() {
        super.stop()

        //清空普通定位
        locationListener?.apply {
            setLocManage(null)
            setCallback(null)
        }
        locationListener?.let {
            locationManager.removeUpdates(it)
            it.clear()
            locationListener = null
        }

        gnssStatusCallback?.let {
            it.setCallback(null)
            LocationManagerCompat.unregisterGnssStatusCallback(locationManager, it)
            gnssStatusCallback = null
        }
    }

    /**
     * Counts how many satellites were used in the fix. For example, 12 visible with 7 in the fix
     * gives MyGspStatus(12, 7), delivered on the main thread.
     */
    class MyGnssStatusCallback(call: ((MyGspStatus) -> Unit)?) : GnssStatusCompat.Callback() {
        private var callback: ((MyGspStatus) -> Unit)? = call

        override fun onSatelliteStatusChanged(status: GnssStatusCompat) {
            super.onSatelliteStatusChanged(status)
            if (callback != null) {
                var using = 0
                for (i1 in 0 until status.satelliteCount) {
                    //判断是否正被使用
                    if (status.usedInFix(i1)) {
                        using++
                    }
                }
                val status1 = MyGspStatus(status.satelliteCount, using)
                // The lambda reads callback when it runs, so setCallback(null) before then drops
                // this update.
                if (callback != null) MainHandle.runOnMain { callback?.invoke(status1) }
            }

        }

        fun setCallback(callback: ((MyGspStatus) -> Unit)?) {
            this.callback = callback
        }
    }

    open class MyLocationListener(locManage: AndroidLocManage?, call: ((location: Location?) -> Unit)?) : BaseLocationListener() {
        private var locManage: AndroidLocManage? = locManage
        private var callback: ((location: Location?) -> Unit)? = call

        /**
         * isMap only affects the log text and the pair posted to "LOCATION_SUCCESS";
         * onLocationChanged always passes false.
         */
        fun handleLocation(loc: Location, isMap: Boolean) {
            if (LocationUtils.isLog()) LogUtils.d("定位相关： Google 原生定位回调成功：是否是地图->" + isMap + " , provider = " + loc.provider + " ,精度=" + loc.accuracy + " ," + loc + " ")

            // A fix at exactly (0.0, 0.0) counts as a failure: the callback gets null and
            // LocationUtils is not updated.
            if (loc.latitude == 0.0 && loc.longitude == 0.0) { //  是否定位失败
                if (LocationUtils.isLog()) LogUtils.d("原生定位失败2：" + loc)
                MainHandle.runOnMain {
                    callback?.invoke(null)
                }
                return
            }
            LocationUtils.setLocData(loc)
            if (LocationUtils.isLog()) LogUtils.d("定位相关：" + " Google  " + "最终定位数据：是否是地图->" + isMap + " provider = " + loc.provider + " ,精度=" + LocationUtils.lastLocation!!.accuracy + ", " + LocationUtils.lastLocation + " ")

            // What gets delivered is LocationUtils.lastLocation after setLocData, not loc itself.
            // If that is null, nothing is saved, posted or called back.
            LocationUtils.lastLocation?.let {
                MainHandle.runOnMain {
                    LocationUtils.saveLatLng(MyLatLng(it.latitude, it.longitude))
                    EventBus.get("LOCATION_SUCCESS").post(isMap to it)
                    callback?.invoke(it)
                }
            }
        }

        /**
         * Drops both references so a queued delivery or a later fix reaches no caller.
         */
        fun clear() {
            locManage = null
            callback = null
        }

        override fun onLocationChanged(location: Location) {
            super.onLocationChanged(location)
            if (LocationUtils.isLog()) LogUtils.d("定位相关： Google 原生获取到定位, provider = " + location.provider + ",精度=" + location.accuracy + " , " + location + " hasCall = " + (callback != null))
            handleLocation(location, false)
        }

        fun setCallback(callback: ((location: Location?) -> Unit)?) {
            this.callback = callback
        }

        fun setLocManage(locManage: AndroidLocManage?) {
            this.locManage = locManage
        }
    }

    /**
     * A listener for a single fix: it delivers one result, then unregisters itself from every
     * provider it was registered on.
     */
    open class MyLocationListenerOne(locManage: AndroidLocManage?, call: ((location: Location?) -> Unit)?, onRemove: (() -> Unit)?) : MyLocationListener(locManage, call) {
        private var onRemove: (() -> Unit)? = onRemove

        private val locationManager by lazy {
            AppUtils.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }

        override fun onLocationChanged(location: Location) {
            // The parent handles the fix first, so the result is queued for delivery before
            // updates are removed.
            super.onLocationChanged(location)
            locationManager.removeUpdates(this)
            // Clearing goes through the main thread, the same route the result delivery uses,
            // instead of running here.
            MainHandle.runOnMain { clear() }
            onRemove?.invoke()


            // This shadows the parameter with the stored last location. So "LOCATION_SUCCESS_ONE"
            // is still posted after a (0.0, 0.0) failure if an earlier fix exists, and nothing is
            // posted if none does.
            val location = LocationUtils.lastLocation
            if (location != null) {
                EventBus.get("LOCATION_SUCCESS_ONE").post(location)
            }
        }
    }


}

/*
 * Gets GPS fixes from Android's LocationManager and optional satellite counts, sends them to one
 * callback and two event bus channels, and provides a reverse-geocoding helper. start() calls
 * myStart, which runs a pooled task that switches to the main thread, calls stop() to tear down
 * the previous registration, and then registers either a one-shot or a continuous listener. When
 * isGnssStatus is set, it also registers a GNSS status callback on a shared background handler
 * thread. The listeners post each result to the main thread, so callbacks run there. stop()
 * detaches and unregisters both, so each field holds at most one live registration.
 */
package com.pelmenix.ebike.map.localtion

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread

import androidx.core.location.GnssStatusCompat
import androidx.core.location.LocationManagerCompat

import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskLaunchThreadPoll
import com.welranor.utils.other.coroutines.withContextMain
import com.pelmenix.ebike.map.MapConfig
import com.pelmenix.ebike.map.MapType
import com.pelmenix.ebike.map.MyGspStatus
import com.pelmenix.ebike.map.MyLatLng

import kotlin.Pair
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

import java.io.IOException

/**
 * android定位管家
 *
 * @param isBack 是否是后台定位
 * @param isOnce 是否只定一次位
 * @param priority 优先级
 * @param updateTimeMs 固定时间点定位，默认关闭
 * @param isGnssStatus 是否需要获取卫星状态信息
 * @param call
 */
class AndroidLocManage(

        /**
         * 是否是后台定位
         */
    val isBack: Boolean = false,
    /**
     * 是否是只定一次位
     */
    val isOnce: Boolean = true,
    /**
     * 优先级
     */
    val priority: LocPriority = LocPriority.GPS,

    /**
     * 固定时间点定位，默认关闭
     */
        val updateTimeMs: Long? = null,

        /**
         * 是否需要获取卫星状态信息
         */
        val isGnssStatus: Boolean = false,
        var call: ((Any?) -> Unit)? = null,
) : AbsLocManage() {
    companion object {
        /**
         * One HandlerThread is created lazily and shared by every instance, and it is never quit
         * here; start() must run before Handler(looper) because the thread's looper exists only
         * once the thread is running.
         */
        val handle by lazy {
            HandlerThread("BleLoop:Call").run {
                start()
                Handler(looper)
            }
        }

        //地址转编码数据
        private fun addressToCodingData(address: Address): AddressCodingData {
            val maxAddressLineIndex = address.maxAddressLineIndex
            var country = address.countryName ?: ""
            var adminArea = address.adminArea ?: ""
            var locality = address.locality ?: ""
            var subLocality = address.subLocality ?: ""
            var thoroughfare = address.thoroughfare ?: ""
            var address11 = ""
            var address2 = ""
            if (maxAddressLineIndex >= 1) {
                address11 = address.getAddressLine(maxAddressLineIndex - 1) ?: ""
                address2 = address.getAddressLine(maxAddressLineIndex) ?: ""
            } else if (maxAddressLineIndex >= 0) {
                address2 = address.getAddressLine(maxAddressLineIndex) ?: ""
            }
            if (address11.isEmpty()) {
                address11 = "$adminArea$locality$subLocality"
            }

            val postalCode = address.postalCode ?: ""
            return AddressCodingData(address11, address2, country, adminArea, locality, subLocality, thoroughfare, postalCode)
        }

        /**
         *  反地理编码 根据经纬度获取对应地址
         */
        suspend fun getFanGeocode(gpsLatlng: MyLatLng, timeout: Long = 5000): AddressCodingData? =
                withTimeoutOrNull<AddressCodingData?>(timeout) {
                    // withTimeoutOrNull makes the result null if no resume happens within timeout
                    // (default 5000 ms); the isActive checks skip resuming once the timeout has
                    // cancelled the continuation.
                    suspendCancellableCoroutine {
                        if (!Geocoder.isPresent()) {
                            if (it.isActive) {
                                it.resume(null)
                            }
                        } else {
                            // From API 33 the listener form answers asynchronously; below that,
                            // the blocking getFromLocation runs on the caller's thread. Two
                            // results are requested, but only the first one is converted.
                            if (Build.VERSION.SDK_INT >= 33) {
                                Geocoder(AppUtils.app, MapConfig.appLocale()).getFromLocation(
                                        gpsLatlng.latitude,
                                        gpsLatlng.longitude,
                                        2,
                                        object : Geocoder.GeocodeListener {
                                            // An empty list makes getOrNull(0) null, so the caller
                                            // gets null; only this method resumes, so when no
                                            // answer arrives the timeout is what ends the call.
                                            override fun onGeocode(addresses: MutableList<Address>) {
                                                val ads = addresses.getOrNull(0)?.let { address ->
                                                    return@let addressToCodingData(address)
                                                }
                                                if (LocationUtils.r()) {
                                                    LogUtils.logData("定位相关： Google 反地理编码 原生 gpsLatlng = $gpsLatlng" + " ,封装对象:$ads" + " \n ")
                                                }
                                                if (it.isActive) {
                                                    it.resume(ads)
                                                }
                                            }
                                        }
                                )
                            } else {
                                // An IOException from the geocoding service is turned into a null
                                // result rather than being propagated.
                                val addresses = try { Geocoder(AppUtils.app, MapConfig.appLocale()).getFromLocation(gpsLatlng.latitude, gpsLatlng.longitude, 2) } catch (e: IOException) { null }
                                val ads = addresses?.getOrNull(0)?.let { address ->
                                    return@let addressToCodingData(address)
                                }
                                //设置是否打印完整定位信息
                                if (LocationUtils.r()) {
                                    LogUtils.logData("定位相关： Google 反地理编码 原生 gpsLatlng = $gpsLatlng" + " ,封装对象:$ads" + " \n ")
                                }
                                if (it.isActive) {
                                    it.resume(ads)
                                }
                            }
                        }
                    }
                }
    }

    private val locationManager by lazy {
        AppUtils.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Only listeners created by a later start() pick this up; a listener that is already
     * registered keeps the callback it was built with.
     */
    override fun setCallback(callback: ((Any?) -> Unit)?) {
        call = callback
    }

    /**
     * The callback receives null on failure and a Location on success; the GNSS callback built
     * from the same function receives MyGspStatus, so receivers must check the type.
     */
    open class MyLocationListener(
            private var locManage: AndroidLocManage?,
            private var callback: ((Any?) -> Unit)?
    ) : BaseLocationListener() {
        /**
         * 处理定位
         */
        fun handleLocation(loc: Location, isMap: Boolean) {
            if (LocationUtils.r()) {
                LogUtils.d("定位相关： Google 原生定位回调成功：是否是地图->$isMap , provider = ${loc.provider} ,精度=${loc.accuracy} ,$loc ")
            }
            //经纬度都为0视为定位失败
            if (loc.latitude == .0 && loc.longitude == .0) {
                if (LocationUtils.r()) {
                    LogUtils.d("\$定位相关： 原生定位失败2：$loc")
                }
                // Notifications are posted to the main thread whatever thread delivered the fix.
                MainHandle.post {
                    notifyFailed()
                }
            } else {
                // The location passed to listeners is whatever LocationUtils.l() returns after loc
                // is handed to LocationUtils.u; if that is null, no success is sent.
                LocationUtils.u(loc)
                if (LocationUtils.r()) {
                    LogUtils.d("定位相关： Google  最终定位数据：是否是地图->$isMap provider = ${loc.provider} ,精度=${LocationUtils.l()!!.accuracy}, ${LocationUtils.l()} ")
                }
                LocationUtils.l()?.run {
                    MainHandle.post {
                        notifyLocation(this, isMap)
                    }
                }
            }

        }

        /**
         * 通知定位失败
         */
        private fun notifyFailed() {
            callback?.invoke(null)
        }

        /**
         * 通知定位成功
         */
        private fun notifyLocation(loc: Location, isMap: Boolean) {
            // Order of effects: MapType.a, then the "LOCATION_SUCCESS" event carrying Pair(isMap,
            // loc), then the direct callback.
            MapType.a(MyLatLng(loc.latitude, loc.longitude))
            EventBus.get("LOCATION_SUCCESS").post(Pair(isMap, loc))
            callback?.invoke(loc)
        }

        override fun onLocationChanged(location: Location) {
            super.onLocationChanged(location)
            if (LocationUtils.r()) {
                LogUtils.d("定位相关： Google 原生获取到定位, provider = ${location.provider},精度=${location.accuracy} , $location hasCall = ${callback != null}")
            }
            // Fixes from the provider are always marked isMap = false; isMap is only logged and
            // carried in the event pair.
            handleLocation(location, false)
        }

        /**
         * Once cleared, notifications already posted but not yet run find a null callback and do
         * nothing.
         */
        fun clear() {
            locManage = null
            callback = null
        }

        fun setCallback(call: ((Any?) -> Unit)?) {
            callback = call
        }

        fun setLocManage(manage: AndroidLocManage?) {
            locManage = manage
        }

    }

    /**
     * One-shot variant: it unregisters itself after the first fix and then runs onRemove.
     */
    open class MyLocationListenerOne(
            locManage: AndroidLocManage?,
            callback: ((Any?) -> Unit)?,
            private val onRemove: (() -> Unit)?) : MyLocationListener(locManage, callback) {
        /**
         * This is a nested, not inner, class, so it fetches its own LocationManager instead of
         * using the outer instance's.
         */
        private val locationManager by lazy {
            AppUtils.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }

        override fun onLocationChanged(location: Location) {
            super.onLocationChanged(location)
            // Unregistering right away stops further fixes from reaching this listener, even
            // before the posted clear() runs.
            locationManager.removeUpdates(this)
            // Queued after handleLocation's own post, so clearing the callback and running
            // onRemove are both deferred to the main thread.
            MainHandle.post {
                clear()
                onRemove?.invoke()
            }
            // The "LOCATION_SUCCESS_ONE" event is posted whenever LocationUtils.l() is non-null,
            // even if handleLocation reported a failure for this fix.
            LocationUtils.l()?.run {
                EventBus.get<Location>("LOCATION_SUCCESS_ONE").post(this)
            }

        }
    }

    /**
     * gnss状态信息
     */
    class MyGnssStatusCallback(private var callback: ((Any?) -> Unit)?) :
            GnssStatusCompat.Callback() {
        private fun notifyStatus(data: MyGspStatus) {
            callback?.invoke(data)
        }

        /**
         * Runs on the shared handler thread. With satelliteCount 10 and usedInFix true for 6
         * indices, it posts MyGspStatus(10, 6); no work is done while the callback is null.
         */
        override fun onSatelliteStatusChanged(status: GnssStatusCompat) {
            super.onSatelliteStatusChanged(status)
            callback?.let {
                var userCount=0
                for (i in 0 until status.satelliteCount) {
                    if (status.usedInFix(i)){
                        userCount += 1
                    }
                }
                val data = MyGspStatus(status.satelliteCount,userCount)
                MainHandle.post {
                    notifyStatus(data)
                }
            }
        }

        fun setCallback(callback: ((Any?) -> Unit)?) {
            this.callback = callback
        }
    }

    /**
     * 真的执行定位
     */
    @SuppressLint("WrongConstant", "MissingPermission")
    private fun myStart(statusCall: ((Any?) -> Unit)) {
        taskLaunchThreadPoll {
            // stop() runs before any new request, on the main thread with it, so a second start()
            // replaces the previous listener and GNSS callback instead of stacking them.
            withContextMain {
                stop()
                //开始定位请求
                when (priority) {
                    // Only the GPS priority registers anything; every other priority reports a
                    // location-mode problem through statusCall.
                    LocPriority.GPS -> {
                        //gps定位
                        val provider = LocationManager.GPS_PROVIDER
                        // If the GPS provider is disabled, nothing is registered and statusCall
                        // gets the enable error instead.
                        if (locationManager.isProviderEnabled(provider)) {
                            // The one-shot listener's onRemove calls onlyOneRemove from the base
                            // class, which is read when the first fix arrives, not at
                            // registration.
                            val locationListener = if (isOnce) {
                                //只定一次位
                                MyLocationListenerOne(this@AndroidLocManage, call) { onlyOneRemove?.invoke() }
                            } else {
                                MyLocationListener(this@AndroidLocManage, call)
                            }
                            // Storing the listener before requesting updates lets a later stop()
                            // unregister it.
                            this@AndroidLocManage.locationListener = locationListener
                            locationManager.launchRequestLocation(provider, updateTimeMs, locationListener)

                            //是否获取卫星状态
                            if (isGnssStatus) {
                                val gnssCallback = MyGnssStatusCallback(call)
                                this@AndroidLocManage.gnssCallback = gnssCallback
                                // The GNSS callback shares call with the location listener, so one
                                // function receives both MyGspStatus and Location values.
                                LocationManagerCompat.registerGnssStatusCallback(locationManager, gnssCallback, handle)
                            }
                        } else {
                            //gps没有开启
                            statusCall.exceptLocationEnable()
                        }
                    }

                    else -> statusCall.exceptLocationMode()
                }
            }
        }

    }

    /**
     * Returns at once: registration happens later on the main thread, so a stop() issued right
     * after this can run before myStart's own stop-and-register.
     */
    override fun start(statusCall: ((Any?) -> Unit)): ILocManage {
        super.start(statusCall)
        //真的执行定位
        myStart(statusCall)
        return this
    }

    //android原生定位回调
    private var locationListener: MyLocationListener? = null
    //async Gps定位
    private var googleApiLocManage: GoogleApiLocManage? = null
    //系统卫星信息
    private var gnssCallback: MyGnssStatusCallback? = null

    /**
     * Detaching the manager and callback before removeUpdates means any delivery already in
     * progress finds nothing to notify. The GNSS callback is likewise nulled before it is
     * unregistered.
     */
    override fun stop() {
        super.stop()
        locationListener?.setLocManage(null)
        locationListener?.setCallback(null)
        locationListener?.run {
            locationManager.removeUpdates(this)
            clear()
            locationListener = null
        }
        gnssCallback?.run {
            setCallback(null)
            LocationManagerCompat.unregisterGnssStatusCallback(locationManager, this)
            gnssCallback = null
        }
        googleApiLocManage?.stop()
    }
}

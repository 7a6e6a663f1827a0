package com.pelmenix.ebike.common.utils.map.localtion

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.common.utils.map.MyLatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 定位入口：保存最后一次定位，创建定位管理，权限与反地理编码
 */
object LocationUtils {
    const val TAG = "LocationUtils"

    //定位日志开关
    var isDebug = false

    /**
     * 最后一次定位(模拟定位优先)
     */
    var lastLocation: Location? = null
        get() = mockLocation ?: field
        private set

    /**
     * 最后一次定位的经纬度(模拟定位优先)
     */
    var currentLatLng: MyLatLng? = null
        get() = mockLocation?.let { MyLatLng(it.latitude, it.longitude) } ?: field
        private set

    //模拟定位，由 MockLocationUtils 设置
    var mockLocation: Location? = null
        private set

    val isMockEnabled: Boolean
        get() = mockLocation != null

    //持续定位(startLocation)
    private var locManage: ILocManage? = null

    val isLocating: Boolean
        get() = locManage?.isRunning == true

    fun isLog() = isDebug

    fun setMockLocation(location: Location?) {
        mockLocation = location
    }

    fun setLocData(location: Location?) {
        lastLocation = location
    }

    fun saveLatLng(latLng: MyLatLng?) {
        currentLatLng = latLng
    }

    fun getLocationPermissions(): Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    fun getBackgroundLocationPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        else emptyArray()

    private fun granted(permissions: Array<String>) = permissions.all {
        ContextCompat.checkSelfPermission(AppUtils.app, it) == PackageManager.PERMISSION_GRANTED
    }

    fun hasBackgroundPermission() = granted(getBackgroundLocationPermissions())

    /**
     * 有定位权限时执行 success(后台定位权限被拒时仍以前台定位继续)；否则向当前界面申请权限并执行 denied
     */
    fun checkPermission(isBack: Boolean, denied: () -> Unit, success: () -> Unit) {
        if (GpsCheck.hasPermission()) {
            if (isBack && !hasBackgroundPermission()) {
                currentActivity()?.let {
                    ActivityCompat.requestPermissions(it, getBackgroundLocationPermissions(), 0x10D)
                }
            }
            success()
        } else {
            currentActivity()?.let {
                ActivityCompat.requestPermissions(it, getLocationPermissions(), 0x10C)
            }
            denied()
        }
    }

    /**
     * 创建定位管理，生命周期结束时停止
     */
    fun createLocManage(
        owner: LifecycleOwner? = null,
        isOnce: Boolean = true,
        isBackground: Boolean = false,
        priority: LocPriority = LocPriority.GPS,
        interval: Long? = null,
        callback: ((Location?) -> Unit)? = null,
    ): ILocManage {
        return AndroidLocManage(isBackground, isOnce, priority, interval, callback = callback).apply {
            create(owner)
        }
    }

    /**
     * 开启持续定位(已在定位时不重复开启)，有权限后执行 call
     */
    fun startLocation(call: (() -> Unit)? = null) {
        checkPermission(false, {}) {
            if (locManage?.isRunning != true) {
                locManage = createLocManage(isOnce = false, priority = LocPriority.GPS_NETWORK).requestLocation()
            }
            call?.invoke()
        }
    }

    /**
     * 反地理编码
     */
    suspend fun getAddressCodingData(latLng: MyLatLng): AddressCodingData? {
        return AndroidLocManage.getFanGeocode(latLng)
    }

    //最后一次定位的反地理编码结果
    var addressCodingData: AddressCodingData? = null
        private set

    /**
     * 后台反地理编码定位点，结果存入 [addressCodingData]
     */
    fun geocoder(latLng: MyLatLng) {
        GlobalScope.launch(Dispatchers.IO) {
            runCatching { getAddressCodingData(latLng) }.getOrNull()?.let { addressCodingData = it }
        }
    }

    /**
     * 反地理编码出的地址文字，失败时为 null
     */
    suspend fun reverseGeocode(latLng: MyLatLng): String? {
        return getAddressCodingData(latLng)?.let { "${it.title}${it.result}" }
    }
}

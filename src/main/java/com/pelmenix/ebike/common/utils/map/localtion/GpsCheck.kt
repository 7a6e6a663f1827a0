package com.pelmenix.ebike.common.utils.map.localtion

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.welranor.core.launchForResult
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.map.MapConfig

/**
 * GPS 开关与定位权限检查；GPS 关闭时打开系统定位设置页，返回后回调结果
 */
object GpsCheck {
    //打开设置页期间不再重复打开
    private var dialogShowing = false

    //等待设置页返回的回调
    private var pending: ((Boolean) -> Unit)? = null

    /**
     * 系统定位(GPS)是否打开
     */
    fun isOpen(): Boolean {
        val manager = AppUtils.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(manager) &&
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * 是否有定位权限(精确或粗略)
     */
    fun hasPermission(): Boolean {
        return arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(AppUtils.app, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * GPS 打开时立即回调 true；否则弹出应用设置的打开 GPS 提示(MapConfig.showGpsDialog)，
     * 确定后由 [openGps] 回调结果，取消时由 [onCancel] 回调 false；没有当前界面时回调 false
     */
    fun check(call: ((Boolean) -> Unit)? = null) {
        if (isOpen()) {
            call?.invoke(true)
        } else if (!dialogShowing && currentActivity() != null) {
            dialogShowing = true
            pending = call
            MapConfig.showGpsDialog(call)
        } else {
            call?.invoke(false)
        }
    }

    /**
     * GPS 打开后才执行 block
     */
    fun checkGps(block: () -> Unit) {
        check {
            if (it) block()
        }
    }

    /**
     * GPS 已打开时执行 block 并返回 true；否则去打开 GPS 并返回 false
     */
    fun isOpenCheck(block: () -> Unit): Boolean {
        val open = isOpen()
        if (open) block() else check()
        return open
    }

    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }

    /**
     * 用户取消打开 GPS
     */
    fun onCancel() {
        dialogShowing = false
        pending?.invoke(false)
        pending = null
    }

    /**
     * 打开系统定位设置页，返回时回调 GPS 是否已打开；没有当前界面时回调 false
     */
    fun openGps(call: ((Boolean) -> Unit)?) {
        val activity = currentActivity() as? ComponentActivity
        if (activity == null) {
            call?.invoke(false)
            return
        }
        dialogShowing = true
        pending = call
        activity.launchForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) {
            dialogShowing = false
            pending?.invoke(isOpen())
            pending = null
        }
    }
}

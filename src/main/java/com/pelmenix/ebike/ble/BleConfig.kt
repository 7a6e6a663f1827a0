/*
 * Holds process-wide Bluetooth settings and host callbacks. The app installs lambdas for
 * permission, GPS, enable and user-id handling through setters, and the library reads them through
 * query functions that fall back to defaults when a callback is missing. Missing permission and
 * GPS checks count as satisfied, a missing enable request reports false, and a missing user id
 * gives an empty string. Each query reads the current callback, so replacing one takes effect on
 * the next call.
 */
package com.pelmenix.ebike.ble

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build

/**
 * 蓝牙库的配置：应用在启动时设置开关和回调（权限、GPS、蓝牙开关请求、用户id），
 * 蓝牙库在扫描、连接和发送消息时读取。
 */
object BleConfig {

    /** 自动连接：0 不自动连接，1 允许自动连接 */
    private var autoConnect: Int = 0

    /** 请求打开蓝牙，参数是结果回调（true 已打开） */
    private var requestEnable: ((((Boolean) -> Unit)?) -> Unit)? = null

    /** 用户id，缓存按用户区分 */
    private var userIdProvider: (() -> String)? = null

    /** GPS 是否打开 */
    private var gpsOpenCheck: (() -> Boolean)? = null

    /** 是否有定位权限 */
    private var gpsPermissionCheck: (() -> Boolean)? = null

    /** 请求权限：权限列表，类型(1 扫描 2 连接)，拒绝回调，成功回调 */
    private var permissionRequest: ((Array<String>, Int, (() -> Unit)?, (() -> Unit)?) -> Unit)? = null

    /** 权限是否都已授权 */
    private var permissionCheck: ((Array<String>) -> Boolean)? = null

    /** 调试日志 */
    var debug: Boolean = false
        /**
         * Written only by setDebug; BleManager.isDebug reads it to switch logging.
         */
        private set

    /** 两条命令之间的间隔（毫秒） */
    var cmdDelay: Long = DEFAULT_CMD_DELAY
        /**
         * Written only by setCmdDelay, which keeps it positive.
         */
        private set

    /** 是否在连接后自动发送默认消息（轮询状态） */
    var isNotifyWork: Boolean = true

    /** 1 只用主服务；2 主服务和串口服务（分包批量）都用 */
    var libBleBikeFlatBatch: Int = 1

    /** 是否按消息计算剩余里程等派生数值 */
    private var calculateEnabled: Boolean = true

    /** 当前连接（或最后连接）的车辆地址 */
    var bleAddress: String = ""

    /**
     * 是否满足扫描条件：蓝牙已打开，扫描权限已授权，需要定位的系统上 GPS 打开且有定位权限
     */
    var scanEnableCheck: ((Context) -> Boolean)? = { context -> isEnabled(context) && hasScanPermission() && isGpsReady() }

    /**
     * Serves both as the initial cmdDelay and as the fallback for null, zero or negative input to
     * setCmdDelay.
     */
    const val DEFAULT_CMD_DELAY = 50L

    fun setAutoConnect(value: Int) {
        autoConnect = value
    }

    /**
     * Any value other than 1, such as 2, counts as not auto-connecting.
     */
    fun isAutoConnect(): Boolean = autoConnect == 1

    fun setRequestEnable(call: (((Boolean) -> Unit)?) -> Unit) {
        requestEnable = call
    }

    /**
     * 请求打开蓝牙；没有设置请求回调时直接回调 false
     */
    fun requestEnable(result: ((Boolean) -> Unit)?) {
        val call = requestEnable
        // The field is read once into a local so the null check and the call use the same lambda.
        // If the result callback is also null, nothing is reported at all.
        if (call == null) result?.invoke(false) else call(result)
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun setUserIdProvider(provider: () -> String) {
        userIdProvider = provider
    }

    /**
     * Returns an empty string when no provider is set. The provider is called afresh each time, so
     * a change of user shows up on the next call.
     */
    fun userId(): String = userIdProvider?.invoke() ?: ""

    fun setGpsOpenCheck(check: () -> Boolean) {
        gpsOpenCheck = check
    }

    fun setGpsPermissionCheck(check: () -> Boolean) {
        gpsPermissionCheck = check
    }

    /** 空值或不大于 0 的值恢复默认间隔 */
    fun setCmdDelay(delay: Long?) {
        // For example, setCmdDelay(0) and setCmdDelay(-5) both give 50, while setCmdDelay(80)
        // gives 80.
        cmdDelay = if (delay == null || delay <= 0) DEFAULT_CMD_DELAY else delay
    }

    fun setPermissionRequest(request: (Array<String>, Int, (() -> Unit)?, (() -> Unit)?) -> Unit) {
        permissionRequest = request
    }

    fun setPermissionCheck(check: (Array<String>) -> Boolean) {
        permissionCheck = check
    }

    fun setCalculateEnabled(enabled: Boolean) {
        calculateEnabled = enabled
    }

    fun isCalculateEnabled(): Boolean = calculateEnabled

    /** 扫描需要的权限 */
    fun scanPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 scanning needs the Bluetooth runtime permissions instead of location.
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    /** 连接需要的权限 */
    fun connectPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            // Below API 31 connecting needs no runtime permission. The empty array makes
            // hasPermission true at once, whatever permissionCheck says.
            arrayOf()
        }

    /** 没有设置检查回调时视为已授权 */
    fun hasPermission(permissions: Array<String>): Boolean =
        permissions.isEmpty() || permissionCheck?.invoke(permissions) ?: true

    fun hasScanPermission(): Boolean = hasPermission(scanPermissions())

    fun hasConnectPermission(): Boolean = hasPermission(connectPermissions())

    /**
     * 请求权限；已授权或没有设置请求回调时直接走成功/拒绝
     */
    fun requestPermission(permissions: Array<String>, type: Int, deny: (() -> Unit)?, success: (() -> Unit)?) {
        // Order matters: an already granted set calls success without reaching the host, and only
        // after that does a missing request handler mean deny.
        when {
            hasPermission(permissions) -> success?.invoke()
            // With no handler the permissions cannot be asked for, so deny runs. For example,
            // below API 31 a scan request whose check returns false ends in deny.
            permissionRequest == null -> deny?.invoke()
            else -> permissionRequest?.invoke(permissions, type, deny, success)
        }
    }

    /**
     * Android 12 起扫描不再需要定位；之前的系统需要 GPS 打开并有定位权限
     */
    fun isGpsReady(): Boolean {
        // From API 31 the GPS state is ignored entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return true
        // Each missing check counts as true, so with neither set this returns true; when both are
        // set, both must pass.
        return (gpsOpenCheck?.invoke() ?: true) && (gpsPermissionCheck?.invoke() ?: true)
    }

    /** 系统蓝牙是否打开 */
    fun isEnabled(context: Context): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true

    /** 默认设备地址：当前连接的车辆 */
    fun defaultAddress(): String = bleAddress

    /** 缓存键：按用户和车辆区分的显示单位等缓存 */
    fun cacheKey(): () -> String = { defaultAddress() }

    /** 当前车辆的显示单位（0 公制 1 英制） */
    fun displayUnit(): Int = com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType.getUnitType(defaultAddress()).value
}

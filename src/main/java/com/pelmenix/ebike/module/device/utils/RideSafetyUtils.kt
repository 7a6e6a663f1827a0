/*
 * Wraps the RideSafety camera SDK. Top-level internal state holds the discovered gateway
 * configuration, the RPC-loop job and the discovery flag, and RideSafetyUtils gives screens
 * connection, stream, LED, battery and sensor calls. Discovery stores the configuration, reconnect
 * connects with it, and onPaired starts the device list and notification subscription. Most SDK
 * calls are wrapped in runCatching, so failures become null, false or an unchanged cached value
 * instead of exceptions. Connection state is coded as 0 connected, 1 disconnected and null
 * connecting.
 */
package com.pelmenix.ebike.module.device.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedLightType
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.dranerel.ridesafetysdk.domain.camera.status.models.SensorData
import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.dranerel.ridesafetysdk.domain.connection.models.NetworkType
import com.dranerel.ridesafetysdk.domain.connection.models.WifiParameters
import com.dranerel.ridesafetysdk.domain.stream.models.Orientation
import com.dranerel.ridesafetysdk.ktx.await
import com.dranerel.ridesafetysdk.ktx.awaitUnit
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.utils.camera.VkVideoParameter
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.other.store.StoreUtils
import kotlinx.coroutines.Job
import java.io.File
import java.io.FileOutputStream

/**
 * 摄像头连接状态：发现时保存的网关配置，连接后用于配对、拉流
 */
internal var gatewayConfiguration: GatewayConfiguration? = null

/**
 * RPC 检测循环（startLoop），配对成功后取消
 */
internal var job: Job? = null

/**
 * 是否正在发现（mDNS）
 */
internal var isDiscovering = false

/**
 * 配对成功后：订阅通知、读取设备列表、启动 RPC 检测循环
 */
internal fun onPaired() {
    // Both calls are asynchronous, with results in deviceCall and subCall; a subscribe failure is
    // only printed and does not undo the device request.
    RideSafety.connection().devices().enqueue(deviceCall)
    runCatching { RideSafety.notification().subscribe().enqueue(subCall) }
        .onFailure { it.printStackTrace() }
}

/**
 * 启动摄像头上的应用（机器视觉）
 */
internal suspend fun launchPackage(packageName: String) {
    // Failures are never thrown; they are logged only when isLog is on.
    runCatching { RideSafety.camera().firmware().startApp(packageName).await() }
        .onFailure { if (isLog) LogUtils.d("摄像头: 启动应用失败 $packageName $it") }
}

/**
 * RPC 是否可用：读取电量成功即为连接正常
 */
internal suspend fun checkRpc(): Boolean =
    runCatching { RideSafety.camera().status().batteryCapacity().await() }
        .onSuccess { batteryCapacityLiveDate.post(it) }
        .isSuccess

/**
 * 断开当前连接；[isPost] 为 true 时通知界面已断开
 */
internal suspend fun disconnectDevice(isPost: Boolean = true) {
    // Disconnect errors are ignored, so 1 (disconnected) is still posted when the SDK call failed.
    runCatching { RideSafety.connection().disconnect().await() }
    if (isPost) connectLiveData.post(1)
}

/**
 * 连接失败后清理：下次发现时重新连接
 */
internal fun resetConnection() {
    // Stops the RPC loop and nulls the job so that start and release see no active loop.
    job?.cancel()
    job = null
}

/**
 * 连接发现到的摄像头，连接结果在 connectCall 中处理
 */
internal fun reconnect() {
    // Without a discovered configuration nothing happens, and the connection state is left as it
    // was.
    val configuration = gatewayConfiguration ?: return
    // Posts null (connecting) before the asynchronous connect, so the screen shows progress until
    // connectCall posts the result.
    connectLiveData.post(null)
    RideSafety.connection().connect(configuration).enqueue(connectCall)
}

/**
 * Screen-facing calls; they share the top-level connection state and job with the internal
 * helpers.
 */
object RideSafetyUtils {

    /**
     * 摄像头连接状态：0 已连接，1 未连接，null 正在连接
     */
    fun cameraStateLiveData() = connectLiveData

    fun batteryLiveData() = batteryCapacityLiveDate

    /**
     * SOS 灯状态，true 时显示提示
     */
    fun cameraErrorLiveData() = sosLiveData

    fun safetyEventLiveData() = otherEvent

    /**
     * 摄像头关机或待机
     */
    val standbyLiveData get() = shutdownLiveData

    fun isLogEnabled() = isLog

    /**
     * Null both while connecting and before any state was posted.
     */
    fun getCameraState(): Int? = connectLiveData.value

    /**
     * 是否绑定过摄像头
     */
    fun isSafetyEnabled(): Boolean = !StoreUtils.getString(SpKey.cameraIdKey, "", "default").isNullOrEmpty()

    /**
     * 已绑定的摄像头当前是否已连接
     */
    fun isCameraConnected(): Boolean = connectLiveData.value == 0

    /**
     * The cheap cached check comes first; only when it is 0 does the battery read run over RPC,
     * which also refreshes the battery LiveData.
     */
    suspend fun checkConnected(): Boolean = connectLiveData.value == 0 && checkRpc()

    /**
     * 发现并连接摄像头，结果回调给 [owner]（销毁时移除）
     */
    fun connectCamera(owner: LifecycleOwner, onResult: (Boolean, String) -> Unit) {
        // Connecting never asks to stop an ongoing discovery first.
        checkCameraBind(owner, false, onResult)
    }

    fun checkCameraBind(owner: LifecycleOwner, isNeedStopDis: Boolean, result: (Boolean, String) -> Unit) {
        // Keyed by owner: a second call from the same owner replaces its earlier result callback.
        onResult[owner] = result
        // A new observer is added on every call, even for an owner that already has one.
        owner.lifecycle.addObserver(StartDiscoveryObserver(owner))
        taskLaunchMain(0) {
            stopDiscoveryIfNeeded(isNeedStopDis)
        }
    }

    /**
     * 重新连接（SOS 提示中的重试）
     */
    fun reconnect(owner: LifecycleOwner) {
        // The result is discarded; progress is seen only through the state LiveData.
        connectCamera(owner) { _, _ -> }
    }

    /**
     * 进入摄像头主页：启动 RPC 检测循环
     */
    fun start() {
        // Cancels any earlier loop so only one runs; the same job is cancelled by resetConnection
        // and release.
        job?.cancel()
        job = taskLaunchMain(0) { startLoop() }
    }

    fun release() {
        job?.cancel()
        job = null
    }

    suspend fun disconnect() {
        // The stored camera id is cleared first, so isSafetyEnabled is false afterwards even if
        // the later steps fail.
        StoreUtils.putString(SpKey.cameraIdKey, "", "default")
        // A stopDiscovery failure is ignored, and the discovering flag is cleared either way.
        runCatching { RideSafety.connection().stopDiscovery().awaitUnit() }
        isDiscovering = false
        disconnectDevice()
        // Cleared last, so playUrl returns null and reconnect does nothing until the next
        // discovery.
        gatewayConfiguration = null
    }

    /**
     * 实时视频地址（RTSP）
     */
    fun playUrl(): String? {
        val configuration = gatewayConfiguration ?: return null
        val address = configuration.address() ?: return null
        return "rtsp://$address:${configuration.ports().rtsp() ?: 554}/live"
    }

    /**
     * 配对二维码：摄像头扫描后连接手机热点
     */
    suspend fun createPairingBitmap(ssid: String, password: String, hidden: Boolean): Bitmap =
        RideSafety.connection().qrCode(WifiParameters(ssid, password, NetworkType.WPA, hidden), Size(600, 600)).await()

    fun getCurrentDevice(): Device? {
        val id = StoreUtils.getString(SpKey.cameraIdKey, "", "default")
        // Prefers the device whose identifier matches the stored camera id, falls back to the
        // first device, and gives null if no list was loaded.
        return devicesLiveData.value?.let { list -> list.firstOrNull { it.uniqueIdentifier() == id } ?: list.firstOrNull() }
    }

    /**
     * 视频方向：0 自动，1 竖屏，2 横屏
     */
    suspend fun getVideoDirection(): Int? = runCatching {
        // Any SDK failure gives null, not a direction.
        when (RideSafety.stream().orientation().await()) {
            Orientation.AUTO -> 0
            Orientation.PORTRAIT -> 1
            Orientation.LANDSCAPE -> 2
        }
    }.getOrNull()

    suspend fun setVideoDirection(index: Int) {
        // Every index other than 1 and 2, including 0, maps to AUTO.
        val orientation = when (index) {
            1 -> Orientation.PORTRAIT
            2 -> Orientation.LANDSCAPE
            else -> Orientation.AUTO
        }
        // A failure is ignored and the caller is not told.
        runCatching { RideSafety.stream().orientation(orientation).await() }
    }

    /**
     * Set only after a successful save; until then it stays null and is never read from the
     * camera.
     */
    private var videoFormat: VkVideoParameter? = null

    fun getVideoFormat(): VkVideoParameter? = videoFormat

    /**
     * All presets, in enum declaration order.
     */
    fun getVideoParameters(): List<VkVideoParameter> = VkVideoParameter.values().toList()

    suspend fun saveVideoParameter(parameter: VkVideoParameter) {
        // Caches the parameters the SDK returned, not the ones requested.
        runCatching { RideSafety.stream().setStreamParameters(parameter.parameter).await() }
            .onSuccess { videoFormat = VkVideoParameter.fromParameter(it) }
    }

    /**
     * Cached tail-light state; isLightOn never asks the camera.
     */
    private var lightOn = false

    fun isLightOn(): Boolean = lightOn

    /**
     * 尾灯状态（读取摄像头）
     */
    suspend fun readLightOn(): Boolean {
        // On failure the cache is unchanged, so the returned value may be stale.
        runCatching { RideSafety.camera().led().ledState(LedLightType.TAIL).await() }
            .onSuccess { lightOn = it == LedState.ON }
        return lightOn
    }

    /**
     * 打开/关闭尾灯，返回设置后的状态
     */
    suspend fun setLightOn(on: Boolean): Boolean {
        val led = RideSafety.camera().led()
        // Returns the state the camera reported; on failure it returns the previous cached state.
        runCatching { (if (on) led.ledOn(LedLightType.TAIL) else led.ledOff(LedLightType.TAIL)).await() }
            .onSuccess { lightOn = it == LedState.ON }
        return lightOn
    }

    /**
     * Any failure gives null.
     */
    suspend fun getBatteryStatus(): BatteryStatus? =
        runCatching { RideSafety.camera().status().batteryStatus().await() }.getOrNull()

    /**
     * 驾驶安全检测：读取摄像头传感器数据，失败返回 null
     */
    suspend fun requestSafetyResult(): SensorData? =
        runCatching { RideSafety.camera().status().sensorData().await() }.getOrNull()

    /**
     * SOS 灯：关闭时同时关闭 SOS 定时
     */
    suspend fun updateSafetyState(on: Boolean) {
        val led = RideSafety.camera().led()
        // sosLiveData is posted with the requested value only when the camera call succeeds.
        runCatching { (if (on) led.sosLedOn() else led.sosLedOff()).await() }
            .onSuccess { sosLiveData.post(on) }
    }

    /**
     * 截取实时画面保存为 JPEG，返回文件路径
     */
    fun saveJpegImage(context: Context, view: View): String? {
        // Uses the first TextureView found depth-first; returns null if there is none or its
        // bitmap is unavailable.
        val bitmap = findTexture(view)?.bitmap ?: return null
        // Falls back to internal files when external storage is unavailable; the mkdirs result is
        // not checked.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "camera").apply { mkdirs() }
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        // JPEG quality 90; `use` closes the stream. The compress result is not checked, and the
        // path is returned regardless.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    /**
     * 通知媒体库新图片
     */
    fun scanSavedImage(context: Context, path: String) {
        // A null callback means the caller is never told when the scan finishes.
        android.media.MediaScannerConnection.scanFile(context, arrayOf(path), arrayOf("image/jpeg"), null)
    }

    /**
     * Pre-order depth-first search that returns the first TextureView in child order.
     */
    private fun findTexture(view: View): TextureView? {
        if (view is TextureView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findTexture(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}

/*
 * Tracks a heart-rate strap for the bike as one lazily built instance whose init block subscribes
 * to strap connection status, page-resume events and heart-rate messages. Each reading is
 * published, forwarded to the bike when it is connected, and fed into an average of 15 samples
 * that nudges one assist ratio toward a stored target and writes it to five assist levels. While
 * the strap is connected, a 5-second sampler appends values to a chart list, which is cleared two
 * minutes after a disconnect. The companion object reconnects by saved address and falls back to a
 * scan; its shared scanner and reconnectJob fields guard against re-entry.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskAsync
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.base.HrmRateMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.messageLiveData
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.max

/**
 * 心率管理工具
 * 
 * 功能：
 * 1. 实时监测心率并缓存，5 秒更新一次图表数据。
 * 2. 自动辅助模式下，根据心率平均值自动调整助力比。
 * 3. 自动管理心率带的蓝牙扫描与连接。
 */
class HeartRateManage private constructor() {

    /**
     * Settings here are read from and written to StoreUtils under the "default" store on every
     * access, so nothing is cached and changes apply on the next read.
     */
    companion object {
        /** 蓝牙扫描器 */
        private var scanner: BleScanner? = null

        /** 重连任务的 Job */
        var reconnectJob: Job? = null

        /** 单例 */
        val instance: HeartRateManage by lazy {
            // Building the instance runs init, which registers the observers and schedules the
            // first reconnect, so these start on first access to instance.
            HeartRateManage()
        }

        /** 自动助力模式是否开启 */
        var autoAssist: Boolean
            get() = StoreUtils.getBoolean(SpKey.hrmEasyModeSwitchKey, false, "default")
            set(value) {
                StoreUtils.putBoolean(SpKey.hrmEasyModeSwitchKey, value, "default")
            }

        /** 自动助力模式下的目标心率（默认 90） */
        var heartRateTarget: Int
            get() = StoreUtils.getInt(SpKey.hrmEasyModeValueKey, 90, "default")
            set(value) {
                // Used only when autoAssist is on; getTargetHeartRate checks it before
                // heartRateEnabled.
                StoreUtils.putInt(SpKey.hrmEasyModeValueKey, value, "default")
            }

        /** 已绑定的心率带地址 */
        val currentAddress: String
            get() = StoreUtils.getString(SpKey.hrmMacInfoKey, "", "default")

        /** 心率模式是否开启 */
        var heartRateEnabled: Boolean
            get() = StoreUtils.getBoolean(SpKey.hrmWorkModeSwitchKey, false, "default")
            set(value) {
                StoreUtils.putBoolean(SpKey.hrmWorkModeSwitchKey, value, "default")
            }

        /** 心率模式下的目标心率（默认 120） */
        var heartRateMax: Int
            get() = StoreUtils.getInt(SpKey.hrmWorkModeValueKey, 120, "default")
            set(value) {
                // Used as the target only when autoAssist is off and heartRateEnabled is on.
                StoreUtils.putInt(SpKey.hrmWorkModeValueKey, value, "default")
            }

        /**
         * 重连心率带。
         * 1. 没有保存的设备地址或已连接时，释放扫描与重连任务。
         * 2. 正在重连或扫描时不处理。
         * 3. 按已保存的地址重连，失败后改为扫描。
         */
        fun reconnect() {
            // An empty saved address means no strap is bound. Both exits also stop any scan and
            // cancel the job, which leaves the guard below open for a later call.
            if (currentAddress.isEmpty() || BleManager.get().isHrmConnected()) {
                release()
                return
            }
            // 扫描中或者重连中都不做重连处理，防止重入
            if (reconnectJob?.isActive ?: false || scanner?.isScanning ?: false) {
                return
            }
            if (BleManager.isDebug) LogUtils.d("蓝牙连接->重连服务:心率 开始复位连接,currentAddress = ${currentAddress}")
            // Storing the job makes an overlapping call return early while the connect attempt is
            // still active.
            reconnectJob = taskLaunch {
                val bleDevice =
                    BleDevice(
                        type = DeviceType.HRM,
                        addr = currentAddress
                    )
                val ble = BleManager.get().connectSuspend(bleDevice)
                // A null device in the result's first slot counts as a failure, the same as a
                // device whose service is not ready.
                if (ble.first?.isServiceReady() ?: false) {
                    if (BleManager.isDebug) LogUtils.d("蓝牙连接->重连服务:心率 复位连接成功,currentAddress = ${bleDevice.address}，" + " callAddress = ${ble.first?.address}")
                } else {
                    if (BleManager.isDebug) LogUtils.d("蓝牙连接->重连服务:心率 复位连接失败,currentAddress = ${bleDevice.address}，" + " callAddress = ${ble.first?.address}")
                    scanDevice()
                }
            }
        }

        /**
         * 重连失败时扫描心率带，扫描到后重新连接。
         */
        private fun scanDevice() {
            // Checked again because connection state or the saved address may have changed while
            // the connect attempt was running.
            if (currentAddress.isEmpty() || BleManager.get().isHrmConnected()) return
            // When permission is denied or Bluetooth is off, no scan starts, and recovery waits
            // for the next reconnect trigger.
            BleUtils.requestPermission {
                if (!it) {
                    if (BleManager.isDebug) LogUtils.d("蓝牙连接->重连服务:心率 复位失败，蓝牙权限丢失")
                    return@requestPermission
                }
                if (!BleUtils.isBleEnabled()) {
                    if (BleManager.isDebug) LogUtils.d("蓝牙连接->重连服务:心率 复位失败，蓝牙未开启2")
                    return@requestPermission
                }
                // 正在扫描时不重复扫描
                if (scanner?.isScanning ?: false) {
                    return@requestPermission
                }
                scanner?.stopScan()
                if (BleManager.isDebug) LogUtils.d("蓝牙连接->重连服务:心率 开始复位--扫描${currentAddress}")
                // The callback matches the saved address itself and ignores every other device in
                // the reported list.
                scanner = BleScanner(address = currentAddress) { bleDevices ->
                    if (bleDevices.firstOrNull { x -> x.device.address == currentAddress } != null) {
                        // release cancels this scan and clears reconnectJob first, otherwise reconnect
                        // would see the active scanner and return without connecting.
                        release()
                        reconnect()
                    }
                }
                scanner?.startScan(false)
            }
        }

        /**
         * 停止扫描并取消重连任务。
         */
        fun release() {
            // Nulling both fields, and not only stopping and cancelling, is what lets the re-entry
            // checks in reconnect pass.
            scanner?.stopScan()
            scanner = null
            reconnectJob?.cancel()
            reconnectJob = null
        }
    }

    /** 最新心率值 */
    var heartRate: Int = 0
        /**
         * Set only by onHeartRate and reset to 0 by stopCount.
         */
        private set

    /** 图表采样数据的 Job */
    private var countJob: Job? = null

    /** 断开后延迟停止采样的 Job */
    private var stopJob: Job? = null

    /** 内部停止标记 */
    private var stopped: Boolean = false

    /**
     * 助力档位列表，用于循环批量下发助力比。
     */
    val assistLevels: List<AssisLevel> = listOf(
        AssisLevel.ECO,
        AssisLevel.ECO_PLUS,
        AssisLevel.TOUR,
        AssisLevel.TOUR_PLUS,
        AssisLevel.BOOST
    )

    /** 当前助力比（初始为 50） */
    private var assistRatio = 50

    /**
     * 历史心率列表 (LiveData)，用于图表显示。
     */
    val heartRates: XLiveData<MutableList<Float>> by lazy {
        // Starts as an empty list, so the non-null assertions in startCount and stopCount hold.
        XLiveData<MutableList<Float>>().apply {
            value = mutableListOf()
        }
    }

    /**
     * 当前心率事件 (LiveData)
     */
    val heartRateLiveData: XLiveData<Int> by lazy { XLiveData<Int>() }

    /**
     * 自动辅助模式的心率平均值计算缓存
     */
    private val list: MutableList<Int> = mutableListOf()

    init {
        // 1. 订阅蓝牙连接状态
        BleLiveData.hrm.connectStatusLiveData.observeForever { event ->
            if (event.isServiceReady()) {
                // Clearing the flag lets a later disconnect schedule the delayed stop again after
                // stop() has been called.
                stopped = false
                stopJob?.cancel()
                stopJob = null
                startCount()
            } else {
                // Each disconnect cancels any pending stop, so the two minutes count from the
                // latest disconnect. After stop(), none is scheduled because sampling is already
                // cleared.
                stopJob?.cancel()
                if (!stopped) {
                    // 断开两分钟后停止心率采样
                    stopJob = taskLaunchMain(delayTime = 1000L * 60 * 2) {
                        stopCount()
                    }
                }
                // 蓝牙断开，尝试自动重连
                taskLaunchMain(delayTime = 2000L) {
                    // This runs on every non-ready status, but reconnect returns at once if the
                    // strap has already come back.
                    reconnect()
                }
            }
        }

        // 2. 订阅页面生命周期事件
        EventBus.get("EBIKE_PAGET_ONRESUME").observeForeverX { reconnect() }

        // 3. 订阅心率数据
        messageLiveData(HrmRateMessage.default).observeForever {
            val event = it as HrmRateMessage
            // Only forwarding depends on the bike link. Recording and averaging below run either
            // way.
            if (BleManager.get().isConnected()) {
                // 转发心率
                BleMsgSet.sendHeartRate(event.heartRate)
            }
            onHeartRate(event.heartRate, event.heartRates.toMutableList())
        }

        // 4. 初始化拉起自动重连
        taskLaunchMain(delayTime = 2000L) {
            reconnect()
        }
    }

    /**
     * 开启心率历史图表采样统计定时器
     */
    private fun startCount() {
        // Repeated ready events do not start a second sampler.
        if (countJob != null && countJob!!.isActive) return
        countJob = taskLaunchMain {
            delay(5000) // 5秒存储一次
            while (true) {
                // After a disconnect the sampler keeps running until the delayed stop, so about
                // 120 / 5 = 24 zero samples are added before the list is cleared.
                if (isBleConnected()) {
                    // 已连接时记录最新心率，未连接时记 0
                    heartRates.value!!.add(heartRate.toFloat())
                } else {
                    heartRates.value!!.add(0f)
                }
                // 通知观察者
                heartRates.value = heartRates.value!!
                delay(5000) // 每隔 5 秒触发一次
            }
        }
    }

    /**
     * 停止心率历史图表采样统计定时器
     */
    private fun stopCount() {
        // Clearing and reassigning pushes an empty chart to observers before the sampler is
        // cancelled.
        heartRate = 0
        heartRates.value!!.clear()
        heartRates.value = heartRates.value!!
        countJob?.cancel()
        countJob = null
    }

    /**
     * 处理上报的心率，并按平均心率与目标心率的差值调整助力比。
     *
     * @param heartRate 当前心率
     * @param hs 上报的心率列表
     */
    private fun onHeartRate(heartRate: Int, hs: MutableList<Int?>) {
        this.heartRate = heartRate
        heartRateLiveData.post(heartRate)

        // 自动辅助功能开关检查
        if (!autoAssist && !heartRateEnabled) return
        // Readings that arrive while either link is down are not buffered, but samples already in
        // the list are kept for the next window.
        if (!isBleReady()) return

        list.add(heartRate)
        // Non-overlapping windows: the list is cleared after each average of 15 readings.
        if (list.size < 15) {
            return
        }

        // 达到 15 个样本后求算心率平均值
        val heartRateAvg: Double = list.average()
        list.clear()

        val targetHeartRate = getTargetHeartRate() ?: return

        /**
         * 调整幅度 = 采样平均心率与目标心率的差距 / 5，至少为 1
         */
        val ratio = (heartRateAvg - targetHeartRate) / 5

        // The step is the truncated distance divided by 5, with a minimum of 1. From assistRatio
        // 50 with a target of 120, an average of 133 gives 2.6, so the step is 2 and the ratio
        // becomes 52. An average of 121 gives 0.2, so the step is 1 and the ratio becomes 51. The
        // result is capped at 100.
        val currentAssistRatio = (assistRatio + max(1, abs(ratio).toInt())).coerceAtMost(100)

        // An average exactly equal to the target changes nothing and sends nothing. On the lower
        // branch the ratio has a floor of 1, so from 3 with an average of 90 against 120 (step 6)
        // it becomes 1.
        if (heartRateAvg > targetHeartRate) {
            // 运动心率过高，需要提高助力
            LogUtils.d("设置心率对应的助力比提高 heartRateAvg = ${heartRateAvg} , currentAssistRatio = ${currentAssistRatio}")
            assistRatio = currentAssistRatio
            sendAssistRatio(currentAssistRatio)
        } else if (heartRateAvg < targetHeartRate) {
            // 心率低于目标心率，降低助力
            assistRatio = max(1, assistRatio - max(1, abs(ratio).toInt()))
            LogUtils.d("设置心率对应的助力比降低 heartRateAvg = ${heartRateAvg} , currentAssistRatio = ${assistRatio}")
            sendAssistRatio(assistRatio)
        }
    }

    /**
     * 向各助力档位下发助力比。
     *
     * @param ratio 要下发的助力比
     */
    private fun sendAssistRatio(ratio: Int) {
        // Runs in the background, so onHeartRate does not wait. Each level's request is awaited
        // before the next one is sent, so the five writes go out in list order.
        taskAsync {
            assistLevels.forEach {
                // The same ratio is written as the SUPPORT value of every level in assistLevels.
                val bleRequest = BleApi.ASSIST_RATIO(it, AssistRatioType.SUPPORT)
                bleRequest.value = HexUtils.intToBytes(ratio, true)
                // 发送并等待结果
                bleRequest.toRequest(2).awaitResponse()
            }
        }
    }

    /**
     * 停止心率采样，并取消断开后的延迟停止任务。
     */
    fun stop() {
        // Setting stopped first stops later disconnects from scheduling a delayed stop until the
        // strap reports ready again. Reconnect handling is not affected.
        stopped = true
        stopCount()
        stopJob?.cancel()
        stopJob = null
    }

    /**
     * 心率带与车辆是否都已连接。
     *
     * @return true 准备就绪
     */
    fun isBleReady(): Boolean {
        // Gates the averaging in onHeartRate, which needs both the strap and the bike connected.
        return BleManager.get().isHrmConnected() && BleManager.get().isConnected()
    }

    /**
     * 心率带是否已连接。
     *
     * @return true 已连接
     */
    fun isBleConnected(): Boolean {
        // Used by the sampler to choose between the latest reading and 0.
        return BleManager.get().isHrmConnected()
    }

    /**
     * 获取当前模式下的目标心率。
     *
     * @return 目标心率，两种模式都未开启时为 null
     */
    private fun getTargetHeartRate(): Int? {
        // When both modes are on, autoAssist wins and heartRateTarget is used.
        return when {
            autoAssist -> heartRateTarget
            heartRateEnabled -> heartRateMax
            else -> null
        }
    }
}

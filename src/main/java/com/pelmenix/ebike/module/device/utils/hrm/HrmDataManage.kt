/*
 * Turns heart-rate readings from a connected heart-rate monitor into a 5-second history list and,
 * when a low or high assist mode is on, into assist-ratio commands for the bike. The singleton's
 * init subscribes to device deletion, connection status and heart-rate messages. A connection
 * starts a loop that appends the current rate every 5 seconds, and a disconnection zeroes the live
 * rate and schedules a delayed history clear. Each heart-rate message is forwarded to the bike
 * when BLE is ready and fed to onHeartRate, which averages 15 samples and nudges the shared
 * assistRatio toward a target.
 */
package com.pelmenix.ebike.module.device.utils.hrm

import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskAsync
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.enumm.DeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.base.HrmRateMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.libcore.constant.SpKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class HrmDataManage private constructor() {
    companion object {
        /**
         * The instance is built through MainHandle.callOnMain on first access from get().
         */
        private val instance: HrmDataManage by lazy {
            // init calls MainHandle.checkMainThread, so construction is routed through callOnMain.
            MainHandle.callOnMain {
                HrmDataManage()
            }
        }

        fun get(): HrmDataManage = instance

        // 低心率辅助模式
        var lowAssistEnabled: Boolean
            get() = StoreUtils.getBoolean(SpKey.lowAssistEnabledKey(), false, "default")
            set(value) {
                // Every get and set goes straight to StoreUtils under the "default" store, so
                // these settings are not cached in the object.
                StoreUtils.putBoolean(SpKey.lowAssistEnabledKey(), value, "default")
            }

        // 低心率阈值
        var lowHeartRateThreshold: Int
            get() = StoreUtils.getInt(SpKey.lowHeartRateThresholdKey(), 90, "default")
            set(value) {
                StoreUtils.putInt(SpKey.lowHeartRateThresholdKey(), value, "default")
            }

        // 高心率辅助模式
        var highAssistEnabled: Boolean
            get() = StoreUtils.getBoolean(SpKey.highAssistEnabledKey(), false, "default")
            set(value) {
                StoreUtils.putBoolean(SpKey.highAssistEnabledKey(), value, "default")
            }

        // 高心率阈值
        var highHeartRateThreshold: Int
            get() = StoreUtils.getInt(SpKey.highHeartRateThresholdKey(), 120, "default")
            set(value) {
                StoreUtils.putInt(SpKey.highHeartRateThresholdKey(), value, "default")
            }
    }

    private var countJob: Job? = null

    // 当前助力比例
    private var assistRatio: Int = 50
    /**
     * Holds the clear scheduled on disconnect. Both branches of the connection observer cancel it
     * first.
     */
    private var disconnectJob: Job? = null
    /**
     * sendData writes the same ratio to each of these five levels.
     */
    val assistLevels = listOf(
        AssisLevel.ECO,
        AssisLevel.ECO_PLUS,
        AssisLevel.TOUR,
        AssisLevel.TOUR_PLUS,
        AssisLevel.BOOST
    )

    // 心率数据 Live Data
    val heartRates: XLiveData<MutableList<Float>> by lazy {
        // Starts as an empty list, so the non-null assertions in countStart and clearHeartRates
        // hold.
        XLiveData<MutableList<Float>>().apply { value = mutableListOf<Float>() }
    }
    val heartRateLiveData: XLiveData<Int> by lazy {
        XLiveData<Int>()
    }
    /**
     * Address recorded at disconnect. An empty value means no device is recorded.
     */
    private var deviceAddress: String = ""

    // 当前心率
    var heartRate: Int = 0
        private set

    /**
     * Collects rates until 15 are present, then is emptied after each average.
     */
    private val heartRateSamples = mutableListOf<Int>()

    init {
        MainHandle.checkMainThread()
        val observer = Observer<Any?> {
            val type: DeviceType = it as DeviceType
            // Only deletion of a heart-rate monitor resets the history.
            if (it == DeviceType.HRM) {
                clearHeartRates()
            }
        }
        EventBus.get<DeviceType>("OTHER_DEVICE_DELETE").observeForeverX(observer)
        BleLiveData.hrm.connectStatusLiveData.observeForever { device ->
            if (device.isConnected()) {
                disconnectJob?.cancel()
                disconnectJob = null
                // On the first connect deviceAddress is "", so the history is cleared.
                // Reconnecting the device recorded at disconnect keeps its history.
                if (deviceAddress != device.address) {
                    deviceAddress = ""
                    clearHeartRates()
                }
                countStart()
            } else {
                disconnectJob?.cancel()
                heartRate = 0
                heartRateLiveData.post(heartRate)
                // When HrmManage reports an activity disconnect, the address is not recorded and
                // no clear is scheduled. The earlier pending clear has already been cancelled.
                if (HrmManage.get().isActivityDisconnect()) return@observeForever
                deviceAddress = device.address
                // 断开2分钟后清空心率数据
                disconnectJob = taskLaunchMain(delayTime = 2 * 60 * 1000L) {
                    clearHeartRates()
                }
            }
        }
        HrmRateMessage.get().messageLiveData().observeForever {
            val message = it as HrmRateMessage
            if (BleManager.get().isReady()) {
                BleMsgSet.sendHeartRate(message.heartRate)
            }
            onHeartRate(message.heartRate, message.rates)
        }
    }

    // 开始计算心率 每5秒 添加一个心率数据
    private fun countStart() {
        countJob?.cancel()
        // The first entry comes after 5 s and the loop runs until cancelled. After the in-place
        // add, the same list is reassigned to value so that observers are notified.
        countJob = taskLaunchMain {
            delay(5000.toLong())
            while (true) {
                if (isBleConnected()) {
                    heartRates.value!!.add(heartRate.toFloat())
                } else {
                    // Records 0 while BLE is disconnected, so one entry is still added every 5 s.
                    heartRates.value!!.add(0f)
                }
                heartRates.value = heartRates.value!!
                delay(5000.toLong())
            }
        }
    }

    private fun clearHeartRates() {
        heartRate = 0
        heartRates.value!!.clear()
        heartRates.value = heartRates.value!!
        // Clearing also stops the sampling loop. Only the next connect restarts it.
        countJob?.cancel()
        countJob = null
    }

    private fun onHeartRate(rate: Int, hs: List<Int>) {
        heartRate = rate
        heartRateLiveData.post(rate)
        // 助力开关没有开启 不做处理
        if (!lowAssistEnabled && !highAssistEnabled) return

        // 判断现在是否允许助力
        if (!canAssist()) return

        // Rates are only counted while an assist mode is on and canAssist holds.
        heartRateSamples.add(rate)
        if (heartRateSamples.size < 15) return  // 累计15个心率数据后取平均
        var heartRateAvg = heartRateSamples.average()
        heartRateSamples.clear()

        // 获取目标心率
        val targetHeartRate = currentTargetRate() ?: return

        // Example: average 102 with target 90 gives 12 / 5 = 2.4, truncated to 2, so assistRatio
        // goes from 50 to 52. An average of 92 gives 0 and is raised to 1.
        var ratio: Int =
            max(1, (abs(heartRateAvg - targetHeartRate) / 5).toInt()) // 与目标心率每相差5 助力比例就调整一点

        // The else branch runs only when the averaged double equals the target exactly.
        if (heartRateAvg > targetHeartRate) {
            // 心率比目标心率高 相应的提升助力比例
            assistRatio = min(100, assistRatio + ratio)
            LogUtils.d("设置心率对应的助力比提高 heartRateAvg = $heartRateAvg , currentAssistRatio = $assistRatio")
            sendData(assistRatio)
        } else if (heartRateAvg < targetHeartRate) {
            // 心率比目标心率底 相应的降低助力比例
            assistRatio = max(1, assistRatio - ratio)
            // The ratio is kept in the range 1 to 100 by the min and max bounds.
            LogUtils.d("设置心率对应的助力比降低 heartRateAvg = $heartRateAvg , currentAssistRatio = $assistRatio")
            sendData(assistRatio)
        } else {
            // 心率和目标心率相等 不作处理
            return
        }
    }

    /**
     * Receives the assist ratio. It is sent off the caller's thread as bytes from
     * HexUtils.intToBytes, with one request per level.
     */
    private fun sendData(heartRate: Int) {
        taskAsync {
            assistLevels.forEach {
                val cmd = BleApi.ASSIST_RATIO(it, AssistRatioType.SUPPORT)
                cmd.buildRequest(2, hex = HexUtils.intToBytes(heartRate, true)).send()
            }
        }
    }

    // 是否可以助力
    fun canAssist(): Boolean {
        // Requires both a connection and a ready state. isBleConnected checks only the former.
        return BleManager.get().isConnected() && BleManager.get().isReady()
    }

    fun isBleConnected(): Boolean {
        return BleManager.get().isConnected()
    }

    /**
     * When both modes are enabled, the low threshold takes precedence.
     */
    private fun currentTargetRate(): Int? = when {
        lowAssistEnabled -> lowHeartRateThreshold
        highAssistEnabled -> highHeartRateThreshold
        else -> null
    }
}

/*
 * Keeps one shared estimate of remaining range and a charge-based remaining mileage, and posts
 * each non-null value to live data. When calculation is enabled, observers set up on first access
 * clear this state on each connection change and recompute it on range, charge, F104 and F103
 * messages. updateRemaining prefers the motor's range, uses the cached motor value just after a
 * level change, and otherwise divides remaining capacity by the level's powerMAH.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleMsgLiveDate
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF104
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel

/**
 * 蓝牙消息计算
 * 1. 剩余里程计算
 */
class BleMsgCalculate private constructor() {

    /**
     * 剩余里程
     */
    private var remainingMileage: Int? = null

    /**
     * 剩余续航
     */
    private var remainingRange: Float? = null

    /**
     * 当前档位
     */
    private var assistLevel: AssisLevel? = null

    /**
     *  剩余电量
     */
    private var batterySoc:Int? = null

    /**
     * Set to the connect time on success and to 0 on disconnect; the 2 s and 10 s windows are
     * measured from it.
     */
    private var rangeTimestamp = 0L
    /**
     * Last ODO_RANGE value other than 0 and 0xFFFFFFFF, read only when the motor reports 0 within
     * 5 s of a level change.
     */
    private var motorCachedRange: Long? = null  // 缓存电机返回的里程
    private var levelChangeTime = 0L          // 记录档位变化时间

    private fun isRangeFresh() = System.currentTimeMillis() - rangeTimestamp < 2000

    private fun isRangeRecentlyUpdated() = System.currentTimeMillis() - rangeTimestamp < 10000

     fun isLevelRecentlyChanged() = System.currentTimeMillis() - levelChangeTime < 5000

    init {
        if (BleConfig.isCalculateEnabled()) {
            // Each connection status change clears all cached values; after a successful connect,
            // the first 2 s skip F104 estimates and the first 10 s skip zero motor readings.
            BleLiveData.bike.connectStatusLiveData.observeForeverX {
                remainingRange = null
                remainingMileage = null
                assistLevel = null
                batterySoc = null
                levelChangeTime = 0
                motorCachedRange = null
                if (it.isConnectSuccess) {
                    rangeTimestamp = System.currentTimeMillis()
                } else {
                    rangeTimestamp = 0
                }
            }

            // 监听剩余里程, 修改当前剩余续航
            BleApi.ODO_RANGE.getLiveData().observeForeverX {
                // updateRemaining requests the range itself, so it runs before the cache is
                // updated; a valid value also zeroes levelChangeTime, which ends the cache
                // fallback.
                updateRemaining()
                var millis = it.value

                // 如果返回的是如果返回的是 0 或 -1  将其忽略 不进行接收
                if (millis != 0L && millis != 4294967295L) {
                    motorCachedRange = millis
                    levelChangeTime = 0L
                }
            }

            // 监听电池电量
            BleApi.BATTERY_SOC().getLiveData().observeForeverX {
                val value = it.value.toInt()
                setRemainingMileage(value)
                if (batterySoc == null || batterySoc != value){
                    batterySoc = value
                }
            }

            // 电池F104信息变化，更新电量和剩余续航
            BleApi.CMD_F104.getLiveData().observeForeverX {
                val msgF104 = it.value as BikeMsgF104

                // 电机里程不可用时才进行此计算
                if (BleMsgGet.isMotorRangeAvailable() == false) {
                    // 1. 如果不是实时的剩余续航，则使用剩余电量作为剩余里程
                    if (!isRangeFresh()) {
                        // F104 charge replaces the remaining mileage here only outside the 2 s
                        // window after connect.
                        setRemainingMileage(msgF104.soc)
                    }

                    // 2.如果电池电量 发现发生变化/不是上次记录的 更新一下剩余续航
                    if (batterySoc != msgF104.soc) {
                        batterySoc = msgF104.soc

                        updateRemaining()
                    }
                }
            }

            // 当前档位变化
            BleApi.CMD_F103.getLiveData().observeForeverX{
                // updateRemaining runs before the field changes and reads the level from
                // BleMsgGet; because the old field is null after connect, the first level seen
                // starts no 5 s window.
                val assistLevel = BleMsgGet.getAssisLevel()
                if (this.assistLevel != assistLevel) {

                    // 更新剩余续航
                    updateRemaining()

                    val isLevelChanged = this.assistLevel != null && BleMsgGet.isMotorRangeAvailable()
                    this.assistLevel = assistLevel

                    // 之前存在档位且电机里程可用，并且当前档位不是 OFF，才记录档位变化时间
                    if (isLevelChanged && assistLevel != AssisLevel.OFF) {
                        levelChangeTime = System.currentTimeMillis()
                    }
                }
            }
        }

    }

    /**
     * 更新剩余续航
     */
    fun updateRemaining() {
        // 读取电机返回的剩余里程
        val millis: Long? = BleApi.ODO_RANGE.request().response()?.result() as Long?
        // 返回 0xFFFFFFFF 为无效值，另外计算
        if (millis != null && millis != 4294967295L) {
            // Example: a reading of 0 three seconds after a shift, with 12500 cached, publishes
            // 12.5; after 5 s the same 0 falls through to the next branch.
            val isLevelChanged = isLevelRecentlyChanged()

            // 刚换挡的话，电机返回的里程为0, 但是缓存值不为空，这里使用缓存值进行计算
            if (isLevelChanged && millis == 0L && motorCachedRange != null) {
                if (BleManager.isDebug) LogUtils.logSdk("蓝牙消息：" + " 剩余里程 来源电机缓存:${motorCachedRange}", null)
                setRemainingRange((motorCachedRange ?: 0L) / 1000F)
                return
            } else if ((millis > 0) || BleMsgGet.isMotorRangeAvailable()) {
                // 电机返回大于0，或者电机里程可用时，使用电机返回的里程
                if (BleManager.isDebug) LogUtils.logSdk("蓝牙消息：" + " 剩余里程 来源电机:${millis}", null)
                // 值为0时，连接10秒内不更新
                if (millis > 0 || !this.isRangeRecentlyUpdated()) {
                    // A reading of 0 is published only once 10 s have passed since connect; either
                    // way the method returns without using the F104 estimate.
                    setRemainingRange(millis / 1000F)
                }
                return
            }
        }

        // 如果上面两个都不成立 则根据电池 f104 公式 计算剩余里程
        val batteryRemaining = BleMsgGet.getBatteryRemaining()
        val batteryPower = BleMsgGet.getBatteryPower()

        // Reached for a null reading, 0xFFFFFFFF, or 0 while motor range is unavailable. Example:
        // capacity 5000 over powerMAH 250 gives 20.0; getAssisLevel must be non-null here.
        if (batteryRemaining != null && batteryPower != null && !this.isRangeFresh()) {
            val mileage = BleMsgGet.getRemainingCapacity()?.toInt()?.toFloat()?.div(
                BleMsgGet.getAssisLevel()!!.powerMAH)
            setRemainingRange(mileage)
            if (BleManager.isDebug) LogUtils.logSdk("蓝牙消息：" + " 剩余里程 来源F104:$mileage", null)
        }
    }

    /**
     * 设置变化剩余里程
     */
    private fun setRemainingMileage(value:Int?){
        // Stores null too, but posts only non-null values.
        remainingMileage = value
        remainingMileage?.let {
            BleMsgLiveDate.batterySocLiveData.post(it)
        }
    }

    /**
     * Shifts the 2 s and 10 s freshness windows.
     */
    fun setRangeTimestamp(value: Long){
        rangeTimestamp = value
    }

    fun setAssistLevel(value: AssisLevel?){
        assistLevel = value
    }

    fun setBatterySoc(value:Int?){
        batterySoc = value
    }

    private fun setRemainingRange(value: Float?){
        remainingRange = value
        remainingRange?.let {
            BleMsgLiveDate.odoRangeLiveData.post(it)
        }
    }

    fun setLevelChangeTime(value:Long){
        levelChangeTime = value
    }


    fun getRemainingMileage():Int? = remainingMileage
    fun getAssistLevel():AssisLevel? = assistLevel
    fun getBatterySoc():Int? = batterySoc
    fun getRemainingRange():Float? = remainingRange

    companion object {
        /**
         * Lazy, so init and its observers run once, on first access.
         */
        val instance: BleMsgCalculate by lazy { BleMsgCalculate() }
    }
}

/*
 * Reads e-bike values over Bluetooth through BleApi requests and decodes them into typed values.
 * Most suspend getters build a request with toRequest, wait with awaitResponse and decode with
 * parseData, and they return null when no response comes back. The plain getters never suspend:
 * they read the last cached response of a request, and F103/F104 frames supply the assist, light,
 * speed, cadence and battery-percent readings. getRemainingRange and onAssistLevelChanged share
 * cachedAssistLevel, so an ODO_RANGE request is sent again once the assist level changes.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF103
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF104
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeWheel

object BleMsgGet {

    /**
     * Getters with no parameters use toRequest's default cache and retry settings; the result is
     * null when awaitResponse yields no response.
     */
    suspend fun getTrip() = BleApi.TRIP.toRequest().awaitResponse()?.parseData<Float>()

    /**
     * type selects which battery is asked, so one getter serves several packs; isUseCache is
     * handed straight to toRequest.
     */
    suspend fun getBatterySoc(type: BikeType = BikeType.Battery, isUseCache: Boolean = true) =
        BleApi.BATTERY_SOC(type).toRequest(isUseCache = isUseCache).awaitResponse()?.parseData<Int>()

    suspend fun getVoltageType() = BleApi.VOLTAGE_TYPE.toRequest().awaitResponse()?.parseData<Int>()

    suspend fun getWalkSpeed() = BleApi.WALK_SPEED.toRequest().awaitResponse()?.parseData<Float>()

    suspend fun getBatteryTemperature(
        type: BikeType = BikeType.Battery,
        isUseCache: Boolean = true
    ) =
        BleApi.BATTERY_TEMPERATURE(type).toRequest(isUseCache = isUseCache)
            .awaitResponse()?.parseData<Float>()

    suspend fun getWheelPerimeter() = BleApi.WHEEL_PERIMETER.toRequest()
        .awaitResponse()?.parseData<BikeWheel>()


    suspend fun getBatteryVoltage(
        type: BikeType = BikeType.Battery,
        isUseCache: Boolean = true
    ) =
        BleApi.BATTERY_PACK_VOLTAGE(type).toRequest(isUseCache = isUseCache)
            .awaitResponse()?.parseData<Float>()

    suspend fun getPowerDcVoltage(isUseCache: Boolean = true) =
        BleApi.POWER_DC_VOLTAGE.toRequest(isUseCache = isUseCache)
            .awaitResponse()?.parseData<Float>()


    /**
     * retryCount is passed as the first positional argument of toRequest, and null leaves the
     * retry behaviour to toRequest.
     */
    suspend fun getBootVersion(
        type: BikeType = BikeType.MC,
        isUseCache: Boolean = true,
        retryCount: Int? = null
    ) =
        BleApi.BOOT_VERSION(type).toRequest(retryCount, isUseCache = isUseCache)
            .awaitResponse()?.parseData<String>()


    suspend fun getBranch(
        type: BikeType = BikeType.MC,
        isUseCache: Boolean = true,
        retryCount: Int? = null
    ) =
        BleApi.BRANCH(type).toRequest(retryCount, isUseCache = isUseCache)
            .awaitResponse()?.parseData<String>()


    /**
     * Unlike the version getters, this defaults isUseCache to false, as do the cadence-pulse,
     * speed-pulse and assist-ratio getters.
     */
    suspend fun getBrandName(isUseCache: Boolean = false, retryCount: Int? = null) =
        BleApi.BRAND_NAME.toRequest(retryCount, isUseCache = isUseCache)
            .awaitResponse()?.parseData<String>()


    suspend fun getCadenceSensorPulses(isUseCache: Boolean = false, retryCount: Int? = null) =
        BleApi.CADENCE_SENSOR_PULSES.toRequest(retryCount, isUseCache = isUseCache)
            .awaitResponse()?.parseData<Int>()


    suspend fun getDisplayUnitType() = BleApi.DISPLAY_UNIT_TYPE.toRequest()
        .awaitResponse()?.parseData<BikeUnitType>()


    suspend fun getErrorCode(
        type: BikeType = BikeType.MC,
        isUseCache: Boolean = true,
    ) =
        BleApi.ERROR_CODE(type).toRequest(isUseCache = isUseCache)
            .awaitResponse()?.parseData<Int>()

    /**
     * A null from getErrorCode is passed unchanged to BikeErrorCode.fromCode, so that function
     * decides how a missing reply maps; the cache is used because getErrorCode's default applies.
     */
    suspend fun getErrorCodeType(type: BikeType) =
        BikeErrorCode.fromCode(getErrorCode(type))


    suspend fun getFrameNr() = BleApi.FRAME_NR.toRequest().awaitResponse()?.parseData<String>()


    /**
     * cachePriority, when given, decides the cache use in place of isUseCache.
     */
    suspend fun getHardwareVersion(
        type: BikeType = BikeType.MC,
        isUseCache: Boolean = true,
        retryCount: Int? = null,
        cachePriority: Boolean? = null
    ) =
        BleApi.HARDWAREVERSION(type).toRequest(retryCount, cachePriority ?: isUseCache)
            .awaitResponse()?.parseData<String>()

    /**
     * The assist level and the ratio type together pick the value that is read; caching is off
     * unless the caller passes isUseCache = true.
     */
    suspend fun getAssistRatio(
        assisLevel: AssisLevel,
        type: AssistRatioType,
        isUseCache: Boolean = false,
        retryCount: Int? = null
    ) =
        BleApi.ASSIST_RATIO(assisLevel, type).toRequest(retryCount, isUseCache = isUseCache)
            .awaitResponse()?.parseData<Int>()


    suspend fun getMaxSpeed() = BleApi.MAX_SPEED.toRequest().awaitResponse()?.parseData<Float>()


    suspend fun getModel(
        type: BikeType = BikeType.MC,
        isUseCache: Boolean = true,
        retryCount: Int? = null
    ) =
        BleApi.MODEL(type).toRequest(retryCount, isUseCache = isUseCache)
            .awaitResponse()?.parseData<String>()


    suspend fun getBatteryBrand(type: BikeType = BikeType.Battery, isUseCache: Boolean = true) =
        BleApi.BATTERY_MANUFACTUREER(type).toRequest(isUseCache = isUseCache)
            .awaitResponse()?.parseData<String>()


    suspend fun getNextServiceTurn() =
        BleApi.NEXT_SERVICE_TURN.toRequest().awaitResponse()?.parseData<Float>()


    suspend fun getOdo() = BleApi.ODO.toRequest().awaitResponse()?.parseData<Float>()


    /**
     * This is the only battery getter without an isUseCache parameter, so it takes toRequest's
     * default.
     */
    suspend fun getBatteryCurrent(type: BikeType) =
        BleApi.BATTERY_REAL_CURRENT(type).toRequest().awaitResponse()?.parseData<Float>()


    suspend fun getPowerDcCurrent(isUseCache: Boolean = true) =
        BleApi.POWER_DC_CURRENT.toRequest(isUseCache = isUseCache)
            .awaitResponse()?.parseData<Float>()

    /**
     * The awaited ODO_RANGE reply is discarded; the returned value comes from getRemainingRange,
     * which reads ODO_RANGE's cacheResponse, or from the capacity fallback.
     */
    suspend fun getOdoRange(): Float? {
        BleApi.ODO_RANGE.toRequest().awaitResponse()
        return getRemainingRange()
    }
    /** 缓存的助力等级，用于检测等级变化 */
    private var cachedAssistLevel: AssisLevel? = null

    /**
     * 助力等级变化后：记下新的等级，重新读取剩余里程（新值在之后的 [getRemainingRange] 里用到）
     */
    fun onAssistLevelChanged() {
        // The new level is stored before the request is sent, so the next getRemainingRange call
        // finds no change and does not send ODO_RANGE again.
        cachedAssistLevel = readAssistLevel()
        BleApi.ODO_RANGE.toRequest().send()
    }

    /**
     * The value comes from the cached ODO_RANGE timestamp when timestamp / 10000 is at least 1,
     * e.g. 25000 gives 2.5; a null response or timestamp counts as 0 and falls through, which is
     * why the later t!! and timestamp!! cannot be null. Otherwise it falls back to
     * remainingCapacity divided by the assist level's powerMAH, or returns null when no F103
     * assist level is cached. The method never suspends; any ODO_RANGE it sends only changes what
     * later calls read from the cache.
     */
    fun getRemainingRange(): Float? {
        // 读取当前助力等级
        val currentLevel = readAssistLevel()
        // 从缓存读取 ODO_RANGE 结果
        val t = BleApi.ODO_RANGE.toRequest().cacheResponse
        // ODO_RANGE 缓存数据 /10000.0F >= 1.0 时直接使用
        val result = if ( (t?.timestamp ?: 0L) / 10000.0F >= 1.0F) {
            // 助力等级发生变化时，重新发送 ODO_RANGE 读取指令
            if (cachedAssistLevel != currentLevel) {
                // The level is updated before send so that repeated calls at the same level
                // trigger only one new ODO_RANGE request.
                cachedAssistLevel = currentLevel
                BleApi.ODO_RANGE.toRequest().send()
            }
            // 直接使用 ODO_RANGE 返回的值（timestamp / 10000.0F）
            val range = t!!.timestamp!! / 10000.0F
            // The value is logged only when BleManager.isDebug is set; the returned range is not
            // changed by the logging.
            range.also {
                if (BleManager.isDebug) {
                    LogUtils.logSdk("蓝牙消息： 剩余里程 1:" + it, null)
                }
            }
        } else if (currentLevel != null) {
            // ODO_RANGE 没有数据，按剩余容量和助力等级计算
            val capacity = remainingCapacity
            // Worked example: a main battery at 50% gives remainingCapacity 7000, and with a
            // powerMAH of 500 the range is 14.0; a missing F104 frame makes capacity null, so
            // range is null too.
            val range = if (capacity != null) {
                capacity / currentLevel.powerMAH.toFloat()
            } else null
            if (BleManager.isDebug) {
                LogUtils.logSdk("蓝牙消息： 剩余里程 2:" + range, null)
            }
            range
        } else null
        // null here means that neither a usable ODO_RANGE cache entry nor an F103 assist level was
        // available.
        return result
    }



    suspend fun getBatteryModel(
        type: BikeType = BikeType.Battery,
        isUseCache: Boolean = true
    ) = BleApi.BATTERY_MODEL(type).toRequest(isUseCache = isUseCache)
        .awaitResponse()?.parseData<String>()


    suspend fun getBatteryCycleCount(
        type: BikeType = BikeType.Battery,
        isUseCache: Boolean = true
    ) =
        BleApi.BATTERY_CYCLE_COUNTER(type).toRequest(isUseCache = isUseCache)
            .awaitResponse()?.parseData<Int>()

    suspend fun getOrderNumber(
        type: BikeType = BikeType.MC,
        isUseCache: Boolean = true,
        retryCount: Int? = null
    ) =
        BleApi.ORDER_NUMBER(type).toRequest(retryCount, isUseCache = isUseCache)
            .awaitResponse()?.parseData<String>()


    suspend fun getBatteryDate(
        type: BikeType = BikeType.Battery,
        isUseCache: Boolean = true
    ) = BleApi.BATTERY_DATE(type).toRequest(isUseCache = isUseCache)
        .awaitResponse()?.parseData<String>()


    suspend fun getProtocol(type: BikeType = BikeType.MC, isUseCache: Boolean = true) =
        BleApi.PROTOCOL(type).toRequest(isUseCache = isUseCache)
            .awaitResponse()?.parseData<String>()


    suspend fun getBatteryFullCapacity(
        type: BikeType = BikeType.Battery,
        isUseCache: Boolean = true
    ) =
        BleApi.BATTERY_FULL_CAPACITY(type).toRequest(isUseCache = isUseCache)
            .awaitResponse()?.parseData<Int>()


    suspend fun getSensorSpeedPulses(isUseCache: Boolean = false, retryCount: Int? = null) =
        BleApi.SENSOR_SPEED_PULSES.toRequest(retryCount, isUseCache = isUseCache)
            .awaitResponse()?.parseData<Int>()


    suspend fun getBatteryHealthyDegree(
        type: BikeType = BikeType.Battery,
        isUseCache: Boolean = true
    ) =
        BleApi.BATTERY_HEALTH_DEGREE(type).toRequest(isUseCache = isUseCache)
            .awaitResponse()?.parseData<Int>()


    suspend fun getSerialNumber(
        type: BikeType = BikeType.MC,
        isUseCache: Boolean = true,
        retryCount: Int? = null
    ) =
        BleApi.SERIALNUMBER(type).toRequest(retryCount, isUseCache = isUseCache)
            .awaitResponse()?.parseData<String>()


    suspend fun getBatteryLastCharge(
        type: BikeType = BikeType.Battery,
        isUseCache: Boolean = true
    ) = BleApi.BATTERY_LAST_CHARGE(type).toRequest(isUseCache = isUseCache)
        .awaitResponse()?.parseData<Int>()

    /**
     * Does not suspend and sends nothing: it reads the request's current response, so it is null
     * until a SERIALNUMBER reply for this type exists.
     */
    fun getSerialNumberSync(type: BikeType) =
        BleApi.SERIALNUMBER(type).toRequest().response?.parseData<String>()

    suspend fun getSoftwareVersion(
        type: BikeType = BikeType.MC,
        isUseCache: Boolean = true,
        retryCount: Int? = null
    ) =
        BleApi.SOFTWARE_VERSION(type).toRequest(retryCount, isUseCache = isUseCache)
            .awaitResponse()?.parseData<String>()

    suspend fun getBatteryLeftCapacity(
        type: BikeType = BikeType.Battery,
        isUseCache: Boolean = true
    ) =
        BleApi.BATTERY_LEFT_CAPACITY(type).toRequest(isUseCache = isUseCache)
            .awaitResponse()?.parseData<Int>()


    suspend fun getSpeedLimit() = BleApi.MAXMUM_SPEED_LIMIT.toRequest()
        .awaitResponse()?.parseData<Float>()

    //------------------------------------------------------------------------
    // F103/F104
    fun getMsgF103(): BikeMsgF103? {
        // Reads only the cached frame and sends no request here, so it returns the last F103 frame
        // received, or null if there is none.
        return BleApi.CMD_F103.toRequest().cacheResponse?.parseData<BikeMsgF103>()
    }

    fun getMsgF104(): BikeMsgF104? {
        // Same cache-only read for the F104 frame, which supplies speed, cadence and the battery
        // percentages below.
        return BleApi.CMD_F104.toRequest().cacheResponse?.parseData<BikeMsgF104>()

    }

    /**
     * null when no F104 frame is cached.
     */
    fun getCadenceRPM(): Int? = getMsgF104()?.cadenceRPM

    /**
     * Falls back to OFF when no F103 frame is cached; readAssistLevel keeps the null instead, and
     * getRemainingRange relies on that null to detect a missing frame.
     */
    fun getAssistLevel(): AssisLevel = getMsgF103()?.assisLevel ?: AssisLevel.OFF

    fun readAssistLevel(): AssisLevel? {
        return getMsgF103()?.assisLevel
    }

    /**
     * Cache-only read of HUMAN_POWER: null when nothing is cached, and no request is sent.
     */
    fun getHumanPower(): Int? = BleApi.HUMAN_POWER.toRequest().cacheResponse?.parseData<Int>()

    /**
     * Defaults to false when no F103 frame is cached, as isLightOn does.
     */
    fun isAutoAssist(): Boolean = getMsgF103()?.isAutoAssist ?: false

    fun isLightOn(): Boolean = getMsgF103()?.isLightOn ?: false

    /**
     * Each battery-percent property reads a fresh getMsgF104 on every access, so values can change
     * between two reads.
     */
    val battery2Percent: Int?
        get() = getMsgF104()?.battary2Percent

    val battery3Percent: Int?
        get() = getMsgF104()?.battary3Percent

    val mainBatteryPercent: Int?
        get() = getMsgF104()?.battaryPercent

    /**
     * Worked example: 80% gives 0.8 × 14 × 1000 = 11200, with toInt dropping any fraction; null
     * when mainBatteryPercent is null.
     */
    val remainingCapacity: Int?
        get() = mainBatteryPercent?.let { (it.toFloat() / 100.0f * 14.0f * 1000.0f).toInt() }

    /**
     * Cache-only, like getHumanPower; null until a MOTOR_POWER response is cached.
     */
    fun getMotorPower(): Int? = BleApi.MOTOR_POWER.toRequest().cacheResponse?.parseData<Int>()

    /**
     * Non-suspending counterpart of getOdo that reads the cached ODO response instead of waiting
     * for a new one.
     */
    fun getOdoSync(): Float? = BleApi.ODO.toRequest().cacheResponse?.parseData<Float>()

    /**
     * Speed from the latest cached F104 frame, or null when there is none.
     */
    fun getSpeed(): Float? = getMsgF104()?.speed

}

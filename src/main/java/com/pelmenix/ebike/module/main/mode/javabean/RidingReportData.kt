/*
 * Holds one sampled row of ride telemetry, stored in the RidingReportData table under an
 * auto-incremented id and grouped by ridingId. A caller fills an instance in place with loadData,
 * which reads bike values through BleMsgGet, altitude from LocationUtils.lastLocation and
 * coordinates from the passed location, or with loadTestData, which uses mostly random values.
 * altitudeCheck and gpsLatlng then read the stored altitude and coordinates back. Fields that a
 * load does not reassign keep their earlier values, so gpsAltitude stays as it was when the
 * accuracy checks fail.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.orm.db.annotation.PrimaryKey
import com.welranor.orm.db.annotation.Table
import com.welranor.orm.db.enums.AssignType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.MyLocation
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.libcore.router.RouterManage

@Table("RidingReportData")
data class RidingReportData(
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    var id: Int = 0,

    //骑行id
    var ridingId : String = "",

    //ID路况数据
    var bikeSpeed: Float? = null,
    var humanPower: Int = 0,
    var motorPowerOut: Int = 0,
    var gpsAltitude: Double? = null,
    var gpsLatitude: Double? = null,
    var gpsLongitude: Double? = null,
    //本次骑行,当前里程
    var odo: Float? = null,
    //出厂里程
    var originOdo: Float? = null,
    var remainMileage: Float? = null,
    var candence: Int = 0,

    //ID设置数据
    var currentSupportLevel: Int = 0,
    var flagSupportAutoModeStatus: Int = 0,

    //ID基础数据
    var currentTime: Long = 0,
    var flagFlashLightStatus: Int = 0,

    //BMS数据
    var batterySoc: Int? = null,
    var batteryPackageVoltage: Float? = null,
    var batteryCurrent: Float? = null,
    var batteryTemperature: Float? = null,
    var batteryCapacity: Int? = null,
    var errorStatus: String = "",

    //其他数据
    var resourceId: String? = null,
    //佩戴手环心跳值
    var heartRate: Int = 0,
){

    /**
     * Latitude and longitude come from the gpsLocation argument, so a null argument stores null
     * coordinates, while altitude comes separately from LocationUtils.lastLocation.
     */
    fun loadData(gpsLocation: RidingMyLocation? ) {
        bikeSpeed = BleMsgGet.getSpeed()
        humanPower = BleMsgGet.getHumanPower() ?: 0
        motorPowerOut = BleMsgGet.getMotorPower() ?: 0
        LocationUtils.lastLocation?.let {
            MyLocation(
                it.time,
                it.latitude,
                it.longitude,
                it.provider ?: "",
                it.altitude,
                it.hasAltitude(),
                it.speed,
                it.accuracy,
                it.hasAccuracy(),
                it.hasVerticalAccuracy(),
                it.hasSpeedAccuracy(),
                it.hasBearingAccuracy(),
                it.bearing,
                it.getBearingAccuracyDegrees(),
                it.getSpeedAccuracyMetersPerSecond(),
                it.getVerticalAccuracyMeters()
            )
        }?.also {
            //骑行中且垂直精度足够时才记录海拔
            if ((bikeSpeed?.takeIf { speed -> !speed.isNaN() } ?: 0f) >= 2f || bikeSpeed == null &&
                it.hasSpeedAccuracy && it.speedAccuracyMetersPerSecond <= 10f && it.speed*3600/1000 >= 2f){
                // Reached when the bike speed is at least 2, with NaN or null counted as 0. It is
                // also reached when bikeSpeed is null and the GPS speed, with a speed accuracy of
                // 10 m/s or better, is at least 2 km/h; for example, 1 m/s × 3600 / 1000 = 3.6
                // km/h passes. A NaN bike speed fails both tests because the GPS branch requires
                // null.
                if (it.hasVerticalAccuracy && it.verticalAccuracyMeters <= 5f ){
                    gpsAltitude = it.altitude
                }
            }
        }
        gpsLatitude = gpsLocation?.latitude
        gpsLongitude = gpsLocation?.longitude
        odo = BleMsgGet.getOdoSync()
        remainMileage = BleMsgGet.getRemainingRange()
        candence = BleMsgGet.getCadenceRPM()?: 0
        // Stores the enum's declaration index, so reordering the assist level constants changes
        // the saved values.
        currentSupportLevel = BleMsgGet.getAssistLevel().ordinal
        flagSupportAutoModeStatus = if (BleMsgGet.isAutoAssist()) 1 else 0
        currentTime = System.currentTimeMillis()
        flagFlashLightStatus = if (BleMsgGet.isLightOn()) 1 else 0
        var deviceService = RouterManage.getDeviceService()
        deviceService?.also {
            heartRate = it.getBatteryLevel()
        }
    }

    /**
     * The random ranges are inclusive, so power and cadence fall in 0 to 1000 and heart rate in 0
     * to 200.
     */
    fun loadTestData(gpsLocation: RidingMyLocation?,lastData: RidingReportData?) {
        bikeSpeed = gpsLocation?.speedKm
        humanPower = (0..1000).random()
        motorPowerOut = (0..1000).random()
        LocationUtils.lastLocation?.let {
            MyLocation(
                it.time,
                it.latitude,
                it.longitude,
                it.provider ?: "",
                it.altitude,
                it.hasAltitude(),
                it.speed,
                it.accuracy,
                it.hasAccuracy(),
                it.hasVerticalAccuracy(),
                it.hasSpeedAccuracy(),
                it.hasBearingAccuracy(),
                it.bearing,
                it.getBearingAccuracyDegrees(),
                it.getSpeedAccuracyMetersPerSecond(),
                it.getVerticalAccuracyMeters()
            )
        }?.also {
            // Unlike loadData, the GPS-speed branch here applies even when bikeSpeed is non-null.
            if ((bikeSpeed?.takeIf { speed -> !speed.isNaN() } ?: 0f) >= 2f || it.hasSpeedAccuracy && it.speedAccuracyMetersPerSecond <= 10f && it.speed*3600/1000 >= 2f){
                if (it.hasVerticalAccuracy && it.verticalAccuracyMeters <= 5f ){
                    gpsAltitude = it.altitude
                }
            }
        }
        gpsLatitude = gpsLocation?.latitude
        gpsLongitude = gpsLocation?.longitude
        // Odo accumulates across samples: with a last odo of 12.5 and a speed of 3.0, it becomes
        // 15.5. A missing or NaN previous odo starts from 0. When the speed accuracy or the 1.8
        // km/h threshold fails, odo keeps its current value.
        if (gpsLocation?.hasSpeedAccuracy == true && gpsLocation.speedAccuracyMetersPerSecond <= 10f && gpsLocation.speedKm >= 1.8f ){
            odo = (lastData?.odo?.takeIf { !it.isNaN() } ?: 0f) + gpsLocation.speed
        }
        remainMileage = (0..1000).random().toFloat()
        candence = (0..1000).random()
        currentSupportLevel = BleMsgGet.getAssistLevel().ordinal
        flagSupportAutoModeStatus = if (BleMsgGet.isAutoAssist()) 1 else 0
        currentTime = System.currentTimeMillis()
        flagFlashLightStatus = if (BleMsgGet.isLightOn()) 1 else 0
        heartRate = (0..200).random()
    }

    /**
     * An altitude of exactly 0.0 is treated the same as a missing one.
     */
    fun altitudeCheck() : Boolean = gpsAltitude != null && gpsAltitude !=0.0

    /**
     * Returns null unless both latitude and longitude are set.
     */
    fun gpsLatlng() = gpsLatitude?.let { gpsLongitude?.let { MyLatLng(gpsLatitude!!, gpsLongitude!!) } }
}

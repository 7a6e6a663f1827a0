/*
 * Stores one location fix per row of the RidingMyLocation table, with an auto-increment id and a
 * ridingId linking it to a ride. create copies an Android Location into a new instance and leaves
 * id and ridingId at their defaults. speedKm turns the stored meters per second into kilometers
 * per hour, so 5 m/s gives 5 * 3600 / 1000 = 18 km/h.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import android.location.Location
import com.welranor.orm.db.annotation.PrimaryKey
import com.welranor.orm.db.annotation.Table
import com.welranor.orm.db.enums.AssignType
import com.pelmenix.ebike.common.utils.map.MyLatLng

/**
 * 我的定位状态
 */
@Table("RidingMyLocation")
data class RidingMyLocation(
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    var id: Int = 0,
    //骑行id
    var ridingId: String = "",
    //时间
    var time: Long = 0L,
    //纬度
    var latitude: Double = 0.0,
    //经度
    val longitude: Double = 0.0,
    //定位提供者
    var provider: String = "",
    //海拔
    val altitude: Double = 0.0,
    val hasAltitude: Boolean = false,
    val speed: Float = 0f,
    //精度 m
    val accuracy: Float = 0f,
    val hasAccuracy: Boolean = false,
    val hasVerticalAccuracy: Boolean = false,
    val hasSpeedAccuracy: Boolean = false,
    val hasBearingAccuracy: Boolean = false,
    val bearing: Float = 0f,
    val bearingAccuracyDegrees: Float = 0f,
    val speedAccuracyMetersPerSecond: Float = 0f,
    val verticalAccuracyMeters: Float = 0f
) {
    companion object {
        /**
         * A null provider is stored as an empty string. The has flags record which optional values
         * the Location really held, because unset values read as 0.
         */
        fun create(location: Location) = RidingMyLocation(
            time = location.time,
            latitude = location.latitude,
            longitude = location.longitude,
            provider = location.provider ?: "",
            altitude = location.altitude,
            hasAltitude = location.hasAltitude(),
            speed = location.getSpeed(),
            accuracy = location.getAccuracy(),
            hasAccuracy = location.hasAccuracy(),
            hasVerticalAccuracy = location.hasVerticalAccuracy(),
            hasSpeedAccuracy = location.hasSpeedAccuracy(),
            hasBearingAccuracy = location.hasBearingAccuracy(),
            bearing = location.getBearing(),
            bearingAccuracyDegrees = location.getBearingAccuracyDegrees(),
            speedAccuracyMetersPerSecond = location.getSpeedAccuracyMetersPerSecond(),
            verticalAccuracyMeters = location.getVerticalAccuracyMeters(),
        )
    }

    /**
     * 速度 km
     */
    val speedKm get() = speed * 3600 / 1000
    /**
     * Builds a new MyLatLng from the stored coordinates on each call.
     */
    fun myLatlng() = MyLatLng(latitude, longitude)
}

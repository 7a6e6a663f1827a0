/*
 * Holds one bike's location and device status, and turns the raw signal and battery strings into
 * bounded UI levels. All three level getters return 0 unless the VBOX is online and rat is
 * nonzero. The address stays empty, and addressOrEmpty shows the unknown-location text, until
 * loadGeocode has reverse-geocoded the coordinates.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.module.main.R
import kotlin.math.max
import kotlin.math.min

data class BikeLocationData(
    //车辆id
    var bikeId: String = "",
    //车辆名称
    var bikeName: String = "",
    //电池电量
    var batterySoc: Int? = null,
    //经纬度坐标来源
    var gpsSource: Int = 0,
    //gps时间颜色 1黑色 其他红色
    var gpsTimeColor: Int = 1,
    //车灯状态 1开 0关
    var flashLightStatus: String = "",
    //gps纬度
    var gpsLatitude: Double = 0.0,
    //gps经度
    var gpsLongitude: Double = 0.0,
    //gps信号强度
    var gpsSignal: String = "",
    //gps更新的时间
    var gpsTime: String = "",
    //车辆是否有VBOX设备 1代表有 0没有
    var hasVBox: String = "",
    //车辆MOS管状态 1开路 0闭合
    var motorStatus: String = "",
    //车载信号强度
    var phoneSignal: String = "",
    //剩余里程
    var remainMileage: String = "",
    //VBOX 在线状态 1在线 0离线
    var vboxOnline: String = "",
    //信号制式 0 无
    var rat: Int = 0
) {
    /**
     * The JVM backing field is transient, so field-based serializers skip it; only loadGeocode or
     * a caller fills it.
     */
    @Transient
    var address: String = ""

    fun addressOrEmpty(): String {
        return address.ifEmpty { ResUtils.getString(R.string.ui_page_ebike_unknownlocation) }
    }

    /**
     * 0表示无信号,1-4 表示共4个信号等级, size 为每个等级的信号跨度
     */
    fun getGpsLevel(size: Float = 25f): Int {
        if (isVboxOnline && (gpsSignal.toIntOrNull() ?: 0) != 0 && rat != 0) {
            // The quotient is formatted to zero decimals, parsed back and clamped to 1..4, so any
            // nonzero reading shows at least 1, and 150/25 = 6 becomes 4.
            return min(4, max(1, ((gpsSignal.toIntOrNull() ?: 0) / size).formatNumber(0).toInt()))
        }
        return 0
    }

    /**
     * 0表示无信号,1-4 表示共4个信号等级, size 为每个等级的信号跨度
     */
    fun get4GLevel(size: Float = 25f): Int {
        if (isVboxOnline && (phoneSignal.toIntOrNull() ?: 0) != 0 && rat != 0) {
            return min(4, max(1, ((phoneSignal.toIntOrNull() ?: 0) / size).formatNumber(0).toInt()))
        }
        return 0
    }

    /**
     * 0表示无电池,1-6 表示共6个电量等级, size 为每个等级的电量跨度
     */
    fun getBatteryLevel(size: Float = 20f): Int {
        if (isVboxOnline && batterySoc != null && rat != 0) {
            // One is added before clamping to 1..6, so soc 100 gives 100/20 + 1 = 6 and soc 0
            // still gives 1.
            return min(6, max(1, (batterySoc!! / size).formatNumber(0).toInt() + 1))
        }
        return 0
    }


    val gpsTimeColorUI: Int
        get() = if (gpsTimeColor == 1) 0xFF1E1E1E.toInt() else ResUtils.getColor(R.color.color_DD2526)


    suspend fun loadGeocode() {
        gpsLatlng().let {
            // Coordinates that fail check clear the address without a lookup, and a null lookup
            // result also leaves it empty.
            address = if (!it.check()) {
                ""
            } else LocationUtils.reverseGeocode(it) ?: ""
        }
    }

    fun gpsLatlng() = MyLatLng(gpsLatitude, gpsLongitude)

    val isLight
        get() = flashLightStatus == "1"

    val isLock
        get() = motorStatus == "1"

    val isVBox
        get() = hasVBox == "1"

    val isVboxOnline
        get() = vboxOnline == "1"
}

/*
 * Holds one bike's constant and real-time data and turns it into display text and flags for the
 * main page. The vehicle-box checks, isVBox and isVboxOnline, gate most of the real-time values:
 * without a box, or with an offline box, SOC and range show "-". Callers fill constInfo and
 * realTimeInfo, then call init to blank box-only values. loadGeocode should finish before
 * loadData, because loadData reads address when it builds the cached strings. The Transient fields
 * are UI state and are left out of Java serialization.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.ble.utils.extend.formatDistance
import com.pelmenix.ebike.ble.utils.extend.getUnitString
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.module.main.R
import java.io.Serializable
import kotlin.jvm.Transient

data class BikeInfoData(
    var isUpdateUi: Boolean = true,
    var address: String = "",
    var constInfo: ConstInfoData? = null,
    var realTimeInfo: RealTimeInfoData? = null,
    var info: BikeListData.Bike? = null
) : Serializable {
    @Transient
    var isLaba = false

    @Transient
    var isRefreshBleData = true

    /**
     * These three texts stay empty until loadData fills them.
     */
    @Transient
    var totalRouteStr: CharSequence = ""

    @Transient
    var daysUi: CharSequence = ""

    @Transient
    var addressAndStatus: CharSequence = ""

    /**
     * vboxHealthStatus is a 1-based index into statusIcon. For example, status 2 picks index 1.
     * The default -1, or a missing realTimeInfo, gives index -2, which getOrNull turns into null,
     * so the icon is 0.
     */
    val vBoxErrorIcon get() = BikeBleUiErrorData.statusIcon.getOrNull((realTimeInfo?.vboxHealthStatus ?: -1) - 1) ?: 0

    /**
     * A missing realTimeInfo counts as zero batteries, so both hasSoc checks return false.
     */
    fun hasSoc2(): Boolean {
        return (realTimeInfo?.batteryCount ?: 0) >= 2
    }

    fun hasSoc3(): Boolean {
        return (realTimeInfo?.batteryCount ?: 0) >= 3
    }

    /**
     * 初始化，前台要展示的信息
     */
    fun init() {
        // Bikes without a box lose their SOC and range strings here, so the later UI calls fall
        // back to "-".
        if (!isVBox()) {
            realTimeInfo?.run {
                batterySoc = ""
                batterySoc2 = ""
                batterySoc3 = ""
                remainMileageV2 = ""
            }
        }
    }

    /**
     * 加载数据，前台要展示的信息
     */
    fun loadData() {
        // Gives the label, two spaces, the formatted distance, a space, then the unit. Without
        // constInfo the number is empty, but the unit is still appended.
        totalRouteStr = ResUtils.getString(R.string.ui_page_ebike_total_routes) + "  " + (constInfo?.totalRoutes?.formatDistance()
            ?: "") + " " + getUnitString
        daysUi = String.format(ResUtils.getString(R.string.ui_page_ebike_day_with), info?.bikeName ?: "", constInfo?.days ?: "")
        var rtv = ""
        // An offline box overrides the status text. A status outside 1 to 3 leaves rtv empty.
        if (isVBox() && !isVboxOnline()) {
            rtv = ResUtils.getString(R.string.ui_page_ebike_offline)
        } else {
            //单车状态（1：停车， 2：骑行，3：充电）
            when (realTimeInfo?.status) {
                "1" -> rtv = ResUtils.getString(R.string.ui_page_ebike_parking)
                "2" -> rtv = ResUtils.getString(R.string.ui_page_ebike_riding)
                "3" -> rtv = ResUtils.getString(R.string.ui_page_ebike_charging)
            }
        }
        // Uses the same cases as the text above. Offline is gray, and an unknown status falls back
        // to colorPrimary.
        val colorRes: Int = if (isVBox() && !isVboxOnline()) {
            R.color.gray_92
        } else {
            when (realTimeInfo?.status) {
                "1" -> R.color.colorPrimary
                "2" -> R.color.color_FF9500
                "3" -> R.color.color_4CD964
                else -> R.color.colorPrimary
            }
        }
        addressAndStatus = SpannableUtils.getBuilder(rtv)
            .setForegroundColor(colorRes)
            .apply {
                if (isVBox()) {
                    // The " · " separator is only added after a non-empty status. Otherwise the
                    // empty rtv is appended, which adds nothing. Bikes without a box show only the
                    // status.
                    append(if (rtv.isNotEmpty()) " · " else rtv)
                    append(if (address.isEmpty()) ResUtils.getString(R.string.ui_page_ebike_unknownlocation) else address)
                }
            }.create()
    }

    /**
     * 加载反向ditu地址
     */
    suspend fun loadGeocode() {
        // Only coordinates that pass check() are reverse-geocoded. Failing coordinates or a
        // missing realTimeInfo give an empty address.
        address = gpsLatlng()?.run {
            if (check()) {
                LocationUtils.reverseGeocode(this)
            } else {
                ""
            }
        } ?: ""
    }

    /**
     * Takes the range string, converts it with convertDistance and prints it with no decimals. For
     * example "12.6" becomes 13 before the unit. A non-numeric value becomes 0. The dash and the
     * unit are drawn at 0.38 of the normal size.
     */
    fun remainMileageUi(): CharSequence {
        return SpannableUtils
            .getBuilder("")
            .apply {
                if (isSocOnline()) {
                    val remainMileageV2 = realTimeInfo?.remainMileageV2
                    if (!remainMileageV2.isNullOrEmpty()) {
                        // apply is inline, so this return leaves remainMileageUi itself. "-2"
                        // yields "∞" with no unit appended.
                        if (realTimeInfo?.remainMileageV2 == "-2") {
                            return "∞"
                        } else {
                            append(
                                (remainMileageV2.toFloatOrNull() ?: 0f)
                                    .convertDistance()
                                    .formatNumber(0)
                            )
                        }
                    } else {
                        append("-").setProportion(0.38f)
                    }
                } else {
                    append("-").setProportion(0.38f)
                }
            }.append(" " + getUnitString).setProportion(0.38f)
            .create()
    }

    /**
     * 复制常量数据
     */
    fun copyConstInfo(bike: BikeInfoData?) {
        if (bike == null) {
            return
        }
        // Keeps its own constInfo when present and only borrows the other bike's when it is null.
        constInfo = constInfo ?: bike.constInfo
    }

    /**
     * 复制单车外部数据
     */
    fun copyData(bike: BikeListData.Bike?) {
        // A null argument keeps the current info.
        if (bike != null) {
            this.info = bike
        }
    }

    /**
     * 获取单车的GPS最后上报位置坐标
     */
    fun gpsLatlng(): MyLatLng? {
        // Uses the last hardware-reported GPS fields, not lastGpsLatitude and lastGpsLongitude. A
        // missing realTimeInfo gives null.
        return realTimeInfo?.run { MyLatLng(gpsLatitude, gpsLongitude) }
    }

    /**
     * 是否充电中
     */
    fun isCharging(): Boolean {
        // Box bikes count as charging only while the box is online. Bikes without a box only need
        // status "3".
        return "3" == realTimeInfo?.status && (!isVBox() || isVboxOnline())
    }

    /**
     * 是否支持ble ota
     */
    fun isDisplayBleOta(): Boolean {
        return constInfo?.bleOtaFlag == 1
    }

    /**
     * gps是否在线 1是，0否
     */
    fun isGpsOnline(): Boolean {
        return "1" == realTimeInfo?.gpsOnline
    }

    /**
     * 是否已开灯
     */
    fun isLight(): Boolean {
        return "1" == realTimeInfo?.flashLightStatus
    }

    /**
     * 是否已解锁
     */
    fun isLock(): Boolean {
        // Returns true when motorStatus is "1", which the field comment describes as unlocked.
        return "1" == realTimeInfo?.motorStatus
    }

    /**
     * 是否展示车机ota标识 0否，1是
     */
    fun isOtaShow(): Boolean {
        return constInfo?.otaShowFlag == 1
    }


    /**
     * 电池soc值是否在线
     */
    fun isSocOnline(): Boolean {
        // isVboxOnline already requires isVBox, so all three SOC checks are false for bikes
        // without a box.
        return isVboxOnline() && !realTimeInfo?.batterySoc.isNullOrEmpty()
    }

    /**
     * 电池soc值是否在线
     */
    fun isSocOnline2(): Boolean {
        return isVboxOnline() && !realTimeInfo?.batterySoc2.isNullOrEmpty()
    }

    /**
     * 电池soc值是否在线
     */
    fun isSocOnline3(): Boolean {
        return isVboxOnline() && !realTimeInfo?.batterySoc3.isNullOrEmpty()
    }

    /**
     * 是否骑行中
     */
    fun isStart(): Boolean {
        // Reads bikeStatus, which is separate from the status field that loadData uses for riding.
        return "1" == realTimeInfo?.bikeStatus
    }

    /**
     * 是否含有车机
     */
    fun isVBox(): Boolean {
        return constInfo?.hasVBox == "1"
    }

    /**
     * 车机是否在线 1是，0否
     */
    fun isVboxOnline(): Boolean {
        return isVBox() && "1" == realTimeInfo?.vboxOnline
    }

    /**
     * Returns the raw SOC string while that battery reports, otherwise "-".
     */
    fun soc2ProgressUi() = if (isSocOnline2()) {
        realTimeInfo?.batterySoc2.orEmpty().ifEmpty { "-" }
    } else {
        "-"
    }

    fun soc3ProgressUi() = if (isSocOnline3()) {
        realTimeInfo?.batterySoc3.orEmpty().ifEmpty { "-" }
    } else {
        "-"
    }

    fun socProgressUi() = if (isSocOnline()) {
        realTimeInfo?.batterySoc.orEmpty().ifEmpty { "-" }
    } else {
        "-"
    }

    /**
     * hasVBox is compared against the string "1", while both OTA flags are nullable Ints compared
     * with 1. A null flag therefore counts as off.
     */
    data class ConstInfoData(
        //         累计骑行轨迹里程
        var totalRoutes: String = "",
        var days: String = "",
        var hasVBox: String = "",
        //         电机序列号
        var motorSn: String = "",
        //         车机IMEI
        var imei: String = "",
        //         是展示车机ota标识 0否，1是
        var otaShowFlag: Int? = null,
        //         是否显示BLE OTA按钮（0不显示；1显示）
        var bleOtaFlag: Int? = null
    ) : Serializable

    /**
     * Status codes arrive as strings. The health statuses default to -1, which vBoxErrorIcon maps
     * to no icon.
     */
    data class RealTimeInfoData(
        //                 单车状态（1：停车， 2：骑行，3：充电）
        var status: String = "",
        //                 gps是否在线 1是，0否
        var gpsOnline: String = "",
        //                 gps数据更新时间戳
        var gpsTime: String = "",
        //         // 电池数量
        var batteryCount: Int = 0,
        //                 // 电池soc电量百分比
        var batterySoc: String = "",
        var batterySoc2: String = "",
        var batterySoc3: String = "",
        //                 // 剩余里程
        var remainMileageV2: String = "",
        //                 //gps硬件最后上报位置
        var gpsLatitude: Double = 0.0,
        var gpsLongitude: Double = 0.0,
        //                 最后位置 纬度、经度
        var lastGpsLatitude: Double = 0.0,
        var lastGpsLongitude: Double = 0.0,
        // // 车机状态
        var bikeStatus: String = "",
        //                 // 车机status状态  (1已开锁，0未开锁)
        var motorStatus: String = "",
        //                 // 闪光灯在线状态  (1开启，0关闭)
        var flashLightStatus: String = "",

        var motorHealthStatus: Int = -1,
        var displayHealthStatus: Int = -1,
        var batteryHealthStatus: Int = -1,
        var vboxHealthStatus: Int = -1,

        //             车机是否在线 1是，0否
        var vboxOnline: String = "",
        var motorErrorCode: Int? = null,
        var displayErrorCode: Int? = null,
        var batteryErrorCode: Int? = null,
        var vboxErrorCode: Int? = null
    ) : Serializable {
        /**
         * 清理蓝牙相关数据
         */
        fun cleanBleData() {
            // Clears only while BLE is disconnected. Range and SOC go back to empty and three
            // health statuses go back to -1, their defaults.
            if (!BleManager.get().isConnected()) {
                remainMileageV2 = ""
                batterySoc = ""
                batterySoc2 = ""
                batterySoc3 = ""
                motorHealthStatus = -1
                batteryHealthStatus = -1
                displayHealthStatus = -1
            }
        }
    }
}

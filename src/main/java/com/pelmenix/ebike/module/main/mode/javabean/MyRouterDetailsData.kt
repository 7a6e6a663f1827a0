/*
 * Holds one recorded ride's summary and per-point data, and turns it into display values. The
 * outer data class keeps summary figures as ready-made strings and the series as nullable lists;
 * its getters rebuild fresh lists and styled text from those fields on every access. Route points
 * supply map coordinates and a speed-based colour, which gpsPoints and colors map over routes.
 * qrBitmap is a suspend function, so it must be called from a coroutine.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import android.text.SpannableStringBuilder

import com.welranor.utils.other.formatDuration
import com.welranor.utils.other.coroutines.withContextIO
import com.welranor.utils.ui.resources.ColorUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.zxing.helper.QRCodeHelper
import com.pelmenix.ebike.ble.utils.extend.formatDistance
import com.pelmenix.ebike.ble.utils.extend.getUnitHLabel
import com.pelmenix.ebike.ble.utils.extend.getUnitString
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.MyLocation
import com.pelmenix.ebike.module.main.R

/**
 * All fields are mutable with empty or null defaults, so any getter can run on a partly filled
 * instance; equality and copy cover only these constructor properties.
 */
data class MyRouterDetailsData(
    var localizedDate: String = "",    //根据app语言环境区分的日期
    var headerFirst: String = "",    //标题第一行
    var headerSecond: String = "",    //标题第二行
    var avgCandence: String = "",    //平均踏频
    var avgSpeed: String = "",    //平均速度
    var calorie: String = "",    //总消耗
    var maxCandence: String = "",    //最大trip踏频
    var maxHeartRate: String = "",    //最大心率
    var avgHeartRate: String = "",    //平均心率
    var maxSpeed: String = "",    //最大trip速度
    var routes: List<Route>? = null,
    var speeds: List<Float>? = null,
    var candences: List<Int>? = null,
    var elevations: List<Int>? = null, //"海拔"
    var heartRates: List<Int>? = null, //"心率"
    var heartRateZones: List<HeartRateZones>? = null,
    var tripMileage: String = "",      //trip里程
    var tripTime: Int = 0,             //骑行时间
    var qrCodeUrl: String = "",        //二维码内容
    var totalElevation: String = "",    //爬升
    var iconUploadFlag: Int = 0,  // 是否已经上传了icon图片
) {
    /**
     * fomatTime splits totalTime seconds into minutes and seconds with no hour rollover, e.g. 125
     * gives 02’05” and 3725 gives 62’05”.
     */
    data class HeartRateZones(
        val percent: Int, //百分比
        val totalTime: Int, //总时长 (单位秒)
    ) {
        /**
         * 格式化
         */
        val fomatTime: String
            get() = "%02d\u2019%02d\u201d".format(totalTime / 60, totalTime % 60)
    }

    /**
     * color blends the two colour resources with the ratio bikeSpeed / 30F, e.g. 15 gives 0.5;
     * speeds above 30 pass a ratio above 1 unchanged.
     */
    data class Route(
        var bikeSpeed: Float = 0F, //骑行速度
        var time: Long = 0L, //时间戳
        var gpsLatitude: Double = 0.0, //纬度
        var gpsLongitude: Double = 0.0, //经度
        var picture: String = "",
    ) {
        /**
         * 根据速度获取颜色
         */
        val color: Int
            get() = ColorUtils.blend(
                ResUtils.getColor(R.color.color_FF7C02),
                ResUtils.getColor(R.color.color_4CD964),
                bikeSpeed / 30F
            )

        /**
         *  转换为经纬度
         */
        fun toLatLng(): MyLatLng {
            // Only latitude and longitude are kept; time and speed are dropped.
            return MyLatLng(gpsLatitude, gpsLongitude)
        }

        /**
         * 转换为位置
         */
        fun toMyLocation(): MyLocation {
            // Unlike toLatLng, this keeps the timestamp alongside the coordinates.
            return MyLocation(time, gpsLatitude, gpsLongitude)
        }
    }

    /**
     * 速度UI
     */
    fun speedUI(): SpannableStringBuilder {
        // Mileage is bold at 0.9 proportion, followed by two spaces and the unit string at 0.46
        // proportion in gray_92.
        return SpannableUtils.getBuilder(tripMileage.formatDistance()).setBold().setProportion(0.9F)
            .append("  ${getUnitString}").setProportion(0.46F).setForegroundColor(R.color.gray_92).create()
    }

    /**
     * Six rows are rebuilt on each read, in the order time, calorie, average speed, average
     * cadence, max speed, max cadence; only the speed values go through formatDistance, and trip
     * time has an empty unit.
     */
    val dataList: List<MyRouterDetailsDataList>
        get() = listOf(
            MyRouterDetailsDataList(
                ResUtils.getString(R.string.ui_page_ebike_details_trip_time),
                tripTime.formatDuration(),
                ""
            ),
            MyRouterDetailsDataList(ResUtils.getString(R.string.ui_page_ebike_details_calorie), calorie, "KCAL"),
            MyRouterDetailsDataList(
                ResUtils.getString(R.string.ui_page_ebike_details_avg_speed),
                avgSpeed.formatDistance(),
                getUnitHLabel
            ),
            MyRouterDetailsDataList(
                ResUtils.getString(R.string.ui_page_ebike_details_avg_cadence),
                avgCandence,
                "RPM"
            ),
            MyRouterDetailsDataList(
                ResUtils.getString(R.string.ui_page_ebike_details_max_speed),
                maxSpeed.formatDistance(),
                getUnitHLabel
            ),
            MyRouterDetailsDataList(
                ResUtils.getString(R.string.ui_page_ebike_details_max_cadence),
                maxCandence,
                "RPM"
            )
        )

    /**
     * 图表GPS
     */
    val gpsPoints: List<MyLatLng>?
        get() = routes?.map { it.toLatLng() }

    /**
     * 二维码图片
     */
    suspend fun qrBitmap() = withContextIO {
        // Runs inside withContextIO, passing qrCodeUrl, 100 and the icon_def_color colour.
        QRCodeHelper.createQRCode(
            qrCodeUrl, 100,
            ResUtils.getColor(R.color.icon_def_color), 0, null
        )
    }

    /**
     * 是否有心跳数据
     */
    fun hasHrm(): Boolean {
        // The == false comparison makes both a null and an empty list return false.
        return heartRates?.isEmpty() == false
    }

    /**
     * 速度颜色
     */
    val colors: List<Int>
        get() = routes?.map { it.color } ?: emptyList()
}

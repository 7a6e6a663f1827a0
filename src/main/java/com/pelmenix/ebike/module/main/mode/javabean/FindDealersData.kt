/*
 * Describes one dealer entry: contact details, distance in meters, a favorite flag, a type
 * starting at 1 and GPS coordinates. Helpers give a display distance, a zero-based type and a
 * position object.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatNumber
import com.pelmenix.ebike.common.utils.map.MyLatLng

data class FindDealersData(
     var picture: String ="",
     var address:String ="",
     var contactNumber:String ="",
     var dealersId:String ="",
     var dealersName:String ="",
     var distance:Int= 0,
     var favoriteFlag:Int =0,
     var gpsLongitude:Double =0.0,
    var gpsLatitude:Double =0.0,
     var type:Int= 1,

) {

    /** 距离[distance]
     *  大于等于1000米：距离（KM）;小于1000米：距离（M）
     */
    fun distanceUi(): String = buildString {
            // Exactly 1000 takes this branch, so 1000 is shown in KM while 999 prints "999M".
            if (distance >= 1000) {
                // Rounded to zero decimals, e.g. 1500 becomes "2KM" or "1KM" depending on
                // formatNumber rounding.
                append("${(distance / 1000f).formatNumber(0)}KM")
            } else {
                append("${distance}M")
            }
        }

    // [type] 从0开始的值
    fun type0(): Int = type - 1

    /**
     * Built once on first read, latitude first. Later changes to gpsLatitude or gpsLongitude are
     * not reflected.
     */
    val gpsLatlng: MyLatLng by lazy {
        MyLatLng(gpsLatitude, gpsLongitude)
    }
}

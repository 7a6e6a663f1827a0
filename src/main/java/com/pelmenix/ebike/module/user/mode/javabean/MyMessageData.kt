/*
 * Holds one notification row, either a header or a message, and derives display values from its
 * plain fields. Level picks a status drawable, while type and extraData together give a checked
 * position. The map URL property turns that position into a static map image request and picks the
 * provider by region.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import com.welranor.utils.other.DimensUtils
import com.pelmenix.ebike.common.utils.map.MapConvert
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.gao.toGaodeCoord
import com.pelmenix.ebike.common.utils.sdk.SdkKeyManage
import com.pelmenix.ebike.module.user.R

data class MyMessageData(
    var isHeader: Boolean = false,
    var id: String = "",
    var content: String = "",
    var date: String = "",
    var level: Int = 0,
    var type: Int = 0,
    var time: String = "",
    var title: String = "",
    var extraData: GpsData? = null
){
    data class GpsData(
        val gpsLongitude: Double,
        val gpsLatitude: Double
    )
    // Only message types 11 and 12 carry a position in extraData
    val gpsLatLng: MyLatLng?
        get() {
            /**
             * A missing extraData returns null before type is checked, so a type 11 or 12 message
             * without it has no position.
             */
            if (extraData == null) return null
            when (type) {
                11, 12 -> {
                    // Arguments go latitude first, the reverse of GpsData's field order.
                    val latLng = MyLatLng(extraData!!.gpsLatitude, extraData!!.gpsLongitude)
                    // A position that fails check() falls through to null, the same as any other
                    // type.
                    if (latLng.check()) {
                        return latLng
                    }
                }
            }
            return null
        }

    val statusIcon: Int
        get() {
            // Levels outside 1 to 3 give 0 instead of a drawable id.
            return when (level) {
                1 -> {
                    R.drawable.user_ic_message_success
                }
                2 -> {
                    R.drawable.user_ic_message_warning
                }
                3 -> {
                    R.drawable.user_ic_message_error
                }
                else -> {
                    0
                }
            }
        }

    // Static map image: Amap with converted coordinates where applicable, otherwise Google
    val getMapImgUrl: String
        get() {
            // No position gives an empty URL rather than null.
            val latlng = gpsLatLng ?: return ""
            if (MapConvert.isGaodeArea(latlng)) {
                val gaodeLatLng = latlng.toGaodeCoord()
                val lng = gaodeLatLng.longitude
                val lat = gaodeLatLng.latitude
                // Size is dip2px divided by 4 using integer division with scale=2; for example
                // dip2px(335)=1005 gives width 251.
                return "https://restapi.amap.com/v3/staticmap?location=$lng,$lat&zoom=17&size=${DimensUtils.dip2px(335) / 4}*${DimensUtils.dip2px(196) / 4}&scale=2&key=${SdkKeyManage.fixedKey}"
            }
            val lat = latlng.latitude
            val lng = latlng.longitude
            // Google takes the full pixel size, zoom 18 and latitude first, unlike Amap's
            // longitude-first location.
            return "https://maps.googleapis.com/maps/api/staticmap?center=${lat},${lng}&zoom=18&size=${DimensUtils.dip2px(335)}x${DimensUtils.dip2px(196)}&key=${SdkKeyManage.googleWebApiKey}"
        }

    companion object {
        val markerUrl get() = "https://a.amap.com/jsapi_demos/static/demo-center/icons/poi-marker-default.png"
    }
}

/*
 * Wraps the visible region of either an AMap or a Google map, whichever SDK object was passed in.
 * It answers containment and size questions by converting MyLatLng points to that SDK's type. When
 * both objects are set, the AMap one is used. When neither is set, contains returns false and
 * radius returns 0.
 */
package com.pelmenix.ebike.map

import com.pelmenix.ebike.map.gao.toAMapLatLng
import com.pelmenix.ebike.map.gao.toMyLatLng
import com.pelmenix.ebike.map.google.toGoogleLatLng
import com.pelmenix.ebike.map.google.toMyLatLng

//地图可见区域的经纬度范围
class MyLatLngBounds(
    private val aMapObj: com.amap.api.maps.model.LatLngBounds?,
    private val googleObj: com.google.android.gms.maps.model.LatLngBounds?
) {


    //是否包含点
    fun contains(gps: MyLatLng): Boolean {
        aMapObj?.let {
            return it.contains(gps.toAMapLatLng())
        }
        googleObj?.let {
            return it.contains(gps.toGoogleLatLng())
        }
        return false
    }

    /**
     * @return 视图的半径（西南角到东北角距离的一半）(0为错误)
     */
    val radius: Float
        get() {
            return if (aMapObj != null) {
                val southwest = aMapObj.southwest.toMyLatLng()
                val northeast = aMapObj.northeast.toMyLatLng()
                // The radius is half the southwest-to-northeast diagonal: a diagonal of 3000 from
                // distanceBetween gives a radius of 1500, in the same units.
                val distanceBetween = MapConvert.distanceBetween(southwest, northeast)
                distanceBetween / 2
            } else if (googleObj != null) {
                val southwest = googleObj.southwest.toMyLatLng()
                val northeast = googleObj.northeast.toMyLatLng()
                val distanceBetween = MapConvert.distanceBetween(southwest, northeast)
                distanceBetween / 2
            } else {
                0f
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyLatLngBounds) return false

        // Equality and hashing delegate to the wrapped SDK objects' own equals and hashCode.
        if (aMapObj != other.aMapObj) return false
        if (googleObj != other.googleObj) return false

        return true
    }

    override fun hashCode(): Int {
        var result = aMapObj?.hashCode() ?: 0
        result = 31 * result + (googleObj?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyLatLngBounds(aMapObj=$aMapObj, googleObj=$googleObj)"
    }


}

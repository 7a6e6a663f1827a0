/*
 * Describes a map camera (center, zoom, tilt and bearing) plus whether a user gesture produced it,
 * with value-style equality.
 */
package com.pelmenix.ebike.map

class MyCameraPosition(
    val target: MyLatLng,//地图的中心点
    private val zoom: Float = 0f,//地图的缩放,
    private val tilt: Float = 0f,//地图的倾斜角
    val bearing: Float = 0f,// 视角的方向
    var isUserTouch: Boolean = false//是否是用户手势设置的地图位置
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyCameraPosition) return false
        if (target != other.target) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        if (zoom.compareTo(other.zoom) != 0) return false
        if (tilt.compareTo(other.tilt) != 0) return false
        if (bearing.compareTo(other.bearing) != 0) return false
        // isUserTouch takes part in equality and hashing, so the same view compares unequal when
        // one copy was set by a gesture and the other by code.
        if (isUserTouch != other.isUserTouch) return false

        return true
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + zoom.hashCode()
        result = 31 * result + tilt.hashCode()
        result = 31 * result + bearing.hashCode()
        result = 31 * result + (if (isUserTouch) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MyCameraPosition(target=$target, zoom=$zoom, tilt=$tilt, bearing=$bearing, isUserTouch=$isUserTouch)"
    }


}

/*
 * Defines the map operations shared by map implementations: camera moves, marker, polyline and
 * circle drawing, and suspend waits for map, location and camera state. Drawn items are addressed
 * by a caller-chosen key, so addOrUpdateMarker with an existing key updates rather than adds. Most
 * members have empty or null-returning defaults, so an implementer overrides only what its map
 * supports. markers, containsMarker, hasMarker and awaitCameraIdle have no body and must be
 * implemented.
 */
package com.pelmenix.ebike.map

import android.graphics.Bitmap
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.R

interface ICommonMap {

    /**
     * 获取地图的Marker，添加时候，需要存入key，这里返回key
     */
    val markers: List<Any?>

     /**
      * The default returns null, so callers must handle a map or location that an implementation
      * never supplies.
      */
     suspend fun awaitMap(): Any? {
        return null
    }
      suspend fun awaitLocation(): Any? {
          return null
      }

    /**
     * 获取当前缩放比
     */
    val currentZoom: Float
        get() = 0f


    fun containsMarker(marker: Any?): Boolean

    /**
     * Unlike the other await defaults, this one throws NotImplementedError, so calling it on an
     * implementation that does not override it fails instead of returning null.
     */
    suspend fun awaitMapLoaded(): Any? {
        throw NotImplementedError()
    }

    /**
     * 移动地图镜头到当前位置
     */
    fun moveCameraLocation(
        isAnim: Boolean = true,
        zoom: Float? = null,
        onComplete: ((Any?) -> Unit)? = null
    ) {
    }

    suspend fun awaitCameraIdle(): Any?

    /**
     * 移动地图镜头
     */
    fun moveCamera(
        gpsLatLng: MyLatLng? = null,
        isAnim: Boolean = false,
        zoom: Float? = null,
        maxZoom: Float? = null,
        onComplete: ((Any?) -> Unit)? = null
    ) {
    }

    /**
     * 将提供的一组坐标居中显示
     * @param gpsPoints 传入需要居中的一组坐标点
     * @param anim 是否需要动画
     */
    fun showCenterPoint(gpsPoints: List<MyLatLng>, anim: Boolean = true, padding: Int? = null) {
    }

    /**
     * 删除一个Marker
     */
    fun removeMarker(key: Any) {
    }

    /**
     * 绘制自定义样式的Marker，如果有就是更新
     */
    fun addOrUpdateMarker(
        key: Any,
        data: Any? = null,
        gpsLatLng: MyLatLng,
        bitmap: Bitmap?,
        anchorX: Float = 0.5f,
        anchorY: Float = 0.5f,
        isFlat: Boolean = true,
        zIndex: Float? = null
    ) {

    }

    /**
     * 是否存在该Marker
     */
    fun hasMarker(key: Any?): Boolean

    /**
     * @param key 用来唯一判断其是否更新，或者反馈
     * @param gpss lat:39.908692, lon:116.397477
     * @param color 默认使用 map_default_polyline 颜色
     */
    fun drawPolyline(
        key: Any,
        gpss: List<MyLatLng>,
        color: Int? = ResUtils.getColor(R.color.map_default_polyline),
        colors: List<Int>? = null,
        zIndex: Float? = null
    ) {
    }

    fun drawCircle(
        key: Any,
        radiusVar: Float,
        center: MyLatLng? = null,
        color: Int
    ) {

    }
}

package com.pelmenix.ebike.common.utils.map

import android.graphics.Bitmap
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R

/**
 * 通用地图接口
 */
interface ICommonMap {
    /**
     * 校验 label 是否已在地图上存在
     */
    fun containsKey(key: Any): Boolean

    /**
     * 抽象定位实现
     */
    // 抽象定位实现（协程版本，默认未实现）
    suspend fun getLocationSuspend(): MyProjection? = null

    /**
     * 获取当前已添加的所有标记 label
     *
     */
    fun getMarkerKeys(): List<Any>

    /**
     * 获取相机状态实现
     */
    suspend fun getCameraSuspend(): Bitmap? = null

    /**
     * 地图加载”快速就绪
     */
    suspend fun awaitMapReady(): Any?

    /**
     * 移动相机到指定位置
     * @param gpsLatLng 目标位置
     * @param isAnim 是否动画
     * @param zoom 缩放级别
     * @param maxZoom 最大缩放级别
     */
    fun moveCamera(
        gpsLatLng: MyLatLng? = null,
        isAnim: Boolean = false,
        zoom: Float? = null,
        maxZoom: Float? = null,
        onComplete: ((Boolean) -> Unit)? = null
    ) {
    }

    /**
     * 当前相机缩放级别
     */
    fun getCurrentZoom(): Float = 0f

    /**
     * 绘制圆形覆盖物
     */
    fun drawCircle(key: Any, radiusVar: Float, center: MyLatLng? = null, color: Int) {
    }

    /**
     * 添加或更新地图标记
     */
    fun addOrUpdateMarker(
        key: Any,
        data: Any? = null,
        latLng: MyLatLng,
        bitmap: Bitmap?,
        anchorX: Float = 0.5f,
        anchorY: Float = 0.5f,
        flat: Boolean = true,
        zIndex: Float? = null
    ) {
    }

    /**
     * 绘制轨迹线
     */
    fun drawPolyline(
        key: Any,
        gpss: List<MyLatLng>,
        color: Int? = ResUtils.getColor(R.color.color_00ba21),
        colors: List<Int>? = null,
        zIndex: Float? = null
    ) {
    }

    /**
     * 标记是否已在地图上
     */
    fun containsMarker(marker: Any): Boolean

    /**
     * 将相机移动到当前定位点
     */
    fun moveCameraLocation(
        isAnim: Boolean = true,
        zoom: Float? = null,
        onComplete: ((Boolean) -> Unit)? = null
    ) {
    }

    // 相机等待待位（协程友好，默认返回null）
    suspend fun awaitMapIdle(): MyCameraPosition? = null

    /**
     * 展示多点中心视角
     */
    fun showCenterPoint(gpsPoints: List<MyLatLng>, anim: Boolean = true, padding: Int? = null) {
    }

    /**
     * 根据 label 从地图移除标记
     */
    fun removeMarker(key: Any) {
    }

    /**
     * 当前可见区域的经纬度范围，地图未就绪时为 null
     */
    suspend fun getLatLngBounds(): MyLatLngBounds? = null

    /**
     * 当前可见区域，地图未就绪时为 null
     */
    suspend fun getVisibleRegion(): MyVisibleRegion? = null
}

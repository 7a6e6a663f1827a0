/*
 * Extends the shared map operations with view access, lifecycle observation, gesture switches,
 * location start and event callbacks, forming the full contract a map screen works against. Click
 * callbacks receive a MyLatLng, and camera callbacks receive a CameraPosition. clearMap is the
 * only member here with a default body, and every other member must be implemented.
 */
package com.pelmenix.ebike.map

import android.view.MotionEvent
import android.view.View

interface IMapHelp : ICommonMap, MapLifecycleObserver {
    /**
     * 各地图底图
     */
    fun getView(): View

    /**
     * 获取地图对象
     */
    fun getMap(): Any?


    /**
     * 初始化地图
     */
    fun onMapCreate(isOne: Boolean = true, value: ((Unit) -> Unit)?)

    /**
     * Suspending counterpart to isMapReady; each implementation decides what map object it
     * returns.
     */
    suspend fun awaitMapReady(): Any?

    fun getMaxZoom(): Float

    /**
     * 设置地图缩放等级
     */
    fun setZoom(zoom: Float)

    /**
     * 设置地图是否可以缩放
     */
    fun setZoomEnabled(enable: Boolean)

    /**
     * 设置是否触摸控制
     */
    fun setTouchEnable(enable: Boolean)

    /**
     * 设置能否滚动地图
     */
    fun setScrollEnabled(enable: Boolean)

    /**
     * 是否以地图中心为缩放中心
     */
    fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean)

    /**
     * 返回当前是否加载完成
     */
    fun isMapReady(): Boolean

    fun isCameraMoving(): Boolean


    /**
     * 设置加载完成回调
     */
    fun setOnMapLoaded(isOne: Boolean, value: ((Unit) -> Unit)?)

    fun setOnMapClick(value: ((MyLatLng) -> Unit)?)

    fun setOnCameraMove(value: ((CameraPosition) -> Unit)?)

    fun setOnCameraChange(value: ((CameraPosition) -> Unit)?)


    /**
     * 获取当前位置类型
     */
    fun getLocationType(): MapLocationType

    /**
     * 是否正在定位
     */
    fun isLocating(): Boolean




    /**
     * 开启定位
     */
    fun startLocation(locationType: MapLocationType, zoom: Float? = null): Boolean


    /**
     * 清空所有绘制项
     */
    fun clearMap() {
    }

    /**
     * 分发所有的触摸事件
     */
    fun dispatchTouchEvent(ev: MotionEvent): Boolean

}

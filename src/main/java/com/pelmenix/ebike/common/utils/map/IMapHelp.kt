package com.pelmenix.ebike.common.utils.map

import android.view.MotionEvent
import android.view.View

import com.welranor.core.mvvm.SimpleLifecycleObserver

/**
 * 描述：地图帮助类
 *
 */
interface IMapHelp : ICommonMap, SimpleLifecycleObserver {
    /**
     * The callback gets the map as Any? so one interface can front different map SDKs; callers
     * must know the concrete type to use it.
     */
    fun onMapCreate(isOne: Boolean = true, value: (Any?) -> Unit)
    fun isMapInitialized(): Boolean
    fun isMapReady(): Boolean
    suspend fun awaitMapReady2(): Any?
    fun onMapDestroy() {
    }

    fun setOnMapClick(listener: (Any?) -> Unit)
    fun setOnCameraChange(listener: (Any?) -> Unit)
    fun setOnCameraMove(listener: (Any?) -> Unit)
    val map: Any?
    val view: View
    fun setZoom(zoom: Float)
    val zoomLevel: Float
    fun setZoomEnabled(enabled: Boolean)
    fun setRotateEnabled(enabled: Boolean)

    fun moveMapCamera(isOne: Boolean, value: (Any?) -> Unit)

    fun setTouchEnable(enable: Boolean)
    fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean)
    /**
     * Returns whether location tracking was started, so callers can tell if the request took
     * effect.
     */
    fun startLocation(locationType: MapLocationType, zoom: Float?= null): Boolean
    fun isLocationStarted(): Boolean
    fun dispatchTouchEvent(ev: MotionEvent): Boolean

    val mapLocationType: MapLocationType
}

/*
 * Wraps a Mapbox MapView and MapboxMap behind the AbsMapView lifecycle, reading both through lazy
 * holders so each is created on first access. onDestroy also destroys the view. resetMap sets the
 * camera to initZoom and switches location tracking to MOVE_ONE, right away if resumed and again
 * whenever the user starts dragging the map. Hiding the map clears the location type.
 */
package com.pelmenix.ebike.common.utils.map.mapbox

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.pelmenix.ebike.common.utils.map.AbsMapView
import com.pelmenix.ebike.common.utils.map.MapLocationType
import kotlin.Lazy

/**
 * Mapbox地图辅助类基类,集成了地图常用的功能
 *
 */
abstract class BaseMapboxMapHelp protected constructor() : AbsMapView(null) {
    private lateinit var viewLazy: Lazy<MapView>
    private lateinit var mapLazy: Lazy<MapboxMap>

    /**
     * 是否显示地图
     */
    override var isMapVisible: Boolean = false
        set(value) {
            field = value
            if (!field) {
                clearLocationType()
            }
        }

    override val view: MapView get() = viewLazy.value

    override val map: MapboxMap get() = mapLazy.value


    /**
     * 准备MapView,mapView
     */
    fun onPrepare() {}
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        view.onDestroy()
    }

    // 重置地图
    override fun resetMap() {
        onPrepare()
        // initZoom is widened to Double because the CameraOptions zoom value is a Double.
        val zoomLevel = initZoom.toDouble()
        //设置缩放大小
        map.setCamera(CameraOptions.Builder().zoom(zoomLevel).build())
        //设置所有定位类型为获取一次
        if (isResumed) setLocationType(MapLocationType.MOVE_ONE)
        // Each call adds a new listener, so calling resetMap again registers another one.
        map.addOnMoveListener(object : OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
                //移动开始，获取一次取消所有的定位
                setLocationType(MapLocationType.MOVE_ONE)
            }

            // Returning false leaves the gesture to the map's own handling, so the map still pans.
            override fun onMove(detector: MoveGestureDetector): Boolean {
                return false
            }

            override fun onMoveEnd(detector: MoveGestureDetector) {
            }
        })
    }
}

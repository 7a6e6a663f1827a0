/*
 * Passes AMap camera and touch events on to the callback lists held by BaseGaoMapHelp. Each camera
 * event is turned into a MyCameraPosition whose target is converted back from AMap coordinates.
 * Each position is tagged with whether a drag was seen since the last finished camera change.
 * Nothing is delivered until register is called.
 */
package com.pelmenix.ebike.common.utils.map.gao

import android.view.MotionEvent
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.common.utils.map.MyCameraPosition

/**
 * desc: 高德地图相机变化与触摸监听
 */
class MyOnMapCameraChange(private val help: BaseGaoMapHelp) : AMap.OnCameraChangeListener, AMap.OnMapTouchListener {

    // 是否已经注册了监听器
    private var listenersAttached = false

    // 地图是否已被触摸（用户是否手动移动过地图）
    private var mapTouched = false


    /**
     * Repeated calls do nothing, so the listeners are set on the map only once.
     */
    fun register() {
        if (!listenersAttached) {
            listenersAttached = true

            // 注册地图相机变化监听器
            help.map.setOnCameraChangeListener(this)

            // 注册地图触摸监听器
            help.map.setOnMapTouchListener(this)
        }
    }

    /**
     * 地图相机位置变换之时
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        LogUtils.d("onCameraChange")
        // A null camera position produces no callbacks.
        cameraPosition?.let {
            val myCameraPosition = MyCameraPosition(
                it.target.fromAMapLatLng(),
                it.zoom,
                it.tilt,
                it.bearing
            )
            //记住视角是否被触摸
            myCameraPosition.isUserTouch = mapTouched
            // Every registered move callback receives the same MyCameraPosition instance.
            help.cameraMoveCallbacks.forEach { action ->
                action.invoke(myCameraPosition)
            }
        }
    }

    /**
     * 地图相机变化完成之时
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        LogUtils.d("onCameraChangeFinish")
        cameraPosition?.let {
            val myCameraPosition = MyCameraPosition(
                it.target.fromAMapLatLng(),
                it.zoom,
                it.tilt,
                it.bearing
            )
            //记住视角是否被触摸
            myCameraPosition.isUserTouch = mapTouched
            help.cameraChangeCallbacks.forEach { action ->
                action.invoke(myCameraPosition)
            }
        }
        // The flag is reset even when the position was null, so the next camera change starts out
        // as not user-touched.
        mapTouched = false
    }


    override fun onTouch(event: MotionEvent) {
        LogUtils.d("onCamera onTouch")
        // Once a MOVE is seen, the flag stays true until the camera change finishes. For DOWN,
        // MOVE, UP it goes false, then true, and stays true, because DOWN and UP never set it.
        if (!mapTouched) {
            mapTouched = event.actionMasked == MotionEvent.ACTION_MOVE
        }
    }
}

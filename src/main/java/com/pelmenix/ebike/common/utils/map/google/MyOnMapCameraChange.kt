/*
 * Forwards Google Map camera events to the callback lists held by help. Each move and idle event
 * builds a MyCameraPosition from the map's current camera and tags it with whether the current
 * movement began with a user gesture. Move events go to cameraMoveCallbacks and idle events go to
 * cameraChangeCallbacks.
 */
package com.pelmenix.ebike.common.utils.map.google

import com.google.android.gms.maps.GoogleMap
import com.pelmenix.ebike.common.utils.map.MyCameraPosition

class MyOnMapCameraChange(private val help: BaseGoogleMapHelp) :
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {
    /**
     * Makes attachListeners register only once. Nothing resets it, so every later call does
     * nothing.
     */
    private var attached = false

    //移动开始 是否是用户操作地图
    private var userGesture = false
    fun attachListeners() {
        if (!attached) {
            attached = true
            help.map.setOnCameraMoveStartedListener(this)
            help.map.setOnCameraMoveListener(this)
            help.map.setOnCameraIdleListener(this)
        }
    }

    override fun onCameraIdle() {
        val cp = help.map.cameraPosition
        MyCameraPosition(cp.target.toMyLatLng(), cp.zoom, cp.tilt, cp.bearing).apply {
            isUserTouch = userGesture
            help.cameraChangeCallbacks.forEach {
                it.invoke(this)
            }
        }
    }

    override fun onCameraMove() {
        val cp = help.map.cameraPosition
        MyCameraPosition(cp.target.toMyLatLng(), cp.zoom, cp.tilt, cp.bearing).apply {
            isUserTouch = userGesture
            help.cameraMoveCallbacks.forEach {
                it.invoke(this)
            }
        }
    }

    /**
     * Runs before the move and idle events of the same movement, so the flag set here tags them.
     * Only REASON_GESTURE counts as a user touch; other reasons set false.
     */
    override fun onCameraMoveStarted(type: Int) {
        //检测移动是否是用户手势发起的
        userGesture = type == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
    }
}

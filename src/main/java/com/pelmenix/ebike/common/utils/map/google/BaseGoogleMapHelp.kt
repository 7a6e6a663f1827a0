/*
 * Wraps a Google MapView as an AbsMapView. getMapAsync stores the GoogleMap, applies UI settings
 * and the default zoom, runs the queued create callbacks, and later runs the loaded callbacks once
 * tiles load. Camera moves go through moveCamera2, which builds a CameraUpdate from an optional
 * target and zoom and reports the outcome through a callback. Location following is left to
 * GoogleLocationHandle, and a user gesture on the map switches the location type to MOVE_ONE. The
 * suspend helpers wait for map load before reading the projection, a snapshot or the pixel scale,
 * and the lifecycle methods forward to the MapView and the location handle in the order the host
 * calls them.
 */
package com.pelmenix.ebike.common.utils.map.google

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.extend.findActivity
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.SphericalUtil
import com.pelmenix.ebike.common.utils.map.AbsMapView
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.MyProjection
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BaseGoogleMapHelp(context: Context) : AbsMapView(context) {
    override val view: MapView by lazy { MapView(context) }
    override lateinit var map: GoogleMap

    private var loadState: Int = 1
    /**
     * Backs isMapVisible; setMapVisible writes it, and changeLocationType refuses to track while
     * it is false.
     */
    private var enabled = true
    private val gestureDetector by lazy { GoogleMapGestureDetector(this) }
    private val locationHandle by lazy { GoogleLocationHandle(this) }
    private val myOnMapCameraChange by lazy { MyOnMapCameraChange(this) }
    /**
     * Before the map exists this falls back to defaultZoom, so the maxZoom comparison in
     * moveCamera2 still has a value.
     */
    override fun getCurrentZoom(): Float =
        if (isMapCreated) map.cameraPosition.zoom else defaultZoom
    override val isMapVisible: Boolean
        get() = enabled

    init {
        view.getMapAsync {
            isMapCreated = true
            map = it
            resetMap()
            // Every queued block runs now, but only entries whose first component is true are
            // removed; the rest stay in the list.
            createCallbacks.removeAll { (cancel, block) ->
                block(this)
                cancel
            }
            // The helper's own listeners, asked for before the map came (see ensureInitialized).
            if (cameraChangeCallbacks.isNotEmpty() || cameraMoveCallbacks.isNotEmpty()) {
                myOnMapCameraChange.attachListeners()
            }
            // Loaded callbacks run later than create callbacks, because this fires only after the
            // map has finished rendering its tiles.
            map.setOnMapLoadedCallback {
                onMapLoaded(this)
            }
        }
    }

    /**
     * Attaches the camera listeners now, or once the map comes; kept out of [createCallbacks], which
     * hold the screen's work that a helper for another map type takes over.
     */
    override fun ensureInitialized() {
        // If the map is not there yet, the check inside the getMapAsync block in init attaches the
        // listeners once it arrives, provided a camera callback list is non-empty.
        if (isMapCreated) {
            myOnMapCameraChange.attachListeners()
        }
    }

    override fun clearLocationType() {
        super.clearLocationType()
        locationHandle.stopLocation()
    }

    override fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean) {
        // With the detector enabled, the built-in zoom gestures are turned off so the detector
        // handles pinch itself; applyUiSettings applies the same rule again once the map exists.
        gestureDetector.enabled = isGestureScaleByMapCenter
        if (this::map.isInitialized) {
            //手势缩放地图中心
            map.uiSettings.isZoomGesturesEnabled = !isGestureScaleByMapCenter
        }
    }

    override fun changeLocationType(locationType: MapLocationType, zoom: Float?): Boolean {
        // A false result tells callers that nothing was applied, either because the map is absent
        // or because the base class rejected the type.
        if (!isMapCreated) return false
        if (!super.changeLocationType(locationType, zoom)) return false
        // 自动定位滚的
        if (autoLocate && !cameraMoving) {
            moveCameraLocation(false, zoom)
        }
        // 地图不可见的时候
        if (!isMapVisible) {
            clearLocationType()
            zoom?.let {
                moveCamera2(zoom = it)
            }
            return false
        }
        // The camera follows the handle's last fix when there is one; otherwise only the zoom
        // changes, and tracking starts either way.
        if (lastLocation != null && autoLocate) {
            locationHandle.moveCamera(lastLocation!!, newZoom = zoom)
        } else {
            zoom?.let {
                moveCamera2(zoom = it)
            }
        }
        locationHandle.startLocation()
        return true
    }

    /**
     * 设置地图是否可见
     */
    override fun setMapVisible(value: Boolean) {
        enabled = value
        if (!value) {
            clearLocationType()
        }
    }

    /**
     * @param zoom 要移动的缩放倍率
     */
    override fun moveCameraLocation(
        isAnim: Boolean,
        zoom: Float?,
        onComplete: ((Boolean) -> Unit)?,
    ) {
        // invoke on a nullable lambda yields Unit?, so the elvis turns the early return into Unit.
        if (!isMapCreated) return onComplete?.invoke(false) ?: Unit
        val location = LocationUtils.currentLatLng
        if (location?.check() == true) {
            val location1 = LocationUtils.currentLatLng
            moveCamera2(
                location1!!,
                isAnim,
                if (zoom == null) defaultZoom else zoom
            ) {
                // cameraMoving becomes true after the move only while LocationUtils is not
                // locating.
                if (!LocationUtils.isLocating) {
                    cameraMoving = true
                }
                onComplete?.invoke(it)
            }
        } else {
            onComplete?.invoke(false)
        }
    }

    override fun moveCamera2(
        gpsLatLng: MyLatLng?,
        isAnim: Boolean,
        zoom: Float?,
        maxZoom: Float?,
        callback: ((Boolean) -> Unit)?,
    ) {
        if (!isMapCreated) return callback?.invoke(false) ?: Unit
        var newZoom = zoom
        // maxZoom replaces zoom only when it exceeds the current zoom. At current 12 with zoom 10
        // and maxZoom 15 the result is 15; at current 16 it stays 10.
        if (maxZoom != null && maxZoom > getCurrentZoom()) {
            newZoom = maxZoom
        }
        // With a target, the current tilt and bearing are carried over so only target and zoom
        // change; without a target only the zoom changes.
        var cameraUpdate = if (gpsLatLng != null) {
            CameraPosition.Builder().target(gpsLatLng.toGoogleLatLng()).apply {
                zoom(newZoom ?: map.cameraPosition.zoom)
                //视角
                tilt(map.cameraPosition.tilt)
                bearing(map.cameraPosition.bearing)
            }.let {
                return@let CameraUpdateFactory.newCameraPosition(it.build())
            }
        } else {
            CameraUpdateFactory.zoomTo(newZoom ?: map.cameraPosition.zoom)
        }
        if (isAnim) {
            map.animateCamera(cameraUpdate, object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                    // Both animation outcomes reach the callback 50 ms later through the view's
                    // handler rather than directly.
                    view.postDelayed({
                        callback?.invoke(false)
                    }, 50)
                }

                override fun onFinish() {
                    view.postDelayed({
                        callback?.invoke(true)
                    }, 50)
                }
            })
        } else {
            map.moveCamera(cameraUpdate)
            // A move without animation reports success at once, on the caller's thread.
            callback?.invoke(true)
        }
    }

    fun moveCamera3(
        cameraUpdate: CameraUpdate,
    ) {
        // Before the map exists this does nothing and gives no signal.
        if (!isMapCreated) return
        map.moveCamera(cameraUpdate)
    }


    fun animateCamera(
        cameraUpdate: CameraUpdate,
        onComplete: ((Boolean) -> Unit)? = null,
    ) {
        // Before the map exists onComplete is never invoked, so callers waiting on it will not
        // hear back.
        if (!isMapCreated) return
        map.animateCamera(cameraUpdate, object : GoogleMap.CancelableCallback {
            override fun onCancel() {
                onComplete?.invoke(false)
            }

            override fun onFinish() {
                onComplete?.invoke(true)
            }
        })
    }

    override fun resetMap() {
        if (!isMapCreated) return
        applyUiSettings()
        map.moveCamera(
            CameraUpdateFactory.zoomTo(
                defaultZoom
            )
        )
        // Location tracking is switched on only if the host is already resumed.
        if (resumed) {
            changeLocationType(MapLocationType.MOVE_ONE)
        }
        map.setOnCameraMoveStartedListener {
            onCameraMoveStarted(this, it)
        }
    }

    /**
     * 获取地图投影，最多重试10次
     */
    override suspend fun getLocationSuspend(): MyProjection? {
        // The loop makes up to 10 attempts with 500 ms between them and returns null if no
        // projection yields a valid visible region.
        onMapLoadedSuspend()
        repeat(10) {
            val result = MyProjection(
                googleObj = map.projection
            )
            if (result.getValidVisibleRegion() != null) {
                return result
            } else {
                delay(500)
            }
        }
        return null
    }


    override suspend fun getCameraSuspend(): Bitmap? =
        suspendCancellableCoroutine { continuation ->
            var context: CoroutineContext = EmptyCoroutineContext
            // 未指定异常处理器时使用全局的
            if (context[CoroutineExceptionHandler] == null) {
                // The context starts empty, so the global handler from BaseUtils is added whenever
                // one is set.
                if (BaseUtils.coroutineExceptionHandler != null) {
                    context += BaseUtils.coroutineExceptionHandler!!
                }
            }
            // A 10 s timeout in the activity's lifecycleScope resumes with null if no snapshot
            // arrives in that time.
            val job = view.findActivity().lifecycleScope.launch(context) {
                delay(10000)
                continuation.resume(null)
            }
            map.snapshot {
                // The snapshot cancels the timeout and resumes only if the timeout has not already
                // completed the continuation.
                job.cancel()
                if (continuation.isCompleted.not()) {
                    continuation.resume(it)
                }
            }
        }

    /**
     * 返回当前屏幕的缩放级别对应1M等于多少个像素
     */
    override suspend fun getPixelPerScale(): Float {
        onMapLoadedSuspend()
        // The centre comes from the camera target, then from getCurrentLatLng, and 0 is returned
        // when neither is available.
        val center = awaitMapIdle()?.target ?: getCurrentLatLng() ?: return 0f
        val startLatLng = center
        // This point lies 100 m from the centre at heading 0, which is due north.
        val endLatLng =
            SphericalUtil.computeOffset(startLatLng.toGoogleLatLng(), 100.0, 0.0)
        val startPoint =
            getLocationSuspend()?.getGoogleProjection()?.toScreenLocation(startLatLng.toGoogleLatLng())
        val endPoint =
            getLocationSuspend()?.getGoogleProjection()?.toScreenLocation(endLatLng)
        LogUtils.d("计算地图对应屏幕像素1：endLatLng = " + endLatLng + " startLatLng = " + startLatLng.toGoogleLatLng() + "   startPoint = " + startPoint + ",endPoint = " + endPoint)
        if (startPoint != null && endPoint != null) {
            val horizontalDistance: Double = abs(startPoint.x - endPoint.x).toDouble()
            val verticalDistance: Double = abs(startPoint.y - endPoint.y).toDouble()
            val distance: Double =
                sqrt(horizontalDistance.pow(2.0) + verticalDistance.pow(2.0))
            // The on-screen distance for 100 m is divided by 100 to give pixels per metre;
            // projected points 350 px apart give 3.5.
            var juliPixel = distance / 100.0f
            LogUtils.d("计算地图对应屏幕像素2：juliPixel = " + juliPixel)
            return juliPixel.toFloat()
        }
        return 0f
    }

    @Suppress("deprecation")
    override fun onCreate() {
        super.onCreate()
        view.onCreate(null)
    }

    override fun onResume() {
        super.onResume()
        view.onResume()
        locationHandle.resume()
    }

    override fun onPause() {
        super.onPause()
        view.onPause()
        locationHandle.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isMapCreated) {
            // clear runs only when the map was created, because touching the lateinit map earlier
            // would throw.
            map.clear()
        }
        locationHandle.destroy()
        // Any exception from destroying or emptying the MapView is swallowed.
        kotlin.runCatching {
            view.onDestroy()
            view.removeAllViews()
        }
    }

    @Suppress("deprecation")
    override fun onStart() {
        super.onStart()
        view.onStart()
    }

    @Suppress("deprecation")
    override fun onStop() {
        super.onStop()
        view.onStop()
    }

    /**
     * The argument is inverted because the base class tracks moving rather than idle.
     */
    fun setCameraIdle(idle: Boolean) = updateCameraMoving(!idle)

    fun isCameraMoving(): Boolean = cameraMoving

    //定位时相机是否跟随定位点
    fun isLockCenter(): Boolean = autoLocate

    fun getCurrentLatLng(): MyLatLng? {
        // Once the handle has started location and has a fix, that fix wins over the global
        // LocationUtils position.
        if (isLocationReady && lastLocation != null) {
            val location = lastLocation!!
            return MyLatLng(location.latitude, location.longitude)
        }
        return LocationUtils.currentLatLng
    }


    private fun applyUiSettings() {
        map.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = true
            isMapToolbarEnabled = false
            // Keeping scroll disabled during rotate or zoom holds the pinch anchored instead of
            // letting the map pan.
            isZoomGesturesEnabled = !gestureDetector.enabled
            isScrollGesturesEnabledDuringRotateOrZoom = false
        }
    }


    override suspend fun awaitMapIdle(): MyCameraPosition? {
        onMapLoadedSuspend()
        // This reads map.cameraPosition straight after load and does not wait for the camera to
        // stop.
        return map.cameraPosition.let {
            MyCameraPosition(it.target.toMyLatLng(), it.zoom, it.tilt, it.bearing)
        }
    }


    private val isLocationReady: Boolean
        get() = locationHandle.locationStarted

    private val lastLocation: Location?
        get() = locationHandle.lastLocation

    companion object {

        private fun onMapLoaded(help: BaseGoogleMapHelp) {
            // mapLoaded is set before the callbacks run, and the same rule applies as for create
            // callbacks: only entries flagged true are removed.
            help.mapLoaded = true
            LogUtils.d("Google setOnMapLoadedCallback 回调")
            help.loadedCallbacks.removeAll { (cancel, block) ->
                block(help)
                cancel
            }
        }


        private fun onCameraMoveStarted(help: BaseGoogleMapHelp, reason: Int) {
            // Only user gestures leave follow mode; camera moves made by the app keep the current
            // location type.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                help.changeLocationType(MapLocationType.MOVE_ONE)
            }
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The base class gets the event first, and the gesture detector sees it only when the base
        // class does not consume it.
        if (super.dispatchTouchEvent(ev)) {
            return true
        }
        return gestureDetector.dispatchTouchEvent(ev)

    }
}

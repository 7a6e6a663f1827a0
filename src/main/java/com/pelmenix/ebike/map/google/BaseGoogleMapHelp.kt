/*
 * Adapts a Google Maps MapView to the AbsMapView contract: once getMapAsync delivers the GoogleMap
 * it is stored, set up through clearMap, and the queued create and load callbacks are drained.
 * Camera moves, zoom reads and location following all go through the stored map, and they are
 * skipped or report false while isLocating() is false. Touches go first to the superclass and then
 * to a gesture detector. Host lifecycle calls are forwarded to the MapView and the location
 * handle. Suspending helpers wait for the map before they read the camera, projection or pixel
 * scale, or take a snapshot.
 */
package com.pelmenix.ebike.map.google

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.SphericalUtil
import com.pelmenix.ebike.map.AbsMapView
import com.pelmenix.ebike.map.MapLocationType
import com.pelmenix.ebike.map.MapType
import com.pelmenix.ebike.map.MyCameraPosition
import com.pelmenix.ebike.map.MyLatLng
import com.pelmenix.ebike.map.MyProjection
import com.pelmenix.ebike.map.localtion.LocationUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 描述　:谷歌地图
 */
abstract class BaseGoogleMapHelp(context: Context) : AbsMapView(context) {
    /**
     * 地图控件
     */
    override val view: MapView by lazy {
        MapView(context)
    }

    /**
     * 内部真正的谷歌地图
     */
    override lateinit var map: GoogleMap
    override var mapType: MapType? = MapType.GOOGLE

    /**
     * 手势监听
     */
    private val gestureDetector by lazy {
        GoogleMapGestureDetector(this)
    }

    /**
     * 定位帮助类
     */
    private val locationHandle by lazy {
        GoogleLocationHandle(this)
    }

    /**
     * Read by isCameraMoving(); setting it to false through setZoomEnabled also clears the
     * location type, and startLocation then declines to start.
     */
    var mapEnabled = true

    /**
     * 地图移动监听
     */
    private val myOnMapCameraChange by lazy {
        MyOnMapCameraChange(this)
    }


    init {
        view.getMapAsync {
            setCreated(true)
            map = it
            // clearMap runs before the pending callbacks, so they see the map with its UI settings
            // and maximum zoom already applied.
            clearMap()
            // 执行等待地图创建的回调，返回true的回调执行后移除
            pendingCreateCallbacks.removeAll { pair ->
                pair.second.invoke(this)
                // A callback paired with true is removed after it runs; one paired with false runs
                // but stays in the list.
                pair.first
            }
            // 地图加载完成监听
            map.setOnMapLoadedCallback {
                setLoaded(true)
                LogUtils.d("Google setOnMapLoadedCallback 回调",)
                // 执行等待地图加载的回调，返回true的回调执行后移除
                pendingLoadCallbacks.removeAll { pair ->
                    pair.second.invoke(this)
                    pair.first
                }
            }
        }
    }

    private fun initUiSettings() {
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isRotateGesturesEnabled = true
        map.uiSettings.isMapToolbarEnabled = false
        // 用来判断如果是按照地图中心点来缩放地图的话，就禁用自带的缩放
        map.uiSettings.isZoomGesturesEnabled = !gestureDetector.isScaleByMapCenter
        map.uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false

    }

    override fun initOnCameraChangeListener() {
        onMapCreate {
            myOnMapCameraChange.notifyChanged()
        }
    }

    override fun clearLocationType() {
        super.clearLocationType()
        // Stopping the location handle as well means clearing the mode also ends location updates.
        locationHandle.stop()
    }

    override fun moveCamera2(
        gpsLatLng: MyLatLng?,
        isAnim: Boolean,
        zoom: Float?,
        maxZoom: Float?,
        b: ((Boolean) -> Unit)?
    ) {
        // The callback always gets an answer, here false.
        if (!isLocating()) {
            b?.invoke(false);return
        }
        var z = zoom
        // maxZoom acts as a floor: at current zoom 12 with maxZoom 15, z becomes 15 even when zoom
        // is 10; at current zoom 17, z stays at zoom.
        if (maxZoom != null && maxZoom > getCurrentZoom()) {
            z = maxZoom
        }
        // With a target, tilt and bearing are copied from the current camera so only position and
        // zoom change; without one only zoom changes, and a null z keeps the current zoom.
        var cameraUpdate = if (gpsLatLng != null) {
            val builder = CameraPosition.builder().also {
                it.target(gpsLatLng.toLatLng())
            }
            builder.zoom(z ?: map.cameraPosition.zoom)
            builder.tilt(map.cameraPosition.tilt)
            builder.bearing(map.cameraPosition.bearing)
            CameraUpdateFactory.newCameraPosition(builder.build())
        } else {
            CameraUpdateFactory.zoomTo(z ?: map.cameraPosition.zoom)
        }
        if (isAnim) {
            map.animateCamera(cameraUpdate, object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                    // The result is posted through the view with a 50 ms delay instead of being
                    // invoked inside the map callback.
                    view.postDelayed({
                        b?.invoke(false)
                    }, 50)
                }

                override fun onFinish() {
                    view.postDelayed({
                        b?.invoke(true)
                    }, 50)

                }

            })
        } else {
            // A non-animated move reports true at once.
            map.moveCamera(cameraUpdate)
            b?.invoke(true)
        }
    }

    override fun startLocation(
        locationType: MapLocationType,
        zoom: Float?,
    ): Boolean {
        if (!isLocating()) {
            return false
        }
        if (!super.startLocation(locationType, zoom)
        ) {
            return false
        }
        // When mapEnabled is false the follow mode is cleared, yet a requested zoom is still
        // applied before returning false.
        if (!isCameraMoving()) {
            clearLocationType()
            if (zoom != null) {
                //虽然没有开始定位，但是需要改变地图缩放，停留在想要的位置
                moveCamera(zoomTo = zoom)
            }
            return false
        }
        // With buildings enabled and the map not yet ready, the camera first jumps without
        // animation to the last stored location.
        if (isBuildingsEnabled() && !isMapReady2()) {
            moveCameraLocation(false, zoom)
        }
        // A known fix is handed to the location handle to move there; otherwise only the zoom is
        // applied, and the handle starts either way.
        if (getLastLocation() != null && isBuildingsEnabled()) {
            locationHandle.locate(
                location = getLastLocation()!!,
                isMove = true,
                zoomTo = zoom,
            )
        } else if (zoom != null) {
            moveCamera(zoomTo = zoom)
        }
        locationHandle.start()
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (super.dispatchTouchEvent(ev)) {
            return true
        }
        // The detector only sees events the superclass did not consume.
        return gestureDetector.onTouchEvent(ev)
    }


    override fun clearMap() {
        if (!isLocating()) {
            return
        }
        initUiSettings()
        // Starts at maximum zoom; the first follow is only started if the host is already resumed.
        map.moveCamera(
            CameraUpdateFactory.zoomTo(getMaxZoom())

        )
        if (isResumed()) {
            startLocation(MapLocationType.MOVE_ONE)
        }
        // 用户手势移动地图时停止跟随定位
        map.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                // Only gesture moves change the mode; API and animation moves leave
                // currentLocationType as it is.
                currentLocationType = MapLocationType.MOVE_ONE
            }
        }
    }

    /**
     * Unlike moveCamera2, the callback runs directly with no delay, and it is never called when
     * isLocating() is false.
     */
    fun animateCamera(cameraUpdate: CameraUpdate, onComplete: ((Boolean) -> Unit)? = null) {
        if (!isLocating()) {
            return
        }
        map.animateCamera(cameraUpdate, object : GoogleMap.CancelableCallback {
            override fun onCancel() {
                onComplete?.invoke(false)
            }

            override fun onFinish() {
                onComplete?.invoke(true)
            }
        })
    }

    override fun getCurrentZoom(): Float {
        return if (isLocating()) {
            map.cameraPosition.zoom
        } else {
            // This fallback means moveCamera2's floor test compares against the maximum zoom
            // before the map is usable.
            getMaxZoom()
        }
    }

    fun getCurrentLatLng(): MyLatLng? {
        // Prefers the handle's own fix; otherwise falls back to the position LocationUtils last
        // stored, which may be null.
        return if (hasLocation() && getLastLocation() != null) {
            getLastLocation()!!.let {
                MyLatLng(it.latitude, it.longitude)
            }
        } else {
            LocationUtils.getLastLatLng()
        }
    }

    /**
     * 移动到我的定位上
     * isAnim 是否需要动画
     */
    override fun moveCameraLocation(
        isAnim: Boolean,
        zoomTo: Float?,
        onComplete: ((Boolean) -> Unit)?
    ) {
        if (!isLocating()) {
            onComplete?.invoke(false); return
        }
        // Only a stored position that passes check() is used, and zoom defaults to the maximum.
        if (LocationUtils.getLastLatLng()?.check() == true) {
            val lng = LocationUtils.getLastLatLng()!!
            moveCamera(
                lng = lng,
                animate = isAnim,
                zoomTo = zoomTo ?: getMaxZoom(),
            ) {
                // setMapReady(true) is called after the move when LocationUtils reports no fix
                // yet.
                if (!LocationUtils.hasLocated()) {
                    //如果没有定位过
                    setMapReady(true)
                }
                onComplete?.invoke(it)
            }
        } else {

            onComplete?.invoke(false)
        }
    }


    override fun isCameraMoving(): Boolean {
        // 地图是否准备好，可以移动了
        return mapEnabled
    }



    override fun setZoomEnabled(value: Boolean) {
        this.mapEnabled = value
        // Disabling also clears the follow mode; enabling does not restart it.
        if (!value) {
            clearLocationType()
        }
    }

    /**
     * 设置缩放是否是按照地图中心
     *
     * @param isGestureScaleByMapCenter 如果为true，将按照地图中心来缩放地图
     */
    override fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean) {
        this.gestureDetector.isScaleByMapCenter = isGestureScaleByMapCenter
        // Before the map arrives only the detector flag is stored; initUiSettings applies it later
        // through clearMap.
        if (this::map.isInitialized) map.uiSettings.isZoomGesturesEnabled = !isGestureScaleByMapCenter
    }

    /**
     * 地图移动无动画
     */
    fun moveCamera3(cameraUpdate: CameraUpdate) {
        if (!isLocating()) {
            return
        }
        map.moveCamera(
            cameraUpdate
        )
    }

    override suspend fun getCurrentCameraPostion(): MyCameraPosition {
        // Suspends until the map has loaded, so the position read is the loaded camera's.
        awaitLoaded()
        return map.cameraPosition.let {
            MyCameraPosition(it.target.toMyLatLng(), it.zoom, it.tilt, it.bearing)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // No saved state is passed to the MapView.
        view.onCreate(null)
    }

    override fun onStart() {
        super.onStart()
        view.onStart()
    }

    override fun onResume() {
        super.onResume()
        view.onResume()
        // The location handle resumes and pauses together with the MapView.
        locationHandle.resume()
    }

    override fun onPause() {
        super.onPause()
        view.onPause()
        locationHandle.pause()

    }

    override fun onStop() {
        super.onStop()
        view.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isLocating()){
            map.clear()
        }
        locationHandle.destroy()
        // runCatching keeps a failure in MapView teardown from escaping onDestroy.
        runCatching {
            view.onDestroy()
            view.removeAllViews()
        }
    }

    private fun getLastLocation(): Location? {
        return locationHandle.lastLocation()
    }
    private fun hasLocation(): Boolean {
        return locationHandle.hasLocation()
    }

    override suspend fun getPixelPerScale(): Float {
        // Projects the camera target and a second point derived from it by SphericalUtil.a with
        // 100.0 and 0.0 onto the screen, and returns their pixel distance divided by 100; 0 means
        // no position or no projection.
        awaitMapReady()
        // 先获取摄像机当前位置  拿不到的话再用当前定位的经纬度
        val cameraPosition = getCurrentCameraPostion()
        val currentLatLng = cameraPosition?.target ?: getCurrentLatLng()
        if (currentLatLng == null){
            //说明没有定位到有效的
            return 0F
        }
        val endLatLng =
            SphericalUtil.a(currentLatLng.toGoogleLatLng(), 100.0, 0.0)
        // getProjection is called for each point, and each call can poll up to ten times.
        val startPoint = getProjection()?.projection?.toScreenLocation(currentLatLng.toGoogleLatLng())
        val endPoint = getProjection()?.projection?.toScreenLocation(endLatLng)
        LogUtils.d("计算地图对应屏幕像素1：endLatLng = $endLatLng startLatLng = ${currentLatLng.toGoogleLatLng()}   startPoint = $startPoint" + ",endPoint = $endPoint")
        if (startPoint == null || endPoint == null) {
            return 0F

        } else {
            // Example: points 60 px apart horizontally and 80 px vertically are 100 px apart,
            // giving 1.0.
            val juliPixel = sqrt(
                (abs(startPoint.y - endPoint.y).toDouble()).pow(2.0)
                        + (abs(startPoint.x - endPoint.x).toDouble()).pow(
                    2.0
                )
            ) / 100f
            LogUtils.d("计算地图对应屏幕像素2：juliPixel = $juliPixel")
            return juliPixel.toFloat()
        }
    }

    /**
     * Resolves with the snapshot bitmap, or with null after 10 s; the timer runs in the view's
     * lifecycle scope and is cancelled when the snapshot arrives.
     */
    override suspend fun getMapScreenShot(): Bitmap? =
        suspendCancellableCoroutine { continuation ->
            // 截图超时后返回null
            val job = view.lifecycleOwner.lifecycleScope.launch {
                delay(10000)
                continuation.resume(null)
                return@launch
            }
            map.snapshot(object : GoogleMap.SnapshotReadyCallback {
               override fun onSnapshotReady(bitmap: Bitmap?) {
                    job.cancel()
                    // Skips resuming when the timeout has already completed the continuation.
                    if (continuation.isCompleted) {
                        return
                    }
                    continuation.resume(bitmap)
                }
            })
        }

    override suspend fun getProjection(): MyProjection? {
        awaitMapReady()
        // Polls up to ten times, 500 ms apart, about 5 s in all, until the projection has a
        // visible region; returns null if none appears.
        repeat(10) {
            val projection = MyProjection(projection = map.projection)
            if (projection.visibleRegion != null) {
                return projection
            }
            delay(500)
        }
        return null

    }

}

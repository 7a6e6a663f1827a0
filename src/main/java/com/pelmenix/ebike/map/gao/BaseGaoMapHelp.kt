/*
 * Wraps an AMap TextureMapView as an AbsMapView so the app can drive camera moves, the location
 * display and screenshots through the shared map interface. The init block marks the helper
 * created and runs the callbacks queued for creation. It then registers the load listener and
 * calls clearMap, which applies UI settings, starts MOVE_ONE locating and hooks map touches.
 * Location fixes arrive in onMyLocationChange, which passes them to the location listener. While
 * buildingsEnabled is set and isMapReady2 is false, it also moves the camera to the last fix and
 * marks the map ready. The locationEnabled flag, written by setZoomEnabled and read through
 * isCameraMoving, decides whether locating continues or is cleared.
 */
package com.pelmenix.ebike.map.gao

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.MyLocationStyle
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.ui.extend.activity
import com.welranor.utils.ui.extend.displayRefreshNumber
import com.welranor.utils.ui.extend.lifecycleOwner
import com.pelmenix.ebike.ble.R
import com.pelmenix.ebike.map.AbsMapView
import com.pelmenix.ebike.map.IMapHelp
import com.pelmenix.ebike.map.MapLocationType
import com.pelmenix.ebike.map.MapType
import com.pelmenix.ebike.map.MyCameraPosition
import com.pelmenix.ebike.map.MyLatLng
import com.pelmenix.ebike.map.MyProjection
import com.pelmenix.ebike.map.localtion.AMapLocManage
import com.pelmenix.ebike.map.localtion.AMapMockLocationSource
import com.pelmenix.ebike.map.localtion.LocationUtils
import com.pelmenix.ebike.map.localtion.MockLocationUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

abstract class BaseGaoMapHelp(context: Context) :
    AbsMapView(context), AMap.OnMyLocationChangeListener {
    /**
     * The map comes from the lazily built view, so the first access to either property creates the
     * TextureMapView.
     */
    override val map: AMap by lazy { view.map }
    override val view by lazy { TextureMapView(context) }

    private val mapType2: MapType = MapType.AMAP
    /**
     * Starts true so that the startLocation call made by clearMap during init gets past the
     * isCameraMoving check.
     */
    private var locationEnabled = true

    private val myOnMapCameraChange by lazy { MyOnMapCameraChange(this) }

    /**
     * Built once, on first use. Its mode starts from currentLocationType, or MOVE_ONE when that is
     * null. startLocation later rewrites the mode on this same instance and assigns it to the map
     * again.
     */
    val myLocationStyle by lazy {
        MyLocationStyle().apply {
            // The location icon is a 36dp square ImageView turned into a bitmap descriptor.
            val centerView = ImageView(AppUtils.app).apply {
                layoutParams = ViewGroup.LayoutParams(DimensUtils.dip2px(36f), DimensUtils.dip2px(36f))
                setImageResource(R.drawable.ic_location_centre2)
            }
            myLocationIcon(BitmapDescriptorFactory.fromView(centerView))
            myLocationType(
                when (currentLocationType ?: MapLocationType.MOVE_ONE) {
                    MapLocationType.MOVE_ONE -> 5
                    MapLocationType.MOVE_MAP -> 2
                    MapLocationType.MOVE_MAP_ROTATE -> 4
                    MapLocationType.MOVE_MAP_ROTATE_3D -> 3
                }
            )
            interval(1000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            strokeWidth(DimensUtils.dip2px(4f).toFloat()) // 设置圆形的边框粗细
            strokeColor(0x33FFFFFF) // 设置圆形的边框颜色
            radiusFillColor(0x33006EFF) // 设置圆形的填充颜色
            showMyLocation(true)
        }
    }

    init {
        setCreated(true)
        context.activity?.apply {
            // Sets the map render FPS from the window's display refresh number. This is skipped
            // when the context yields no activity or window.
            window?.displayRefreshNumber?.apply { map.setRenderFps(this.toFloat().toInt()) }
        }
        // Each queued pair is called with this helper, and its first value decides removal, so a
        // pair whose first is false stays queued for a later pass.
        pendingCreateCallbacks.removeAll {
            it.second(this)
            it.first
        }
        map.setOnMapLoadedListener {
            onMapLoaded(this)
        }
        // Runs last, after the creation callbacks and the load listener are in place.
        clearMap()
    }

    val myLocationListener by lazy { AMapLocManage.MyLocationListener() }

    override suspend fun getProjection(): MyProjection? {
        awaitMapReady()
        // Tries up to 10 times with 500 ms between attempts, so it gives up and returns null after
        // about 5 seconds of waiting.
        for (i in 1..10) {
            val projection = MyProjection(map.projection)
            if (projection.projection != null) return projection
            delay(500)
        }
        return null
    }

    /**
     * 在地图加载完成时，推送状态，避免重复推送事件
     */
    @SuppressLint("MissingPermission")
    private fun onMapLoaded(help: BaseGaoMapHelp) {
        help.setLoaded(true)
        // On load the camera jumps straight to maxZoom before the queued load callbacks run.
        map.moveCamera(CameraUpdateFactory.zoomTo(maxZoom))
        LogUtils.d("高德 setOnMapLoadedCallback 回调")
        // 执行等待地图加载完成的回调
        help.pendingLoadCallbacks.removeAll {
            it.second(help)
            it.first
        }
    }

    /**
     * 地图触摸事件
     */
    private fun onMapTouched(help: BaseGaoMapHelp, event: MotionEvent) {
        // Any touch puts locating back in MOVE_ONE, with no zoom change.
        help.startLocation(MapLocationType.MOVE_ONE)
    }

    override suspend fun getMapScreenShot(): Bitmap? {
        // Races the AMap screenshot callback against a 10 second timer on the view's lifecycle
        // scope. If the timer fires first, the result is null. The callback cancels the timer,
        // then resumes with the bitmap, or throws NullPointerException when the bitmap is null,
        // but only if not already completed.
        return suspendCancellableCoroutine { impl ->
            val job =
                view.lifecycleOwner.lifecycleScope.launch {
                    delay(10000) // 如果长时间不响应，直接返回null
                    impl.resume(null)
                }
            map.getMapScreenShot(object : AMap.OnMapScreenShotListener {
                // Only the two-argument overload delivers the result; this one is left empty.
                override fun onMapScreenShot(p0: Bitmap?) {}
                override fun onMapScreenShot(p0: Bitmap?, p1: Int) {
                    job.cancel()
                    if (!impl.isCompleted) {
                        p0?.apply { impl.resume(this) } ?: impl.resumeWithException(
                            NullPointerException()
                        )
                    }
                }
            })
        }
    }

    override suspend fun getPixelPerScale(): Float {
        awaitMapReady()
        // Inverts scalePerPixel; for example, 0.5 gives 2.
        return 1 / map.scalePerPixel
    }

    override suspend fun getCurrentCameraPostion(): MyCameraPosition {
        // Waits for the camera to settle so that the reported position is where the motion ended.
        awaitCameraSettled()
        return map.cameraPosition.run {
            MyCameraPosition(target.toEbikeLatLng(), zoom, tilt, bearing)
        }
    }

    override fun clearLocationType() {
        super.clearLocationType()
        // The location layer is only switched off while the location permissions are held.
        if (PermissionUtils.hasPermissions(AppUtils.app, *LocationUtils.getLocationPermissions())) {
            map.isMyLocationEnabled = false
            map.setOnMyLocationChangeListener(null)
        }
    }

    override fun moveCamera(
        gpsLatLng: MyLatLng?,
        isAnim: Boolean,
        zoom: Float?,
        maxZoom: Float?,
        onComplete: ((isSuccess: Boolean) -> Unit)?
    ) {
        // maxZoom is used only when it is above the current zoom; otherwise zoom is used, falling
        // back to the camera's own zoom. For example, at zoom 15, maxZoom 17 gives 17, while
        // maxZoom 12 with no zoom keeps 15.
        val cameraUpdate = if (gpsLatLng != null) {
            val position =
                CameraPosition.Builder().target(gpsLatLng.toGaoLatLng()).zoom(
                    if (maxZoom != null && maxZoom > currentZoom) maxZoom else zoom
                        ?: map.cameraPosition.zoom
                ).build()
            CameraUpdateFactory.newCameraPosition(position)
        } else {
            // Without a target only the zoom changes and the centre stays where it is.
            CameraUpdateFactory.zoomTo(
                if (maxZoom != null && maxZoom > currentZoom) maxZoom else zoom
                    ?: map.cameraPosition.zoom
            )
        }
        // An animated move reports false if cancelled and true when finished. An instant move
        // reports true at once.
        if (isAnim) {
            map.animateCamera(
                cameraUpdate, object : AMap.CancelableCallback {
                    override fun onCancel() {
                        onComplete?.invoke(false)
                    }

                    override fun onFinish() {
                        onComplete?.invoke(true)
                    }
                }
            )
        } else {
            map.moveCamera(cameraUpdate)
            onComplete?.invoke(true)
        }
    }

    @SuppressLint("MissingPermission")
    override fun startLocation(locationType: MapLocationType, zoom: Float?): Boolean {
        if (!super.startLocation(locationType, zoom)) return false
        // When locationEnabled is false, any current locating is cleared and false is returned.
        if (!isCameraMoving()) {
            clearLocationType()
            return false
        }
        // Before the map is ready with buildings enabled, the camera first jumps without animation
        // to the last known location.
        if (buildingsEnabled && !isMapReady2) {
            //需要先移动地图
            moveCameraLocation(false, zoom)
        }
        myLocationStyle.myLocationType(
            when (locationType) {
                MapLocationType.MOVE_ONE -> 5
                MapLocationType.MOVE_MAP -> 2
                MapLocationType.MOVE_MAP_ROTATE -> 4
                MapLocationType.MOVE_MAP_ROTATE_3D -> 3
            }
        )
        map.myLocationStyle = myLocationStyle
        // The location layer and listener are only enabled inside the permission callback. A mock
        // location source is installed only when a mock location exists.
        LocationUtils.requestPermission {
            if (MockLocationUtils.getCurrentLocation() != null) {
                map.setLocationSource(AMapMockLocationSource(map))
            }
            map.isMyLocationEnabled = true
            map.setOnMyLocationChangeListener(this)
        }
        // The zoom is applied right away, independent of the permission callback.
        if (zoom != null) map.moveCamera(CameraUpdateFactory.zoomTo(zoom))
        return true
    }

    override fun clearMap() {
        setupUiSettings()
        startLocation(MapLocationType.MOVE_ONE)
        map.setOnMapTouchListener { onMapTouched(this, it) }
    }

    override fun moveCameraLocation(
        isAnim: Boolean,
        zoom: Float?,
        onComplete: ((isSuccess: Boolean) -> Unit)?
    ) {
        // Reports false when there is no last location or it fails check(). Otherwise it moves
        // with zoom defaulting to maxZoom, and sets the map ready only when the last location is
        // not the default one.
        LocationUtils.getLastLatLng()?.apply {
            if (!check()) {
                onComplete?.invoke(false)
                return
            }
            moveCamera(
                this, isAnim, zoom ?: maxZoom
            ) {
                if (!LocationUtils.isDefaultLatLng()) setMapReady(true)
                onComplete?.invoke(it)
            }
            return
        }
        onComplete?.invoke(false)
    }

    /**
     * 初始化地图的 UI 设置
     */
    fun setupUiSettings() {
        map.uiSettings.apply {
            isScaleControlsEnabled = true // 设置比例尺显示
            isMyLocationButtonEnabled = false // 禁用定位按钮
            isZoomControlsEnabled = false  // 禁用缩放按钮
            isRotateGesturesEnabled = true
            // Gestures follow whatever isMapReady() returns at the time of this call.
            setAllGesturesEnabled(isMapReady())
        }
    }

    override fun onCreate() {
        super.onCreate()
        view.onCreate(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view teardown is wrapped in runCatching, so a failure there does not escape
        // onDestroy.
        map.clear()
        map.removeOnMyLocationChangeListener(this)
        runCatching {
            view.onDestroy()
            view.removeAllViews()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMyLocationChange(it: Location) {
        myLocationListener.handleLocation(it, true)
        // The same first-fix positioning as startLocation, but it marks the map ready without
        // checking for the default location.
        if (buildingsEnabled && !isMapReady2) {
            LocationUtils.getLastLatLng()?.apply {
                if (check()) {
                    moveCamera(
                        gpsLatLng = this,
                        isAnim = false
                    ) {
                        setMapReady(true)
                    }
                }
            }
        }
        // A fix that arrives while not resumed, with locationEnabled true, clears locating.
        if (!isResumed) {
            if (isCameraMoving()) {
                clearLocationType()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        view.onPause()
    }

    override fun onResume() {
        super.onResume()
        view.onResume()
    }

    override fun onMapCreate(isOne: Boolean, value: (IMapHelp) -> Unit) {
        // The callback runs immediately, and isOne is not used.
        value(this)
    }

    override fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean) {
        // Both the gesture-scaling centre and the zoom-in centre follow the same flag.
        map.uiSettings.setGestureScaleByMapCenter(isGestureScaleByMapCenter)
        map.uiSettings.setZoomInByScreenCenter(isGestureScaleByMapCenter)
    }

    override fun setZoomEnabled(value: Boolean) {
        // Disabling also clears current locating; enabling only sets the flag and does not restart
        // it.
        locationEnabled = value
        if (!value) {
            clearLocationType()
        }
    }

    override fun registerCameraChange() {
        myOnMapCameraChange.register()
    }

    override val currentZoom: Float
        get() = map.cameraPosition.zoom

    override fun isCameraMoving(): Boolean {
        // Both startLocation and onMyLocationChange branch on this; it stays true until
        // setZoomEnabled(false).
        return locationEnabled
    }

    override fun onStop() {
        super.onStop()
    }

}

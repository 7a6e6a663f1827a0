/*
 * Wraps an AMap TextureMapView behind the AbsMapView/IMapHelp API: the view and its AMap are
 * created lazily, and construction marks the map created, runs queued creation callbacks, hooks
 * map loading to drain loaded callbacks, and resets the map. Location display goes through
 * changeLocationType, which turns a MapLocationType into a MyLocationStyle mode, starts location
 * and then enables the blue dot with this object as listener. onMyLocationChange forwards each fix
 * and follows the camera while autoLocate is on and cameraMoving is still false. The active flag
 * gates all of this, and the suspend helpers wait for the map before reading projection, scale or
 * camera, or take a screenshot with a 10-second timeout.
 */
package com.pelmenix.ebike.common.utils.map.gao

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
import com.welranor.core.BaseUtils
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.ui.extend.activity
import com.welranor.utils.ui.extend.displayRefreshNumber
import com.welranor.utils.ui.extend.lifecycleOwner
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.AbsMapView
import com.pelmenix.ebike.common.utils.map.IMapHelp
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.MyProjection
import com.pelmenix.ebike.common.utils.map.localtion.AMapLocManage
import com.pelmenix.ebike.common.utils.map.localtion.AMapMockLocationSource
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 功能介绍：高德地图的操作帮助类
 */

abstract class BaseGaoMapHelp(context: Context) : AbsMapView(context), AMap.OnMyLocationChangeListener {

    /**
     * Reading map first creates the lazy TextureMapView, because the AMap comes from the view.
     */
    override val map by lazy {
        view.map
    }
    override val view by lazy { TextureMapView(context) }

    private var cameraMode = 2

    /**
     * 是否激活，关闭时清除定位
     */
    var active = true
        set(value) {
            // Turning active off disables location at once through clearLocationType; turning it
            // on changes nothing until the next changeLocationType call.
            field = value
            if (!field) {
                clearLocationType()
            }
        }

    override val isMapVisible: Boolean
        get() = active

    override fun setMapVisible(value: Boolean) {
        active = value
    }

    private val cameraChangeListener by lazy {
        MyOnMapCameraChange(this)
    }

    val locationStyle by lazy {

        // Built once, on first access, from the locationType current at that time; any other type,
        // such as MOVE_ONE, shows the dot without centering. changeLocationType later changes the
        // mode on this same instance.
        MyLocationStyle().apply {
            val customView = ImageView(AppUtils.app)
            customView.layoutParams = ViewGroup.LayoutParams(DimensUtils.dip2px(36f), DimensUtils.dip2px(36f))
            customView.setImageResource(R.drawable.ic_location_centre2)
            myLocationIcon(BitmapDescriptorFactory.fromView(customView))
            myLocationType(
                when (locationType) {
                    MapLocationType.MOVE_MAP -> MyLocationStyle.LOCATION_TYPE_FOLLOW
                    MapLocationType.MOVE_MAP_ROTATE -> MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
                    MapLocationType.MOVE_MAP_ROTATE_3D -> MyLocationStyle.LOCATION_TYPE_MAP_ROTATE
                    else -> MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER
                }
            )
            // Location updates are requested every 1000 ms.
            interval(1000L)
            // 小蓝点的圆圈边框颜色
            strokeWidth(DimensUtils.dip2px(4f).toFloat())
            // Alpha 0x33 is 51 of 255, so the stroke is about 20% opaque.
            strokeColor(0x33FFFFFF)
            // 小蓝点的圆圈填充颜色
            radiusFillColor(0x33006EFF)
            showMyLocation(true)
        }
    }

    init {
        isMapCreated = true
        context.activity?.let {
            // When the context resolves to an activity, the render frame rate matches the window's
            // refresh rate.
            it.window?.displayRefreshNumber?.let {
                map.setRenderFps(it.toInt())
            }
        }
        // Each queued pair's function runs now; the entry leaves the queue only when its first
        // value is true, otherwise it stays.
        createCallbacks.removeAll {
            it.second.invoke(this)
            it.first
        }
        map.setOnMapLoadedListener {
            // mapLoaded is set before the loaded callbacks run, so code inside them already sees
            // the map as loaded.
            mapLoaded = true
            LogUtils.d("高德 setOnMapLoadedCallback 回调")
            // 执行等待地图加载的回调，并按返回值移除
            loadedCallbacks.removeAll {
                it.second.invoke(this@BaseGaoMapHelp)
                it.first
            }
        }
        // Applies the UI settings, the default zoom, one-shot location mode and the touch listener
        // during construction.
        resetMap()
    }

    val locationListener by lazy { AMapLocManage.MyLocationListener() }


    /**
     * 地图点击事件
     */
    private fun onMapTouch(motionEvent: MotionEvent) {
        // 触摸地图时切换为单次定位模式
        changeLocationType(MapLocationType.MOVE_ONE)
    }

    override fun clearLocationType() {
        super.clearLocationType()
        // The location layer is switched off only when location permissions are granted; otherwise
        // only the base class state is cleared.
        if (PermissionUtils.hasPermissions(AppUtils.app, *LocationUtils.getLocationPermissions())) {
            map.isMyLocationEnabled = false
            map.setOnMyLocationChangeListener(null)
        }
    }

    override fun changeLocationType(
        locationType: MapLocationType,
        zoom: Float?,
    ): Boolean {
        // Returns false when the base class rejects the type, and also when inactive; in that case
        // the camera may already have jumped and location is then cleared.
        if (!super.changeLocationType(locationType, zoom)) {
            return false
        }
        // Jumps to the last known fix without animation, before the active check.
        if (autoLocate && !cameraMoving) {
            moveCameraLocation(isAnim = false, zoom = zoom)
        }
        if (!active) {
            clearLocationType()
            return false
        }
        locationStyle.myLocationType(
            when (locationType) {
                MapLocationType.MOVE_ONE -> MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER
                MapLocationType.MOVE_MAP -> MyLocationStyle.LOCATION_TYPE_FOLLOW
                MapLocationType.MOVE_MAP_ROTATE -> MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
                MapLocationType.MOVE_MAP_ROTATE_3D -> MyLocationStyle.LOCATION_TYPE_MAP_ROTATE
            }
        )
        map.setMyLocationStyle(locationStyle)
        // The blue dot and this listener are enabled only inside the start callback, and a mock
        // source replaces real positions whenever a mock location is set.
        LocationUtils.startLocation {
            if (MockLocationUtils.mockLocation != null) {
                //模拟定位
                map.setLocationSource(AMapMockLocationSource(map))
            }
            map.isMyLocationEnabled = true
            map.setOnMyLocationChangeListener(this@BaseGaoMapHelp)
        }
        if (zoom != null) {
            // Any zoom is applied instantly after location setup.
            map.moveCamera(CameraUpdateFactory.zoomTo(zoom))
        }
        return true
    }

    override fun ensureInitialized() {
        // Camera change tracking is registered only here, not during construction.
        cameraChangeListener.register()
    }

    /**
     * 重置视图
     */
    override fun resetMap() {
        configureUiSettings()
        map.animateCamera(CameraUpdateFactory.zoomTo(defaultZoom))
        changeLocationType(MapLocationType.MOVE_ONE)
        // Every touch switches to MOVE_ONE, so any gesture ends follow or rotate modes.
        map.setOnMapTouchListener {
            this@BaseGaoMapHelp.onMapTouch(it)
        }
    }

    override fun whenMapCreated(isOne: Boolean, value: IMapHelp.() -> Unit) {
        // The map exists from construction, so the block runs at once whatever isOne is.
        this.value()
    }


    /**
     * 配置地图
     */
    fun configureUiSettings() {
        map.uiSettings.apply {
            isScaleControlsEnabled = true
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = true
            // Applied last, so when isTouchEnable is false it also turns off the rotate gestures
            // enabled above.
            this.setAllGesturesEnabled(isTouchEnable)
        }
    }

    override fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean) {
        // One flag controls both pinch scaling and zoom-in about the screen centre.
        map.uiSettings.setGestureScaleByMapCenter(isGestureScaleByMapCenter)
        map.uiSettings.setZoomInByScreenCenter(isGestureScaleByMapCenter)
    }


    override fun moveCamera2(
        gpsLatLng: MyLatLng?,
        isAnim: Boolean,
        zoom: Float?,
        maxZoom: Float?,
        onComplete: ((Boolean) -> Unit)?,
    ) {
        // maxZoom wins only when it is above the current zoom: with maxZoom 16 and current 14 the
        // target is 16; at current 17 zoom is used, and null zoom keeps the current value.
        val zoomTem = if (maxZoom != null && maxZoom > getCurrentZoom()) {
            maxZoom
        } else {
            zoom
        }
        // Without a target only the zoom changes.
        val cameraUpdate = if (gpsLatLng != null) {
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().target(gpsLatLng.toAMapLatLng())
                    .zoom(zoomTem ?: map.cameraPosition.zoom).build()
            )
        } else {
            CameraUpdateFactory.zoomTo(zoomTem ?: map.cameraPosition.zoom)
        }
        // Animated moves report false when cancelled; instant moves always report true.
        if (isAnim) {
            map.animateCamera(cameraUpdate, object : AMap.CancelableCallback {
                override fun onCancel() {
                    onComplete?.invoke(false)
                }

                override fun onFinish() {
                    onComplete?.invoke(true)
                }
            })
        } else {
            map.moveCamera(cameraUpdate)
            onComplete?.invoke(true)
        }
    }

    override fun moveCameraLocation(isAnim: Boolean, zoom: Float?, onComplete: ((Boolean) -> Unit)?) {
        //判断定位信息是否获取到
        if (LocationUtils.currentLatLng?.check() == true) {
            moveCamera2(gpsLatLng = LocationUtils.currentLatLng!!, isAnim = isAnim, zoom = zoom ?: defaultZoom) {
                // cameraMoving is set after the move even if it was cancelled, unless mock
                // location is on, which stops later auto-follow in changeLocationType and
                // onMyLocationChange.
                if (!LocationUtils.isMockEnabled) {
                    cameraMoving = true
                }
                onComplete?.invoke(it)
            }
        } else {
            onComplete?.invoke(false)
        }
    }

    override fun onCreate() {
        super.onCreate()
        view.onCreate(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        map.clear()
        map.removeOnMyLocationChangeListener(this)
        // Exceptions from tearing down the view are swallowed, so onDestroy finishes after the map
        // has been cleared.
        runCatching {
            view.onDestroy()
            view.removeAllViews()
        }
    }

    override fun onMyLocationChange(it: Location) {
        // Every fix is forwarded first; the first auto-follow here sets cameraMoving even under
        // mock location, unlike moveCameraLocation.
        locationListener.handleLocation(it, true)
        if (autoLocate && !cameraMoving) {
            if (LocationUtils.currentLatLng?.check() == true) {
                moveCamera2(gpsLatLng = LocationUtils.currentLatLng!!, isAnim = false) {
                    cameraMoving = true
                }
            }
        }
        // A fix arriving while not resumed stops location but leaves active true.
        if (!resumed && active) {
            //不可见，但是被激活了那么直接停止定位
            clearLocationType()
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

    override fun onStop() {
        super.onStop()
    }


    override suspend fun getLocationSuspend(): MyProjection? {
        onMapLoadedSuspend()
        // Up to 10 tries 500 ms apart, about 5 seconds after load, before giving up with null.
        for (i in 1..10) {
            val projection = MyProjection(map.projection)
            if (projection.getValidVisibleRegion() != null) {
                return projection
            }
            delay(500)
        }
        return null
    }

    override suspend fun getCameraSuspend(): Bitmap? = suspendCancellableCoroutine {
        val scope = view.lifecycleOwner.lifecycleScope
        var launchContext: CoroutineContext = EmptyCoroutineContext
        // EmptyCoroutineContext has no handler, so the global BaseUtils handler is added whenever
        // one is set.
        if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            launchContext += BaseUtils.coroutineExceptionHandler!!
        }
        // 超时未截图时返回null
        val job = scope.launch(launchContext) {
            delay(10000)
            it.resume(null)
        }
        map.getMapScreenShot(object : AMap.OnMapScreenShotListener {
            // Only the overload with the status code handles the result.
            override fun onMapScreenShot(p0: Bitmap?) {
            }

            override fun onMapScreenShot(p0: Bitmap?, p1: Int) {
                job.cancel()
                // The isCompleted guard stops a second resume after the timeout has fired; a null
                // bitmap fails the caller with NullPointerException.
                if (!it.isCompleted) {
                    if (p0 != null) {
                        it.resume(p0)
                    } else {
                        it.resumeWithException(NullPointerException())
                    }
                }
            }
        })
    }

    override suspend fun getPixelPerScale(): Float? {
        onMapLoadedSuspend()
        // Inverts scalePerPixel after load, so 0.5 gives 2.
        return 1f / map.scalePerPixel
    }

    override suspend fun awaitMapIdle(): MyCameraPosition {
        // Waits for awaitMapReady, then copies target, zoom, tilt and bearing, with the target
        // converted by fromAMapLatLng.
        awaitMapReady()
        val cariem = map.cameraPosition
        return MyCameraPosition(cariem.target.fromAMapLatLng(), cariem.zoom, cariem.tilt, cariem.bearing)
    }

    override fun getCurrentZoom(): Float {
        // Live zoom, compared against maxZoom in moveCamera2.
        return map.cameraPosition.zoom
    }


}

/*
 * Hosts one map helper inside a FrameLayout and forwards drawing, camera, touch and lifecycle
 * calls to it, picking a helper backed by Google Maps or by AMap. The constructor reads the
 * optional xmap_type attribute, builds the first helper and then, through the host lifecycle
 * owner, subscribes to two bus events and registers itself as a lifecycle observer. Calls that
 * change map content are handed to the helper's whenMapCreated instead of being run at once. When
 * the map type changes, recreateMapHelp swaps the helper, copies state into the new one and brings
 * it up to the host's lifecycle state. Outside edit mode the helper must exist before any public
 * method runs.
 */
package com.pelmenix.ebike.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.amap.api.maps.AMap
import com.welranor.core.mvvm.SimpleLifecycleObserver
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.extend.doWithLifecycleOwner
import com.welranor.utils.ui.extend.findLifecycleOwner
import com.google.android.gms.maps.GoogleMap
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.AbsMapView
import com.pelmenix.ebike.common.utils.map.ICommonMap
import com.pelmenix.ebike.common.utils.map.IMapHelp
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.MyLatLngBounds
import com.pelmenix.ebike.common.utils.map.MyProjection
import com.pelmenix.ebike.common.utils.map.MyVisibleRegion
import com.pelmenix.ebike.common.utils.map.gao.GaoMapHelp
import com.pelmenix.ebike.common.utils.map.google.GoogleMapHelp
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils

class XMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr),
    SimpleLifecycleObserver,
    ICommonMap {

    /**
     * Set only in recreateMapHelp, which returns early in edit mode, so in edit mode every
     * delegating member would fail on first access.
     */
    lateinit var mapViewHelp: IMapHelp
    /**
     * Guards onCreate so the helper gets one create per create/destroy pair; onDestroy clears it.
     */
    private var created: Boolean = false
    var xmapType: Int? = null

    init {
        with(AppUtils) { initAppEditMode() }
        if (!isInEditMode) {
            // xmapType stays null unless the attribute is set, so currentType keeps following
            // MapUtils.mapType.
            context.obtainStyledAttributes(attrs, R.styleable.XMapView).run {
                if (hasValue(R.styleable.XMapView_xmap_type)) {
                    xmapType = getInt(R.styleable.XMapView_xmap_type, MapUtils.mapType)
                }
                // The TypedArray is recycled only after the single value has been read from it.
                recycle()
            }
            recreateMapHelp()

            // The subscriptions and the observer registration need a lifecycle owner, so a view
            // with none found never receives these events.
            doWithLifecycleOwner {
                EventBus.get<Any>("LOCATION_PERMISSON_SUCCESS").observeX(it) {
                    mapViewHelp.resetMap()
                }
                // Rebuilding picks up a new MapUtils.mapType only while xmapType is null, because
                // currentType prefers the attribute value.
                EventBus.get<Any>("MAP_CHANG").observeX(it) {
                    recreateMapHelp()
                }
                it.lifecycle.addObserver(this)
            }
        }
    }

    private fun recreateMapHelp() {
        if (isInEditMode) return

        // Only type 1 selects Google; every other value falls back to AMap, e.g. xmapType null
        // with MapUtils.mapType 1 gives GoogleMapHelp, and 0 gives GaoMapHelp.
        val newHelp: AbsMapView = if (currentType == 1) GoogleMapHelp(context) else GaoMapHelp(context)
        // Copied before the old helper is destroyed, which drops its pending callbacks.
        if (::mapViewHelp.isInitialized) {
            newHelp.copyStateFrom(mapViewHelp)
            mapViewHelp.onDestroy()
        }
        // Clears the old helper's view so the layout holds a single full-size map view.
        removeAllViews()
        addView(newHelp.view, LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT)
        // A helper that replaces another after the lifecycle has advanced would miss earlier
        // events, so it is brought up to the host's current state in order: create, then start,
        // then resume. The first helper gets them from the host when this view is registered.
        if (::mapViewHelp.isInitialized) findLifecycleOwner()?.run {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                newHelp.onCreate()
            }
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                newHelp.onStart()
            }
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                newHelp.onResume()
            }
        }
        // Assigned last, so the old helper stays referenced while its state is copied and it is
        // destroyed.
        mapViewHelp = newHelp
    }

    val currentType: Int
        get() = xmapType ?: MapUtils.mapType

    val location: MyLatLng?
        get() = LocationUtils.currentLatLng

    override fun getCurrentZoom(): Float {
        return mapViewHelp.getCurrentZoom()
    }

    override fun containsKey(key: Any): Boolean {
        return mapViewHelp.containsKey(key)
    }

    /**
     * 是否可触摸
     */
    open fun isTouchEnable(): Boolean {
        return mapViewHelp.isTouchEnable
    }


    /**
     * 判断某一个点是否在地图的可见区域内
     */
    open suspend fun checkPointExist(gpsLatLng: MyLatLng): Boolean {
        mapViewHelp.onMapLoadedSuspend()

        // A null bounds result counts as not visible.
        return getLatLngBounds()?.contains(gpsLatLng) == true
    }

    override suspend fun getLatLngBounds(): MyLatLngBounds? {
        // Yields null if either the projection or its visible region is null.
        return getLocationSuspend()?.getValidVisibleRegion()?.getLatLngBounds()
    }

    override suspend fun getVisibleRegion(): MyVisibleRegion? {
        return getLocationSuspend()?.getValidVisibleRegion()
    }

    suspend fun visibleRadius(): Float {
        // Falls back to 0f when no bounds are available.
        return getLatLngBounds()?.getHalfSpan() ?: 0f
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // When the helper consumes the event, the parent flags are left untouched and the children
        // never see it.
        if (mapViewHelp.dispatchTouchEvent(ev)) {
            return true
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // On touch down the parent is told not to intercept, so a scrolling container does
                // not take over map pans; it is released again on touch up.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean) {
        mapViewHelp.setGestureScaleByMapCenter(isGestureScaleByMapCenter)
    }

    /**
     * 绘制地图上的一个圆形点
     */
    override fun drawCircle(key: Any, radiusVar: Float, center: MyLatLng?, color: Int) {
        afterMapReady {
            mapViewHelp.drawCircle(key, radiusVar, center, color)
        }
    }

    /**
     * 地图准备好了的回调
     * @param isOne 是否只回调一次
     */
    open fun afterMapReady(isOne: Boolean = true, value: (IMapHelp) -> Unit) {
        // The isOne flag is passed through unchanged to the helper.
        mapViewHelp.whenMapCreated(isOne, value)
    }

    /**
     * 添加marker ,如果存在为更新他的属性
     */
    override fun addOrUpdateMarker(key: Any, data: Any?, latLng: MyLatLng, bitmap: Bitmap?, anchorX: Float, anchorY: Float, flat: Boolean, zIndex: Float?) {
        afterMapReady {
            mapViewHelp.addOrUpdateMarker(key, data, latLng, bitmap, anchorX, anchorY, flat, zIndex)
        }
    }

    /**
     * 绘制折线
     */
    override fun drawPolyline(key: Any, gpss: List<MyLatLng>, color: Int?, colors: List<Int>?, zIndex: Float?) {
        afterMapReady {
            mapViewHelp.drawPolyline(key, gpss, color,colors,zIndex)
        }
    }

    override fun containsMarker(marker: Any): Boolean {
        return mapViewHelp.containsMarker(marker)
    }

    /**
     * 设置地图当视野发生变化时的监听
     */
    open fun setOnCameraChange(onCameraChange: (MyCameraPosition) -> Unit) {
       mapViewHelp.setOnCameraChange(onCameraChange)
    }

    open fun setOnCameraMove(onCameraChange: (MyCameraPosition) -> Unit) {
        mapViewHelp.setOnCameraMove(onCameraChange)
    }


    /**
     * [com.google.android.gms.maps.GoogleMap.OnMarkerClickListener]
     * or
     * [com.amap.api.maps.AMap.OnMarkerClickListener]
     */
    open fun setOnMarkerClickListener(onCall: (Any) -> Unit) {
        // The native listener reports a marker only if containsMarker knows it, passing its Google
        // tag or AMap object to onCall and returning true to consume the click; unknown markers
        // return false so the map applies its default handling. A map of neither type gets no
        // listener.
        afterMapReady { help ->
            if (help.map is GoogleMap) {
                ((help.map) as GoogleMap).setOnMarkerClickListener {m->
                    if (containsMarker(m)) {
                        m.tag?.run(onCall)
                        true
                    } else {
                        false
                    }
                }
            } else if (help.map is AMap) {
                ((help.map) as AMap).setOnMarkerClickListener { m ->
                    if (containsMarker(m)) {
                        m.`object`?.run(onCall)
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    override fun showCenterPoint(gpsPoints: List<MyLatLng>, anim: Boolean, padding: Int?) {
        afterMapReady {
            mapViewHelp.showCenterPoint(gpsPoints, anim, padding)
        }
    }

    /**
     * 地图加载完成后的回调
     * @param isOne 是否只回调一次
     */
    open fun afterMapReadyLater(isOne: Boolean = true, value: (IMapHelp) -> Unit) {
        // Same as afterMapReady but registered through the helper's whenMapLoaded rather than
        // whenMapCreated.
        mapViewHelp.whenMapLoaded(isOne, value)
    }

    /**
     * 删除key对应的覆盖物
     */
    override fun removeMarker(key: Any) {
        mapViewHelp.removeMarker(key)
    }


    override fun onCreate() {
        if (!created) {
            super.onCreate()
            mapViewHelp.onCreate()
            created = true
        }
    }

    /**
     * Clearing the flag lets a later onCreate reach the helper again.
     */
    override fun onDestroy() {
        mapViewHelp.onDestroy()
        created = false
        LogUtils.d( "MapView onDestroy")
    }

    override fun onPause() {
        mapViewHelp.onPause()
    }

    override fun onResume() {
        mapViewHelp.onResume()
    }

     open fun startLocation(type: MapLocationType? = null, zoom: Float? = null) {
        // All zoom and mode choices run inside the GPS check callback. With an explicit type, an
        // explicit zoom wins; otherwise MOVE_MAP_ROTATE_3D uses locationZoom3d and other types use
        // locationZoom. With type null, the zoom argument is ignored and the mode toggles.
        GpsCheck.checkGps {
            val zoom2 =zoom?: if (type == MapLocationType.MOVE_MAP_ROTATE_3D) {
                MapUtils.locationZoom3d
            } else {
                MapUtils.locationZoom
            }
            // Example with type null and the helper in MOVE_MAP_ROTATE: the camera moves with
            // locationZoom3d, then the mode switches to MOVE_MAP_ROTATE_3D. From 3D, it moves with
            // locationZoom and switches back to MOVE_MAP_ROTATE.
            val zoomfinal = if (type == null) {
                if (mapViewHelp.locationType != MapLocationType.MOVE_MAP_ROTATE_3D) MapUtils.locationZoom3d else MapUtils.locationZoom
            } else {
                zoom2
            }
            // The mode change runs after the camera move completes, whatever Boolean the
            // completion reports.
            moveCameraLocation(isAnim = true, zoom = zoomfinal) {
                if (type != null) {
                    mapViewHelp.changeLocationType(type, zoomfinal)
                } else {
                    val new = if (mapViewHelp.locationType != MapLocationType.MOVE_MAP_ROTATE_3D) {
                        MapLocationType.MOVE_MAP_ROTATE_3D
                    } else {
                        MapLocationType.MOVE_MAP_ROTATE
                    }
                    // Recomputed from the helper's locationType at completion time, so it matches
                    // zoomfinal unless the mode changed while the camera moved.
                    val zoomfinal2 = if (mapViewHelp.locationType != MapLocationType.MOVE_MAP_ROTATE_3D) {
                        MapUtils.locationZoom3d
                    } else {
                        MapUtils.locationZoom
                    }
                    mapViewHelp.changeLocationType(new, zoomfinal2)
                }
            }
        }
    }

    override fun onStart() {
        // The superclass hook runs before the helper's, as in onStop.
        super.onStart()
        mapViewHelp.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapViewHelp.onStop()
    }


    /**
     * 下面都是地图库提供的方法
     */
    override suspend fun getLocationSuspend(): MyProjection? {
        return mapViewHelp.getLocationSuspend()
    }

    override fun getMarkerKeys(): List<Any> {
        return mapViewHelp.getMarkerKeys()
    }

    override suspend fun getCameraSuspend(): Bitmap? {
        return mapViewHelp.getCameraSuspend()
    }

    override suspend fun awaitMapReady(): Any? {
        return mapViewHelp.awaitMapReady()
    }

    override suspend fun awaitMapIdle(): MyCameraPosition? {
        return mapViewHelp.awaitMapIdle()
    }


    /**
     * 更改地图中心位置
     */
    override fun moveCamera(
        gpsLatLng: MyLatLng?,
        isAnim: Boolean,
        zoom: Float?,
        maxZoom: Float?,
        onComplete: ((Boolean) -> Unit)?,
    ) {
       afterMapReady {
           mapViewHelp.moveCamera(gpsLatLng, isAnim, zoom, maxZoom, onComplete)
       }
    }
    /**
     * 更改地图位置
     */
    override fun moveCameraLocation(isAnim: Boolean, zoom: Float?, onComplete: ((Boolean) -> Unit)?) {
        // Unlike moveCamera, this forwards at once instead of going through afterMapReady.
        mapViewHelp.moveCameraLocation(isAnim, zoom, onComplete)
    }


    open fun setMaxZoom(zoom: Float) {
        // Google takes a zoom preference and AMap a max zoom level; a null map or any other type
        // is skipped.
        afterMapReady { it.map?.let {
            if (it is GoogleMap) {
                it.setMaxZoomPreference(zoom)
            } else if (it is AMap) {
                it.maxZoomLevel = zoom
            }
        } }
    }

    open fun setMinZoom(zoom: Float) {
        // Mirrors setMaxZoom for the lower bound.
        afterMapReady { it.map?.let {
            if (it is GoogleMap) {
                it.setMinZoomPreference(zoom)
            } else if (it is AMap) {
                it.minZoomLevel = zoom
            }
        } }
    }

    open fun setTouchEnable(isTouchEnable: Boolean) {
        mapViewHelp.isTouchEnable = isTouchEnable
    }


    open fun setLook() {
        // Once the map is created, touch is switched off and the helper is asked to hide the map.
        afterMapReady {
            mapViewHelp.isTouchEnable = false
            mapViewHelp.setMapVisible(false)
        }
    }
    open fun setZoom(zoom: Float) {
        // Every parameter except zoom takes its default from ICommonMap.moveCamera.
        moveCamera(zoom = zoom)
    }
}

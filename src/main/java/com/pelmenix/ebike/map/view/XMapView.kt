/*
 * XMapView is a FrameLayout that hosts one map backend and forwards map calls to it. The backend
 * is a Google or AMap helper, chosen by the current map type. Init reads the XML attributes,
 * builds the helper through createMapView, subscribes to two EventBus keys and registers the view
 * as a lifecycle observer. Lifecycle callbacks, queries and drawing calls then go to mapViewHelp,
 * and most drawing calls wait for the helper's camera-idle callback. On a "MAP_CHANG" event,
 * createMapView destroys the old helper, builds a new one, copies its state across and replays the
 * owner's current lifecycle state into it.
 */
package com.pelmenix.ebike.map.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.amap.api.maps.AMap
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.extend.doWithLifecycleOwner
import com.welranor.utils.ui.extend.findLifecycleOwner
import com.google.android.gms.maps.GoogleMap
import com.pelmenix.ebike.ble.R
import com.pelmenix.ebike.map.AbsMapView
import com.pelmenix.ebike.map.ICommonMap
import com.pelmenix.ebike.map.IMapHelp
import com.pelmenix.ebike.map.MapLifecycleObserver
import com.pelmenix.ebike.map.MapLocationType
import com.pelmenix.ebike.map.MapType
import com.pelmenix.ebike.map.MapUtils
import com.pelmenix.ebike.map.MyCameraPosition
import com.pelmenix.ebike.map.MyLatLng
import com.pelmenix.ebike.map.MyLatLngBounds
import com.pelmenix.ebike.map.MyProjection
import com.pelmenix.ebike.map.MyVisibleRegion
import com.pelmenix.ebike.map.gao.GaoMapHelp
import com.pelmenix.ebike.map.google.GoogleMapHelp
import com.pelmenix.ebike.map.localtion.GpsCheck
import com.pelmenix.ebike.map.localtion.LocationUtils

class XMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), MapLifecycleObserver, ICommonMap {
    /**
     * Guards onCreate so the helper's onCreate runs once per create/destroy cycle; onDestroy
     * resets it.
     */
    private var created = false
    /**
     * The active backend helper, assigned only at the end of createMapView. Being lateinit, any
     * forwarding call made before that assignment throws, and in edit mode createMapView returns
     * early so it stays unset.
     */
    lateinit var mapViewHelp: IMapHelp

    /**
     * Passes isOne and the callback unchanged to the helper, which invokes the callback with
     * itself.
     */
    fun setOnMapLoaded(isOne: Boolean = true, value: (IMapHelp) -> Unit) {
        mapViewHelp.setOnMapLoaded(isOne, value)
    }

    /**
     * Most drawing and setup methods below wrap their work in this, so it runs once the helper
     * reports the camera idle rather than immediately.
     */
    fun setOnCameraIdle(isOne: Boolean = true, value: (IMapHelp) -> Unit) {
        mapViewHelp.setOnCameraIdle(isOne, value)
    }

    /**
     * 地图类型
     */
    var xmapType: MapType? = null

    /**
     * 是否自动添加地图
     * 为true时会在构造时调用 createMapView
     */
    var autoAddmap: Boolean = true

    /**
     * Set from the xmap_init_zoom attribute and applied to every new helper in createMapView
     * before it is added.
     */
    var initZoom: Float? = null

    /**
     * Repeated onCreate calls, for example after re-attaching, reach the helper only once until
     * onDestroy clears the flag.
     */
    override fun onCreate() {
        if (!created) {
            super.onCreate()
            mapViewHelp.onCreate()
            created = true
        }
    }

    override fun onStart() {
        super.onStart()
        mapViewHelp.onStart()
    }

    override fun onPause() {
        mapViewHelp.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapViewHelp?.onStop()

    }

    override fun onResume() {
        mapViewHelp.onResume()
    }

    /**
     * Clearing created lets a later onCreate reach whichever helper is current again.
     */
    override fun onDestroy() {
        mapViewHelp.onDestroy()
        created = false
        LogUtils.d("MapView onDestroy")
    }

    init {
        with(AppUtils) { initAppEditMode() }
        // In the layout editor preview, no attributes are read, no map is created and nothing is
        // observed.
        if (!isInEditMode) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.XMapView)
            // The type is only taken from XML when the attribute is present; MapType.fromCode maps
            // the stored int back to a MapType.
            if (xmapType == null && a.hasValue(R.styleable.XMapView_xmap_type)) {
                xmapType = MapType.fromCode(
                    a.getInt(
                        R.styleable.XMapView_xmap_type,
                        MapType.defaultType().code
                    )
                )
            }
            if (a.hasValue(R.styleable.XMapView_xmap_init_zoom)) {
                initZoom = a.getFloat(R.styleable.XMapView_xmap_init_zoom, MapUtils.defaultZoom())
            }
            // TypedArray must be recycled once its values have been read.
            a.recycle()
            // 判断是否自动添加地图
            if (autoAddmap) {
                this.createMapView()
            } else {
                LogUtils.d("当前地图不会内部添加，请调用者自己调用addMapView")
            }
            // The event observers and the lifecycle registration are bound to the owner returned
            // by doWithLifecycleOwner(this), so they are released together with that owner.
            doWithLifecycleOwner(this) { owner ->
                EventBus.get("LOCATION_PERMISSON_SUCCESS")
                    .observeX(owner) {
                        // Once location permission is granted, the helper's drawn content is
                        // cleared.
                        mapViewHelp.clearMap()
                    }
                EventBus.get("MAP_CHANG").observeX(owner) {
                    // Rebuilds the helper for the current type, carrying markers and lines over
                    // through syncFrom.
                    this@XMapView.createMapView()
                }
                // Registered after createMapView, so forwarded lifecycle callbacks find
                // mapViewHelp set.
                owner.lifecycle.addObserver(this@XMapView)
            }
        }
    }

    /**
     * 按下时禁止父布局拦截触摸事件，抬起时恢复
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The helper may consume the event first. Otherwise, the parent is told not to intercept
        // on press, so scrolling containers do not steal map pans, and may intercept again on
        // release.
        if (mapViewHelp.dispatchTouchEvent(ev)) {
            return true
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    // 检查点是否在当前可见区域内
    suspend fun checkPointExist(gpsLatLng: MyLatLng): Boolean {
        // Bounds are read only after the map is ready; null bounds give false.
        mapViewHelp.awaitMapReady()
        return getLatLngBounds()?.contains(gpsLatLng) == true
    }

    override suspend fun getLatLngBounds(): MyLatLngBounds? {
        return awaitMapLoaded()?.visibleRegion()?.latLngBounds()
    }

    /**
     * 获取当前可见区域
     */
    override suspend fun getVisibleRegion(): MyVisibleRegion? {
        return awaitMapLoaded()?.visibleRegion()
    }

    /**
     * 获取当前可见区域半径
     */
    suspend fun visibleRadius(): Float {
        // Returns 0 while the map is not loaded and no bounds exist.
        return getLatLngBounds()?.radius() ?: 0f
    }

    /**
     * Runs only inside the GpsCheck.check callback. The camera first animates to the current
     * location, and the location mode starts only in its completion callback.
     */
    fun startLocation(type: MapLocationType? = null, zoom: Float? = null) {
        GpsCheck.check {
            // An explicit zoom wins; otherwise MOVE_MAP_ROTATE_3D uses zoom3D and every other type
            // uses defaultZoom.
            var newZoom = if (zoom != null) zoom else{
                when {
                    type == MapLocationType.MOVE_MAP_ROTATE_3D -> MapUtils.zoom3D()
                    else -> MapUtils.defaultZoom()
                }
            }
            // With no type, any given zoom is replaced. If the current mode is not 3D, zoom3D is
            // used, otherwise defaultZoom, matching the mode the toggle below switches to.
            if (type == null) {
                newZoom = when {
                    mapViewHelp.getLocationType() != MapLocationType.MOVE_MAP_ROTATE_3D -> MapUtils.zoom3D()
                    else -> MapUtils.defaultZoom()
                }
            }
            moveCameraLocation(
                isAnim = true, zoom = newZoom
            ) {
                if (type != null) {
                    mapViewHelp.startLocation(type, newZoom)
                } else {
                    // Toggles the mode. From MOVE_MAP_ROTATE, a call with type null moves to
                    // zoom3D and starts MOVE_MAP_ROTATE_3D; a second call returns to
                    // MOVE_MAP_ROTATE at defaultZoom.
                    when (mapViewHelp.getLocationType() == MapLocationType.MOVE_MAP_ROTATE_3D) {
                        false -> mapViewHelp.startLocation(MapLocationType.MOVE_MAP_ROTATE_3D,
                            MapUtils.zoom3D())

                        else ->
                            mapViewHelp.startLocation(MapLocationType.MOVE_MAP_ROTATE,
                                MapUtils.defaultZoom())
                    }
                }
            }
        }
    }

    /**
     * Deferred until camera idle, so a call made before the map loads is not lost.
     */
    override fun moveCamera(
        gpsLatLng: MyLatLng?,
        isAnim: Boolean,
        zoom: Float?,
        maxZoom: Float?,
        onComplete: ((Boolean) -> Unit)?,
    ) {
        setOnCameraIdle {
            mapViewHelp.moveCamera(gpsLatLng, isAnim, zoom, maxZoom, onComplete)
        }
    }

    /**
     * 显示中心点
     */
    override fun showCenterPoint(gpsPoints: List<MyLatLng>, anim: Boolean, padding: Int?) {
        setOnCameraIdle {
            mapViewHelp.showCenterPoint(gpsPoints, anim, padding)
        }
    }

    override fun drawCircle(key: Any, radiusVar: Float, center: MyLatLng?, color: Int) {
        setOnCameraIdle {
            mapViewHelp.drawCircle(key, radiusVar, center, color)
        }
    }

    override fun drawPolyline(
        key: Any,
        gpss: List<MyLatLng>,
        color: Int?,
        colors: List<Int>?,
        zIndex: Float?,
    ) {
        setOnCameraIdle {
            mapViewHelp.drawPolyline(key, gpss, color, colors, zIndex)
        }
    }

    override fun addOrUpdataMarker(
        key: Any,
        data: Any?,
        gpsLatLng: MyLatLng,
        bitmap: Bitmap?,
        anchorX: Float,
        anchorY: Float,
        isFlat: Boolean,
        zIndex: Float?,
    ) {
        setOnCameraIdle {
            mapViewHelp.addOrUpdataMarker(key, data, gpsLatLng, bitmap, anchorX, anchorY, isFlat, zIndex)
        }
    }

    /**
     * Unlike the drawing calls, marker queries and removal act on the helper immediately, without
     * waiting for camera idle.
     */
    override fun containsMarker(marker: Any): Boolean {
        return mapViewHelp.containsMarker(marker)
    }

    override fun removeMarker(key: Any) {
        mapViewHelp.removeMarker(key)
    }

    override fun hasMarker(key: Any): Boolean {
        return mapViewHelp.hasMarker(key)
    }

    override suspend fun awaitMap(): Any? = mapViewHelp.awaitMap()
    override suspend fun awaitLocation(): Any? = mapViewHelp.awaitLocation()

    override suspend fun awaitMapLoaded(): MyProjection? = mapViewHelp.awaitMapLoaded()

    /**
     * Reads the helper's loaded flag, which the map's load callback sets.
     */
    fun isMapLoaded(): Boolean = (mapViewHelp as? AbsMapView)?.isLoaded() == true

    /**
     * 当前地图类型，未设置时为默认类型
     */
    val currentType: MapType
        get() = xmapType ?: MapType.defaultType()

    /**
     * 获取当前缩放层级
     */
    override fun getCurrentZoom() = mapViewHelp.getCurrentZoom()


    override fun getMarkers() = mapViewHelp.getMarkers()


    /**
     * Comes from LocationUtils, not from the map, so it is available even before the map loads.
     */
    val location: MyLatLng?
        get() = LocationUtils.currentLocation()

    fun setOnCameraChange(onCameraChange: (MyCameraPosition) -> Unit) {
        mapViewHelp.setOnCameraChange(onCameraChange)
    }

    fun setOnCameraMove(onCameraChange: (MyCameraPosition) -> Unit) {
        mapViewHelp.setOnCameraMove(onCameraChange)
    }


    override fun moveCameraLocation(
        isAnim: Boolean,
        zoom: Float?,
        onComplete: ((Boolean) -> Unit)?,
    ) {
        // Not deferred; the helper performs the move at once and reports through onComplete.
        mapViewHelp.moveCameraLocation(isAnim,zoom,onComplete)
    }

    override suspend fun awaitCameraIdle(): Any? {
        return mapViewHelp.awaitCameraIdle()
    }

    /**
     * 是否跟随地图照相机的中心点Target（按比例缩放时以地图中心为轴心）
     * true: 跟随中心点
     * false：不跟随中心点；按比例缩放时以按缩放手势的位置为轴心
     */
    fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean) {
        mapViewHelp.setGestureScaleByMapCenter(isGestureScaleByMapCenter)
    }

    fun setOnMarkerClickListener(
        onCall: (
            Any,
        ) -> Unit,
    ) {
        // Installs a backend-specific listener once the camera is idle. Google markers carry their
        // payload in tag and AMap markers in object, and onCall receives it when it is non-null.
        setOnCameraIdle {
            when (it.getMap()) {
                is GoogleMap -> {
                    (it.getMap() as GoogleMap).setOnMarkerClickListener { marker ->
                        if (containsMarker(marker)) {
                            marker.tag?.apply {
                                onCall(this)
                            }
                            // Returning true consumes the click for markers the helper knows;
                            // false leaves other markers to the backend's default handling.
                            true
                        } else false
                    }

                }

                is AMap -> {
                    (it.getMap() as AMap).setOnMarkerClickListener { marker ->
                        if (containsMarker(marker)) {
                            marker.`object`?.apply {
                                onCall(this)
                            }
                            true
                        } else false
                    }
                }
            }
        }
    }

    /**
     * 设置最大的缩放等级
     */
    fun setMaxZoom(zoom: Float) {
        // Only the cast that matches the current backend takes effect; the other yields null and
        // is skipped.
        setOnCameraIdle {
            (it.getMap() as? GoogleMap)?.setMaxZoomPreference(zoom)
            (it.getMap() as? AMap)?.setMaxZoomLevel(zoom)
        }
    }

    fun setMinZoom(zoom: Float) {
        setOnCameraIdle {
            (it.getMap() as? GoogleMap)?.setMinZoomPreference(zoom)
            (it.getMap() as? AMap)?.setMinZoomLevel(zoom)
        }
    }

    /**
     * 设置为不移动
     */
    fun setLook() {
        // Turns off both touch and zoom after the camera settles, freezing the map view.
        setOnCameraIdle {
            mapViewHelp.setTouchEnable(false)
            mapViewHelp.setZoomEnabled(false)
        }
    }

    /**
     * 地图是否可以滑动
     */
    fun setTouchEnable(isTouchEnable: Boolean) {
        mapViewHelp.setTouchEnable(isTouchEnable)
    }

    fun setZoom(zoom: Float) {
        // Relies on the defaults ICommonMap declares for the other moveCamera parameters, so it is
        // deferred to camera idle like moveCamera.
        moveCamera(zoom = zoom)
    }

    fun createMapView() {
        if (isInEditMode) {
            return
        }
        // The previous helper is destroyed before its view is removed.
        if (this::mapViewHelp.isInitialized) {
            mapViewHelp.onDestroy()
        }
        removeAllViews()
        // Any type other than GOOGLE, including the default when xmapType is null, gets
        // GaoMapHelp.
        val view: AbsMapView = if (currentType == MapType.GOOGLE) {
            GoogleMapHelp(context)
        } else {
            GaoMapHelp(context)
        }
        // 设置初始的缩放等级
        initZoom?.apply {
            view.setZoom(this)
        }
        // Copies lines and markers from the old helper while mapViewHelp still points to it.
        if (this::mapViewHelp.isInitialized) {
            // 同步线路和marker点
            view.syncFrom(mapViewHelp)
        }
        // -1 is MATCH_PARENT for both width and height.
        this.addView(view.view, -1, -1);
        // A helper created after the owner has already advanced would miss the earlier events, so
        // they are replayed in order. A RESUMED owner gives onCreate, onStart and onResume; a
        // CREATED owner gives only onCreate.
        findLifecycleOwner(this)?.apply {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                view.onCreate()
            }
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                view.onStart()
            }
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                view.onResume()
            }
        }
        // Assigned last so that the onDestroy and syncFrom calls above act on the old helper.
        mapViewHelp = view
    }
}

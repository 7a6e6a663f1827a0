/*
 * Provides the base map-helper state that concrete map views extend: readiness flags, location
 * mode, visibility, touch and camera-moving flags, plus overlay and callback registries. Work
 * requested before the map is created or loaded is queued in createCallbacks or loadedCallbacks;
 * after that point it runs at once. onPause saves and clears the location mode, and onResume
 * restores it only when the map is visible and location permissions are granted. Camera moves go
 * to the subclass's moveCamera2, and copyStateFrom carries settings and pending callbacks over
 * from an earlier instance.
 */
package com.pelmenix.ebike.common.utils.map

import android.content.Context
import android.view.MotionEvent
import com.welranor.utils.AppUtils
import com.welranor.utils.other.PermissionUtils
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class AbsMapView(context: Context) : IMapHelp {
    //地图是否创建完成
    override var isMapCreated: Boolean = false

    //地图是否加载完成
    open var mapLoaded = false

    //地图定位类型
    override var locationType: MapLocationType? = null
        set(value) {
            field = value
            if (value != null) {
                // The callback fires only for non-null values, so clearing the location mode
                // notifies nobody. It also fires when the same type is set again.
                locationTypeCallback?.invoke(value)
            }
        }

    //定位回调
    open var locationTypeCallback: ((MapLocationType) -> Unit)? = null

    //地图是否显示中
    open var resumed: Boolean = false

    //暂停前的定位类型，恢复时重新开启
    private var lastLocationType: MapLocationType? = null

    //相机是否正在移动
    open var cameraMoving: Boolean = false

    //地图是否显示 在显示中才可以定位
    private var mapShown: Boolean = true
    /**
     * This value is read-only from outside and changes only through setMapVisible, which also
     * stops location when hiding.
     */
    override val isMapVisible: Boolean
        get() = mapShown

    //是否响应触摸
    override var isTouchEnable: Boolean = true

    //是否自动移动到定位点
    open var autoLocate: Boolean = true

    /**
     * Overlay registries map a caller key to a map object. onDestroy empties them.
     */
    protected val polylines = mutableMapOf<Any, Any>()
    protected val markers = mutableMapOf<Any, Any>()
    protected val circles = mutableMapOf<Any, Any>()
    open val cameraChangeCallbacks = mutableListOf<(MyCameraPosition) -> Unit>()
    open val cameraMoveCallbacks = mutableListOf<(MyCameraPosition) -> Unit>()
    /**
     * This is null in this class, so updateCameraMoving starts nothing unless a subclass overrides
     * it.
     */
    open val cameraMoveStartCallback: (() -> Unit)? = null

    //OnMapCreate 回调
    val createCallbacks = mutableListOf<Pair<Boolean, (IMapHelp) -> Unit>>()

    //OnMapLoaded 回调
    val loadedCallbacks = mutableListOf<Pair<Boolean, (IMapHelp) -> Unit>>()
    override var defaultZoom: Float = MapUtils.defaultZoom


    override suspend fun awaitMapReady(): IMapHelp =
        suspendCancellableCoroutine { cont ->
            whenMapCreated(true) {
                // After cancellation, isCompleted is true, so a callback still queued later skips
                // resuming. Queued callbacks are not removed when the coroutine is cancelled.
                if (cont.isCompleted) return@whenMapCreated
                cont.resume(this)
            }
        }

    override suspend fun onMapLoadedSuspend(): IMapHelp =
        suspendCancellableCoroutine { cont ->
            whenMapLoaded(true) {
                if (cont.isCompleted) return@whenMapLoaded
                cont.resume(this)
            }
        }

    /**
     * This checks keys, while containsMarker searches the stored values with a linear scan.
     */
    override fun containsKey(key: Any): Boolean = markers.containsKey(key)

    override fun getMarkerKeys(): List<Any> = markers.keys.toList()

    /**
     * 从另一个实例迁移状态回调
     *
     */
    open fun copyStateFrom(oldHelp: IMapHelp) {
        //更新状态
        defaultZoom = oldHelp.defaultZoom
        // Passing false here also clears the current location type.
        setMapVisible(oldHelp.isMapVisible)
        isTouchEnable = oldHelp.isTouchEnable


        // Pending callbacks are carried over only from another AbsMapView, and the old instance
        // keeps its own lists; they run at once when this map is already created or loaded.
        if (oldHelp is AbsMapView) {
            // Callbacks are re-registered with their isOne flag. If this map is already created or
            // loaded, they run immediately instead of being queued.
            oldHelp.createCallbacks.forEach { (isOne, value) -> whenMapCreated(isOne, value) }
            oldHelp.loadedCallbacks.forEach { (isOne, value) -> whenMapLoaded(isOne, value) }
            oldHelp.cameraChangeCallbacks.forEach { setOnCameraChange(it) }
            oldHelp.cameraMoveCallbacks.forEach { setOnCameraMove(it) }
        }
    }


    /**
     * 地图创建完成后进行回调的操作
     * @param isOne 是否只调用一次(调用后就移除)，
     * @param value 回调
     */
    override fun whenMapCreated(isOne: Boolean, value: (IMapHelp) -> Unit) {
        // When the map is already created, isOne has no effect: the callback runs now and is not
        // stored.
        if (isMapCreated) {
            value(this)
        } else {
            createCallbacks.add(isOne to value)
        }
    }

    /**
     * 地图加载完成后进行回调的操作
     * @param isOne 是否只调用一次(调用后就移除)，
     * @param value 回调
     */
    override fun whenMapLoaded(isOne: Boolean, value: (IMapHelp) -> Unit) {
        if (mapLoaded) {
            value(this)
        } else {
            loadedCallbacks.add(isOne to value)
        }
    }


    // 停止定位

    open fun clearLocationType() {
        locationType = null
    }

    /**
     * 更新相机是否正在移动，开始移动时回调
     *
     */
    open fun updateCameraMoving(value: Boolean) {
        val wasMoving = cameraMoving
        cameraMoving = value
        // The start callback fires only on a false-to-true change. Setting true twice in a row
        // fires it once.
        if (!wasMoving && value) {
            cameraMoveStartCallback?.invoke()
        }
    }

    /**
     * 地图创建或加载完成前，子类初始化地图
     */
    abstract fun ensureInitialized()

    /**
     * 各地图的相机移动，[moveCamera] 交给它
     */
    abstract fun moveCamera2(
        gpsLatLng: MyLatLng? = null,
        isAnim: Boolean = false,
        zoom: Float? = null,
        maxZoom: Float? = null,
        onComplete: ((Boolean) -> Unit)? = null,
    )

    override fun moveCamera(
        gpsLatLng: MyLatLng?,
        isAnim: Boolean,
        zoom: Float?,
        maxZoom: Float?,
        onComplete: ((Boolean) -> Unit)?,
    ) = moveCamera2(gpsLatLng, isAnim, zoom, maxZoom, onComplete)

    override fun onDestroy() {
        // The camera change and move callback lists and the location type survive destroy.
        loadedCallbacks.clear()
        createCallbacks.clear()
        resumed = false
        markers.clear()
        circles.clear()
        polylines.clear()
    }

    override fun setLocationCallback(callback: ((MapLocationType) -> Unit)?) {
        this.locationTypeCallback = callback
    }

    override fun setMapVisible(value: Boolean) {
        mapShown = value
        if (!value) {
            clearLocationType()
        }
    }

    override fun onPause() {
        resumed = false
        // The mode is saved only while visible. A hidden map already had its location cleared by
        // setMapVisible.
        if (isMapVisible) {
            // 停止定位
            lastLocationType = locationType
            clearLocationType()
        }
    }

    override fun onResume() {
        resumed = true
        if (!isMapVisible) return
        // Without permission, lastLocationType is kept, so a later resume can still restore it.
        if (!PermissionUtils.hasPermissions(
                AppUtils.app,
                *LocationUtils.getLocationPermissions()
            )
        ) return
        // 开启定位
        changeLocationType(lastLocationType ?: locationType ?: MapLocationType.MOVE_ONE)
        lastLocationType = null
    }

    /**
     * 改变地图定位类型
     *
     * @return 定位类型是否发生变化
     */
    override fun changeLocationType(locationType: MapLocationType, zoom: Float?): Boolean {
        val oldType = this.locationType
        // zoom is ignored here. Setting the same type returns false but still triggers
        // locationTypeCallback through the setter.
        this.locationType = locationType
        return oldType != locationType
    }

    override fun containsMarker(marker: Any): Boolean = markers.containsValue(marker)

    override fun setOnCameraChange(value: (MyCameraPosition) -> Unit) {
        // The subclass is initialized before the listener is stored, so registering a listener is
        // enough to set the map up.
        ensureInitialized()
        cameraChangeCallbacks.add(value)
    }

    override fun setOnCameraMove(value: (MyCameraPosition) -> Unit) {
        ensureInitialized()
        cameraMoveCallbacks.add(value)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returns true exactly when touch is disabled.
        return !isTouchEnable
    }

    override fun setAutoLocateEnabled(value: Boolean) {
        // The camera moves only when auto-locate switches from off to on while the camera is idle.
        // For example, with false, then true, and cameraMoving false, it moves to the location
        // without animation.
        val shouldMove = !cameraMoving && value && value != autoLocate
        autoLocate = value
        if (shouldMove) {
            moveCameraLocation(false)
        }
    }
}

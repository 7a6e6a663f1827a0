/*
 * Shared base for map implementations that keeps state common to every engine: create, ready and
 * loaded flags with queued callbacks, camera and touch switches, the current location mode,
 * marker, overlay and cluster maps, and camera listeners. Subclasses report progress through
 * setCreate, setLoaded and mapReady. onMapCreate and setOnMapLoaded run a callback at once if that
 * stage has been reached, and otherwise queue it in the pending lists, which this class fills,
 * copies and clears but does not run. awaitMapReady and awaitMapLoaded turn these into suspending
 * calls, and onPause and onResume save and restore the location mode.
 */
package com.pelmenix.ebike.map

import android.content.Context
import android.view.MotionEvent
import com.welranor.utils.AppUtils
import com.welranor.utils.other.PermissionUtils
import com.pelmenix.ebike.map.localtion.LocationUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 所有地图框架的公共实现。
 */
abstract class AbsMapView(context: Context) : IMapHelp {
    private var mapType: MapType = MapType.defaultType()
    open var defaultZoom: Float = MapUtils.defaultZoom

    private var isCreate = false
    open fun isCreate(): Boolean = isCreate
    open fun setCreate(isCreate: Boolean) {
        this.isCreate = isCreate
    }

    open var mapReady: Boolean = false
        set(value) {
            val old = field
            field = value
            // The ready callback fires only on a false-to-true change, so setting true twice calls
            // it once, and setting true again after false calls it again.
            if (!old && value) {
                getReadyCallback()?.invoke()
            }
        }
    override fun isMapReady(): Boolean = mapReady

    private var onReadyCallback: (() -> Unit)? = null
    open fun getReadyCallback(): (() -> Unit)? = onReadyCallback

    /**
     * 地图准备完成
     */
    override suspend fun awaitMapReady(): IMapHelp = suspendCancellableCoroutine { cont ->
        onMapCreate(true) {
            // Skips the callback if it is invoked again after resuming, or if the continuation was
            // cancelled, which also counts as completed, because resuming a completed continuation
            // throws.
            if (cont.isCompleted) return@onMapCreate
            cont.resume(this)
        }
    }

    private var isLoaded = false//是否加载完成
    override suspend fun awaitMapLoaded(): IMapHelp = suspendCancellableCoroutine { cont ->
        setOnMapLoaded(true) {
            if (cont.isCompleted) return@setOnMapLoaded
            cont.resume(this)
        }
    }

    val pendingCreateCallbacks = mutableListOf<Pair<Boolean, (IMapHelp) -> Unit>>()
    val pendingLoadCallbacks = mutableListOf<Pair<Boolean, (IMapHelp) -> Unit>>()

    /**
     * 地图创建完成
     */
    override fun onMapCreate(isOne: Boolean, value: ((Unit) -> Unit)?) {
        if (isCreate()) {
            value?.invoke(Unit)
        } else {
            // The wrapper ignores its IMapHelp argument; isOne is only stored alongside it in the
            // pair.
            pendingCreateCallbacks += Pair(isOne) { _: IMapHelp -> value?.invoke(Unit) }
        }
    }

    /**
     * 地图Load完成
     */
    open fun isLoaded(): Boolean = isLoaded
    open fun setLoaded(isLoaded: Boolean) {
        this.isLoaded = isLoaded
    }

    override fun setOnMapLoaded(isOne: Boolean, value: ((Unit) -> Unit)?) {
        if (isLoaded()) value?.invoke(Unit) else pendingLoadCallbacks += Pair(isOne) { _: IMapHelp -> value?.invoke(Unit) }
    }

    // ========= Init =========
    abstract fun ensureInitialized()

    /**
     * 从旧的地图帮助类复制状态和未执行的回调
     */
    open fun copyFrom(oldHelp: IMapHelp) {
        // An AbsMapView source passes on its defaultZoom, and any other IMapHelp passes on its
        // currentZoom instead.
        defaultZoom = (oldHelp as? AbsMapView)?.defaultZoom ?: oldHelp.currentZoom
        // The camera and touch flags and pending callbacks are carried over only from another
        // AbsMapView; other IMapHelp types pass on just zoom.
        if (oldHelp is AbsMapView) {
            setCameraEnable(oldHelp.isCameraEnable())
            setTouchEnable(oldHelp.isTouchEnable())
            // Callbacks are copied rather than moved, so the old view's lists still hold them
            // unless its onDestroy is called.
            pendingCreateCallbacks.addAll(oldHelp.pendingCreateCallbacks)
            pendingLoadCallbacks.addAll(oldHelp.pendingLoadCallbacks)
        }
    }

    // ========= 相机 =========
    open var cameraMoving: Boolean = true
        set(value) {
            // Only a false-to-true change made before the map is ready triggers
            // moveCameraLocation(false); once the map is ready, setting the flag only stores it.
            val needMove = !mapReady && value && value != field
            field = value
            if (needMove) {
                moveCameraLocation(false)
            }
        }
    override fun isCameraMoving(): Boolean = cameraMoving

    /**
     * 开启定位
     *
     * @return true 需要定位，false不需要定位
     */
    override fun startLocation(locationType: MapLocationType, zoom: Float?): Boolean {
        // Returns whether the mode changed, so requesting MOVE_ONE while already in MOVE_ONE
        // returns false. The assignment notifies the type listener even when the mode is
        // unchanged.
        val last = this.currentLocationType
        this.currentLocationType = locationType
        return last != locationType
    }

    /**
     * 停止定位
     */
    open fun stopLocation() {
        currentLocationType = null
    }

    // ========= 触摸 =========
    private var isTouchEnable: Boolean = true
    open fun isTouchEnable(): Boolean = isTouchEnable
    override fun setTouchEnable(isCanTouch: Boolean) {
        isTouchEnable = isCanTouch
    }

    /**
     * 拦截请在 dispatchTouchEvent 调用
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return !isTouchEnable()
    }

    private var isCameraEnable: Boolean = true
    open fun isCameraEnable(): Boolean = isCameraEnable

    /**
     * 设置是否可以定位过去
     */
    open fun setCameraEnable(can: Boolean) {
        isCameraEnable = can
    }

    // ========= Marker / Overlay / Cluster =========
    protected val markerMap = mutableMapOf<Any, Any?>()

    override fun containsMarker(marker: Any?): Boolean {
        // Markers are matched by map value here, while containsMarkerKey and markers use the keys.
        return markerMap.containsValue(marker)
    }

    open fun containsMarkerKey(key: Any): Boolean {
        return markerMap.containsKey(key)
    }

    override val markers: List<Any?>
        get() {
            return markerMap.keys.toList()
        }

    protected val overlays = mutableMapOf<Any, Any?>()
    protected val clusters = mutableMapOf<Any, Any?>()

    // ========= 事件 =========
    open var currentLocationType: MapLocationType? = null
        set(value) {
            field = value
            // Setting null, as stopLocation does, changes the field but never notifies the
            // listener.
            value?.let { getLocationTypeListener()?.invoke(it) }
        }
    override fun getLocationType(): MapLocationType = currentLocationType ?: MapLocationType.MOVE_ONE
    private var locationListener: ((MapLocationType) -> Unit)? = null
    open fun getLocationTypeListener(): ((MapLocationType) -> Unit)? = locationListener
    open fun setOnLocationTypeChange(h: ((MapLocationType) -> Unit)?) {
        locationListener = h
    }

    open val onCameraChangeListeners = mutableListOf<(CameraPosition) -> Unit>()
    override fun setOnCameraChange(value: ((CameraPosition) -> Unit)?) {
        // ensureInitialized runs before each registration. Listeners accumulate, so the same
        // lambda registered twice is added twice, and null is ignored rather than clearing the
        // list.
        ensureInitialized()
        value?.let { onCameraChangeListeners += it }
    }

    open val onCameraMoveListeners = mutableListOf<(CameraPosition) -> Unit>()
    override fun setOnCameraMove(value: ((CameraPosition) -> Unit)?) {
        ensureInitialized()
        value?.let { onCameraMoveListeners += it }
    }

    // ========= 生命周期 =========
    private var isResume: Boolean = false
    open fun isResume(): Boolean = isResume
    open fun setResume(b: Boolean) {
        isResume = b
    }

    //暂停时记录的定位类型，恢复定位后置为null
    private var lastLocationType: MapLocationType? = null

    override fun onPause() {
        setResume(false)
        // When the camera is disabled, location keeps running and no mode is saved; onResume then
        // skips restarting as well.
        if (isCameraEnable()) {
            //只有允许移动相机，才停止定位
            lastLocationType = currentLocationType
            //取消定位
            stopLocation()
        }
    }

    override fun onResume() {
        setResume(true)
        if (isCameraEnable()) {
            // With location permission, restarts the mode saved at pause, else the current mode,
            // else MOVE_ONE; without permission, lastLocationType stays saved for a later resume.
            if (PermissionUtils.hasPermissions(AppUtils.app, *LocationUtils.locationPermissions())) {
                //如果有权限了，就开启上次的定位
                startLocation(lastLocationType ?: currentLocationType ?: MapLocationType.MOVE_ONE)
                lastLocationType = null
            }
        }
    }

    override fun onDestroy() {
        // Clears queued callbacks so they cannot run after destroy; the isCreate, isLoaded and
        // mapReady flags keep their values.
        pendingLoadCallbacks.clear()
        pendingCreateCallbacks.clear()
        setResume(false)
        markerMap.clear()
        overlays.clear()
        clusters.clear()
    }
}

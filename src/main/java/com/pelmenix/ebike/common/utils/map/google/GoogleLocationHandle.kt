/*
 * Draws the user's location marker on a Google map and, depending on the helper's location type,
 * moves or rotates the camera to follow each fix. Fixes come from the AndroidLocManage callback
 * and, between resume and pause, from the "LOCATION_SUCCESS" event bus channel; both paths end in
 * onLocationChanged, which either moves the camera or only updates the marker. An orientation
 * sensor, registered in resume, supplies a heading kept in bearing, which outranks the fix's own
 * bearing for the icon, marker rotation and camera bearing. The animating flag and lastZoom are
 * shared between moveCamera and its camera callbacks.
 */
package com.pelmenix.ebike.common.utils.map.google

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.view.View.MeasureSpec
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.image.BitmapUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.AndroidLocManage
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck
import com.pelmenix.ebike.common.utils.map.localtion.ILocManage
import com.pelmenix.ebike.common.utils.map.localtion.LocPriority
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import kotlin.math.abs

/**
 * mapHelper supplies the map, its created and visible state, the lock-center check, camera-moving
 * state and the current location type read by every move.
 */
class GoogleLocationHandle(val mapHelper: BaseGoogleMapHelp) {
    private var marker: Marker? = null
    /**
     * Measures an ImageView at exactly 36 dp square (dip2px(18f * 2)) and renders it to a bitmap;
     * lazy, so the descriptor is built once and reused on every icon swap.
     */
    private val arrowIcon by lazy {
        val iv = ImageView(AppUtils.app)
        iv.measure(
            MeasureSpec.makeMeasureSpec(
                DimensUtils.dip2px(18f * 2),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                DimensUtils.dip2px(18f * 2),
                MeasureSpec.EXACTLY
            )
        )

        iv.setImageResource(R.drawable.ic_location_centre2)
        BitmapDescriptorFactory.fromBitmap(
            BitmapUtil.viewToBitmap(iv, 1.0f)
        )
    }
    /**
     * Same 36 dp rendering with the icon that has no arrow, shown while no heading is known.
     */
    private val noArrowIcon by lazy {
        val iv = ImageView(AppUtils.app)
        iv.measure(
            MeasureSpec.makeMeasureSpec(
                DimensUtils.dip2px(18f * 2),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                DimensUtils.dip2px(18f * 2),
                MeasureSpec.EXACTLY
            )
        )


        iv.setImageResource(R.drawable.ic_location_centre_no_arror)
        BitmapDescriptorFactory.fromBitmap(
            BitmapUtil.viewToBitmap(iv, 1.0f)
        )
    }
    /**
     * Built once; the initial position is the helper's current point or (0, 0), but
     * updateLocationMarker sets the real position right after adding the marker. The centre anchor
     * makes rotation pivot on the fix, and the large zIndex draws it above other markers.
     */
    private val markerOptions by lazy {
        MarkerOptions().apply {
            position(
                mapHelper.getCurrentLatLng()?.toGoogleLatLng()
                    ?: LatLng(0.0, 0.0)
            )
            anchor(0.5f, 0.5f)
            draggable(false)
            zIndex(9999.0f)
            icon(noArrowIcon)
        }
    }

    /**
     * Each fix accepted by the locManage callback is also passed to this listener's handleLocation
     * with true.
     */
    private val locationListener by lazy {
        AndroidLocManage.MyLocationListener(null, null)
    }

    /**
     * Requests repeated fixes every 1000 ms at GPS_NETWORK priority; the callback drops null fixes
     * and any fix arriving while the map is hidden or after locationStarted became false.
     */
    private val locManage: AndroidLocManage by lazy {
        AndroidLocManage(
            priority = LocPriority.GPS_NETWORK,
            updateTimeMs = 1000,
            isOnce = false,
            callback = {
                if (it != null) {
                    if (mapHelper.isMapVisible && locationStarted) {
                        onLocationChanged(it)
                        locationListener.handleLocation(it, true)
                    }

                }

            }
        )
    }
    /**
     * Kept in a field so that pause and destroy can unobserve the same instance resume registered.
     */
    private val locationObserver = Observer<Any?> {
        handleLocationEvent(it)
    }

    /**
     * Set from the result passed to the locManage.start callback; setting it to false also removes
     * the marker.
     */
    var locationStarted: Boolean = false
        set(value) {
            field = value
            if (!value) {
                removeLocationMarker()
            }
        }
    /**
     * Zoom reused by consecutive moveCamera calls, so rapid fixes keep one zoom until an animation
     * finishes or is cancelled, or no update is issued.
     */
    private var lastZoom: Float? = null
    var lastLocation: Location? = null
        private set


    /**
     * Last accepted orientation reading; null until the first reading after startLocation resets
     * it.
     */
    private var sensorDegree: Float? = null
    private var gpsWarned: Boolean = false
    /**
     * Copied from sensorDegree on each accepted change and never cleared here, so once a reading
     * arrives it outranks gps.bearing.
     */
    private var bearing: Float? = null
    /**
     * True while an animateCamera started by moveCamera runs; blocks further moveCamera calls
     * unless isForce is passed.
     */
    private var animating = false

    private val mapLocationType: MapLocationType?
        get() = mapHelper.locationType

    /**
     * Resetting sensorDegree makes the next sensor reading count as a change regardless of size.
     * The early return keeps locManage.start from being called twice.
     */
    fun startLocation() {
        sensorDegree = null
        if (!gpsWarned && !GpsCheck.isOpen()) {
            gpsWarned = true

        }
        if (locationStarted) return
        locManage.start { locationStarted = it }
    }

    /**
     * Removes the marker, unregisters the sensor and stops updates before clearing the flag.
     */
    fun stopLocation() {
        removeLocationMarker()
        stopSensor()
        locManage.stopLocation()
        locationStarted = false

    }

    // 移动当前定位图标
    fun updateLocationMarker(gps: Location, isMoveLocation: Boolean) {
        // Fixes that fail MyLatLng.check, or arrive before the map exists, are ignored; the marker
        // is added on the first valid call.
        val latLng = MyLatLng(gps.latitude, gps.longitude)
        if (!latLng.check() || !mapHelper.isMapCreated) return

        if (marker == null) {
            marker = mapHelper.map.addMarker(markerOptions)
        }
        LogUtils.d("handleLocationMarker  degree = ${bearing},  gps.bearing = ${gps.bearing}, cameraPosition.bearing = ${mapHelper.map.cameraPosition.bearing}")
        marker?.apply {
            // The arrow icon is shown whenever a heading is known from either the sensor or the
            // fix.
            if (bearing == null && !gps.hasBearing()) {
                setIcon(noArrowIcon)
            } else {
                setIcon(arrowIcon)
            }
            // In rotate modes the camera itself turns to the heading, so the marker stays
            // unrotated; the 300 ms move passes isLocationMarker false so it does not call back
            // into this method.
            if (mapLocationType == MapLocationType.MOVE_MAP_ROTATE || mapLocationType == MapLocationType.MOVE_MAP_ROTATE_3D) {
                rotation = 0f
                if (isMoveLocation) {
                    moveCamera(
                        gps = gps,
                        isLocationMarker = false,
                        duration = 300
                    )
                }
            } else {
                // Otherwise the arrow is turned by heading minus camera bearing to point the world
                // direction on a rotated map, e.g. heading 90 with camera bearing 30 gives
                // rotation 60. With no heading, rotation is left as it was.
                if (bearing != null) {
                    rotation = bearing!! - mapHelper.map.cameraPosition.bearing
                } else if (gps.hasBearing()) {
                    rotation = gps.bearing - mapHelper.map.cameraPosition.bearing
                }
            }
            setPosition(latLng.toGoogleLatLng())
        }
    }

    /**
     * Returns without invoking callback when the map isn't created or visible, an animation is
     * running, or no location type is set; isForce clears animating first so a new move can cut
     * in.
     */
    fun moveCamera(
        gps: Location,
        isLocationMarker: Boolean = true,
        isForce: Boolean = false,
        duration: Int = 0,
        newZoom: Float? = null,
        callback: ((Boolean) -> Unit)? = null
    ) {
        if (!mapHelper.isMapCreated) return
        if (isForce) {
            setAnimating(false)
        }
        if (!mapHelper.isMapVisible || animating || mapLocationType == null) {
            return
        }

        // Both outcomes mark the camera idle, report success or cancel, clear animating and drop
        // lastZoom so the next move reads zoom afresh.
        val callBack = object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                mapHelper.setCameraIdle(true)
                callback?.invoke(true)
                setAnimating(false)
                setLastZoom(null)
            }

            override fun onCancel() {
                mapHelper.setCameraIdle(true)
                callback?.invoke(false)
                setAnimating(false)
                setLastZoom(null)
            }
        }
        // Zoom precedence is newZoom, then lastZoom, then the live camera zoom: with newZoom null
        // and lastZoom 16, the move uses 16 even if the camera shows 14.
        val curZoom = newZoom ?: lastZoom ?: mapHelper.map.cameraPosition.zoom
        lastZoom = curZoom
        LogUtils.d("newZoom $curZoom")
        val cameraUpdate =
            when (mapLocationType!!) {
                // 3D mode tilts to 45 degrees and turns to the heading, sensor first, then the
                // fix's bearing; with neither, the builder's default bearing is used.
                MapLocationType.MOVE_MAP_ROTATE_3D -> {

                    val builder = CameraPosition.Builder()
                    builder.target(
                        MyLatLng(
                            gps.latitude,
                            gps.longitude
                        ).toGoogleLatLng()
                    )
                    builder.tilt(45.0f)
                    builder.zoom(curZoom)
                    if (bearing != null) {
                        builder.bearing(bearing!!)
                    } else if (gps.hasBearing()) {
                        builder.bearing(gps.bearing)
                    }


                    CameraUpdateFactory.newCameraPosition(builder.build())
                }

                // Same heading choice as the 3D mode, without tilt.
                MapLocationType.MOVE_MAP_ROTATE -> {
                    val builder = CameraPosition.Builder()
                    builder.target(
                        MyLatLng(
                            gps.latitude,
                            gps.longitude
                        ).toGoogleLatLng()
                    )
                    builder.zoom(curZoom)
                    if (bearing != null) {
                        builder.bearing(bearing!!)
                    } else if (gps.hasBearing()) {
                        builder.bearing(gps.bearing)
                    }


                    CameraUpdateFactory.newCameraPosition(builder.build())
                }

                // Follows position and zoom only; bearing and tilt stay at the builder's defaults.
                MapLocationType.MOVE_MAP -> {
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder().target(
                            MyLatLng(
                                gps.latitude,
                                gps.longitude
                            ).toGoogleLatLng()
                        ).zoom(curZoom).build()
                    )
                }

                // Only builds an update while the camera is not moving; the null result leads to
                // lastZoom being cleared below.
                MapLocationType.MOVE_ONE -> {
                    if (!mapHelper.isCameraMoving()) {
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder().target(
                                MyLatLng(
                                    gps.latitude,
                                    gps.longitude
                                ).toGoogleLatLng()
                            ).zoom(curZoom).build()
                        )
                    } else {
                        null
                    }

                }
            }
        LogUtils.d("开始移动地图0  $mapLocationType")
        // While the camera is moving the update is animated, with the given duration when
        // positive, and animating stays true until the callback. Otherwise it jumps via
        // moveCamera3 and calls onFinish directly so idle state, callback and zoom reset happen at
        // once.
        if (cameraUpdate != null) {
            if (mapHelper.isCameraMoving()) {
                if (duration > 0) {
                    LogUtils.d("开始移动地图1")
                    mapHelper.map.animateCamera(
                        cameraUpdate,
                        duration,
                        callBack
                    )
                } else {
                    LogUtils.d("开始移动地图2")
                    mapHelper.map.animateCamera(cameraUpdate, callBack)
                }
                setAnimating(true)
            } else {
                setAnimating(false)
                LogUtils.d("开始移动地图3")
                mapHelper.moveCamera3(cameraUpdate)
                callBack.onFinish()
            }
        } else {
            setLastZoom(null)
        }
        // Passes isMoveLocation false so the marker update does not start another camera move.
        if (isLocationMarker) {
            updateLocationMarker(gps, false)
        }
    }

    /**
     * Stops location and sensor and detaches the bus observer.
     */
    fun destroy() {
        stopLocation()
        EventBus.get("LOCATION_SUCCESS").unObserve(locationObserver)
    }

    /**
     * Records the fix as lastLocation; in lock-center mode moveCamera also updates the marker,
     * otherwise only the marker moves. A visible map whose helper is not resumed has its location
     * type cleared.
     */
    fun onLocationChanged(it: Location) {
        if (!mapHelper.isMapVisible) return
        if (!locationStarted) return
        lastLocation = it
        LogUtils.d("Google地图定位成功：$it")
        if (mapHelper.isLockCenter()) {
            moveCamera(it)
        } else {
            updateLocationMarker(it, false)
        }
        if (!mapHelper.resumed && mapHelper.isMapVisible) {
            mapHelper.clearLocationType()
        }
    }

    /**
     * Expects a Pair of a Boolean force flag and a Location; other payloads and forced events are
     * ignored, and other pair types make the casts throw. A fix with the same coordinates as
     * lastLocation is skipped so it isn't handled twice.
     */
    private fun handleLocationEvent(event: Any?) {
        if (event !is Pair<*, *>) return
        val isForce = event.first as Boolean
        if (isForce) return
        val location = event.second as Location
        val oldLoc = MyLatLng(location.latitude, location.longitude)
        val curLoc = lastLocation?.let { MyLatLng(it.latitude, it.longitude) }
        if (oldLoc != curLoc) {
            onLocationChanged(event.second as Location)
        }
    }

    /**
     * resume and pause pair the sensor registration and the bus observer.
     */
    fun resume() {
        startSensor()
        EventBus.get("LOCATION_SUCCESS").observeForeverX(locationObserver)
    }

    fun pause() {
        stopSensor()
        EventBus.get("LOCATION_SUCCESS").unObserve(locationObserver)
    }

    /**
     * Skipped while the map is hidden; with no current activity the cast to SensorManager throws,
     * and the failure is caught and printed.
     */
    private fun startSensor() {
        kotlin.runCatching {
            if (!mapHelper.isMapVisible) return
            val sensorManager = currentActivity()?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager.registerListener(
                sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun stopSensor() {
        kotlin.runCatching {
            // The safe cast lets a missing activity simply skip unregistering.
            val sensorManager = currentActivity()?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            sensorManager?.unregisterListener(sensorListener)
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun setAnimating(value: Boolean) {
        animating = value
    }

    fun setLastZoom(value: Float?) {
        lastZoom = value
    }

    /**
     * Nulling the field makes the next updateLocationMarker add a fresh marker.
     */
    fun removeLocationMarker() {
        marker?.remove()
        marker = null
    }

    /**
     * A single lazy instance so registerListener and unregisterListener receive the same object.
     */
    private val sensorListener by lazy {
        object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                if (!mapHelper.isMapVisible) return
                var change = false
                when (event.sensor.type) {
                    Sensor.TYPE_ORIENTATION -> {
                        val degree = event.values[0]

                        // A reading is accepted only if it differs from the last accepted one by
                        // at least 3 degrees: from 100, a reading of 102 is ignored and 97
                        // accepted; from 359, a reading of 1 differs by 358 and is accepted.
                        sensorDegree?.also {
                            // a NaN reading counts as 0
                            val lastDegree = if (it.isNaN()) 0f else it
                            if (abs(lastDegree - degree) >= 3) {
                                sensorDegree = degree
                                change = true
                            }
                        } ?: kotlin.run {
                            sensorDegree = degree

                            change = true
                        }
                        if (change) {
                            bearing = sensorDegree
                        }
                    }
                }
                // On an accepted change, with location permission, started updates and a known
                // fix, the marker is redrawn with isMoveLocation true, which in rotate modes also
                // turns the camera.
                if (change) {
                    if (PermissionUtils.hasPermissions(AppUtils.app, *LocationUtils.getLocationPermissions())) {
                        if (locationStarted && lastLocation != null) {
                            (lastLocation ?: LocationUtils.lastLocation)?.also {
                                updateLocationMarker(it, true)
                            }
                        }

                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

            }
        }
    }

}

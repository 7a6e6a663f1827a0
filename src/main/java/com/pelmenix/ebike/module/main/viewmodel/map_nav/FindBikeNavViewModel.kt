/*
 * Works out a start point and a destination for bike navigation and signals when both are known.
 * initIntent reads the destination from the intent, and onCreate starts a 15-second fallback and
 * registers a location observer with the current Mapbox navigation instance. Whichever of the two
 * first has a current point posts an empty string to readyState. Both check that readyState.value
 * is null before they post. The observer is removed in onDestroy.
 */
package com.pelmenix.ebike.module.main.viewmodel.map_nav

import android.content.Intent
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.LogUtils
import com.mapbox.geojson.Point
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.core.trip.session.LocationMatcherResult
import com.mapbox.navigation.core.trip.session.LocationObserver
import com.mapbox.navigation.utils.internal.toPoint
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import kotlinx.coroutines.Job

class FindBikeNavViewModel : BaseViewModel() {
    /**
     * Set only in initIntent. It stays null when the extra is missing or is not a MyLatLng, and
     * then the screen finishes.
     */
    var targetPoint: Point? = null
        private set
    var currentPoint: Point? = null
    private var lastLocation: Location? = null
    private var timeoutJob: Job? = null
    val readyState = MutableLiveData<String>()

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        (intent.getSerializableExtra("FLAG_DATA") as? MyLatLng)?.let {
            targetPoint = Point.fromLngLat(it.longitude, it.latitude)
        }
        if (targetPoint == null) {
            finish()
        }
    }

    fun getData() = launch {
    }

    override fun onCreate() {
        super.onCreate()
        // 15s 超时 获取经纬度
        timeoutJob = launch(delayTime = 15000L) {
            // The fallback reads LocationUtils.lastLocation, not a location from the observer, and
            // it finishes the screen if no point can be made from it.
            lastLocation = LocationUtils.lastLocation
            if (readyState.value == null) {
                currentPoint = lastLocation?.toPoint()
                if (targetPoint != null && currentPoint != null) {
                    readyState.postValue("")
                } else {
                    // 超时没有获取到经纬度
                    LogUtils.d("\u5bfc\u822a\u70b9\u4f4d\u83b7\u53d6\u8d85\u65f6")
                    finish()
                }
            }
        }

        getData()
        MapboxNavigationApp.current()?.registerLocationObserver(locationObserver)
    }

    private val locationObserver = object : LocationObserver {
        override fun onNewRawLocation(rawLocation: Location) {
        }

        override fun onNewLocationMatcherResult(locationMatcherResult: LocationMatcherResult) {
            lastLocation = locationMatcherResult.enhancedLocation
            // Location.set copies the mock location's fields into the enhanced location object.
            MockLocationUtils.mockLocation?.let {
                // 有MockLocation时以MockLocation为准
                lastLocation?.set(it)
            }
            if (readyState.value == null) {
                currentPoint = lastLocation?.toPoint()
                if (targetPoint != null && currentPoint != null) {
                    // Cancelling here keeps the fallback from running after readiness has already
                    // been posted.
                    timeoutJob?.cancel()
                    timeoutJob = null
                    readyState.postValue("")
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // This matches the registration in onCreate.
        MapboxNavigationApp.current()?.unregisterLocationObserver(locationObserver)
    }
}

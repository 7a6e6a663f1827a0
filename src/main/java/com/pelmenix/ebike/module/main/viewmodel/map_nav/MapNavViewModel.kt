/*
 * Holds the start point from the launching intent and fills destination from the device position.
 * The result goes out through resultLiveData: 0 when a Mapbox map-matched location arrives first,
 * and 1 when the delayed fallback uses the last known location instead. The observer added in
 * onCreate is removed in onDestroy.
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
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import kotlinx.coroutines.Job

/*
    地图导航的数据层
 */
class MapNavViewModel() : BaseViewModel() {

    /**
     * Set only in initIntent. Point takes longitude first, so latitude 30 and longitude 120 become
     * fromLngLat(120, 30).
     */
    var origin: Point? = null
        private set
    var destination: Point? = null

    private var location: Location? = null
    val resultLiveData = MutableLiveData<Int>()
    /**
     * Kept so the observer can cancel the fallback once it posts a result.
     */
    private var timeoutJob: Job? = null
    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        intent.getSerializableExtra("FLAG_DATA")?.also {
            (it as? MyLatLng)?.also {
                origin = Point.fromLngLat(it.longitude, it.latitude)
            }
        }
        // If the extra is missing or of another type, origin stays null and the screen closes.
        if (origin == null) {
            finish()
        }
    }

    fun getData(): Job = launch {
        HttpUiHandle.forViewModel(this@MapNavViewModel)
    }

    override fun onCreate() {
        super.onCreate()
        // 超时兜底：10 秒后仍未拿到结果则用当前定位
        timeoutJob = launch(delayTime = 10000) {
            location = LocationUtils.lastLocation
            if (resultLiveData.value == null) {
                destination = location?.toPoint()
                if (origin != null && destination != null) {
                    resultLiveData.postValue(1)
                } else {
                    LogUtils.d("导航点位获取超时")
                    finish()
                }
            }
        }
        getData()
        // Registered after timeoutJob is assigned, so the observer always has a job to cancel.
        MapboxNavigationApp.current()?.registerLocationObserver(locationObserver)
    }

    private val locationObserver = object : LocationObserver {
        override fun onNewRawLocation(rawLocation: Location) {
        }

        override fun onNewLocationMatcherResult(locationMatcherResult: LocationMatcherResult) {
            location = locationMatcherResult.enhancedLocation

            // 模拟地点
            MockLocationUtils.mockLocation?.also {
              // When a mock location is present, its fields are copied into the matched location,
              // so the destination comes from the mock.
              this@MapNavViewModel.location?.set(it)
            }

            // Only the first result counts; once resultLiveData holds a value, destination is no
            // longer updated.
            if (resultLiveData.value == null) {
                destination = location?.toPoint()
                if (origin != null && destination != null) {
                    timeoutJob?.cancel()
                    timeoutJob = null
                    resultLiveData.postValue(0)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MapboxNavigationApp.current()?.unregisterLocationObserver(locationObserver)
    }
}

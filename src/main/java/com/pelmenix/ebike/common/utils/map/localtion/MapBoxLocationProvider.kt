/*
 * Feeds Mapbox location consumers from MockLocationUtils rather than from a real location source.
 * Consumers sit in a copy-on-write set, and one coroutine job polls the mock location every two
 * seconds and pushes it as a point to each consumer. Removing the last consumer stops that job.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import com.welranor.utils.other.coroutines.taskLaunch
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.LocationProvider
import com.mapbox.navigation.utils.internal.toPoint
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

// 自定义 LocationProvider
class MapBoxLocationProvider : LocationProvider {


    private val consumers = CopyOnWriteArraySet<LocationConsumer>()
    private var updateJob: Job? = null

    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        consumers.add(locationConsumer)
        // Restarting the job here keeps one polling loop alive, however many consumers register.
        updateJob?.cancel()
        updateJob = null
        updateJob = taskLaunch {
            // 每 2 秒推送一次模拟定位
            while (true) {
                MockLocationUtils.mockLocation?.let { location ->
                    consumers.forEach { it.onLocationUpdated(location.toPoint()) }
                }
                delay(2000L)
            }
        }
    }

    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) {
        consumers.remove(locationConsumer)
        if (consumers.isEmpty()) {
            updateJob?.cancel()
            updateJob = null
        }
    }

}

/*
 * Mapbox location engine that delivers the mock location instead of device fixes. A request for
 * updates with a callback starts a coroutine loop that sends the mock location, if set, and then
 * waits two seconds; the request and looper are ignored. Only one loop runs at a time, because
 * start cancels any earlier job, and removeLocationUpdates cancels it whichever callback is
 * passed. The PendingIntent variants do nothing. getLastLocation answers at once with the current
 * mock location.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.app.PendingIntent
import android.os.Looper
import com.welranor.utils.other.coroutines.taskLaunch
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class MapBoxLocationEngine : LocationEngine {
    private var job: Job? = null

    /**
     * Delivers the mock location to the callback every 2 seconds.
     */
    fun start(callback: LocationEngineCallback<LocationEngineResult>) {
        // Cancelling first keeps a second request from leaving an older loop still calling its
        // callback.
        job?.cancel()
        job = null
        job = taskLaunch {
            while (true) {
                // A missing mock location skips only this round, so a value set later is delivered
                // within about two seconds.
                MockLocationUtils.mockLocation?.let { location ->
                    callback.onSuccess(LocationEngineResult.create(location))
                }
                delay(2000)
            }
        }
    }

    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: LocationEngineCallback<LocationEngineResult>,
        looper: Looper?
    ) {
        start(callback)
    }

    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: PendingIntent,
    ) {
    }

    override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
        job?.cancel()
        job = null
    }

    override fun removeLocationUpdates(callback: PendingIntent) {
    }

    override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
        callback.onSuccess(LocationEngineResult.create(MockLocationUtils.mockLocation))
    }
}

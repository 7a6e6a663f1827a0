/*
 * Starts location updates for a GoogleApiLocManage by checking permission on the main thread, then
 * optionally registering a GNSS status callback, choosing a one-shot or repeating listener and
 * requesting fused location updates on AndroidLocManage.handler's looper. statusCall reports
 * whether the request was made, and callback gets null on denial or failure.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import androidx.core.location.LocationManagerCompat
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.withContextMain
import com.google.android.gms.location.LocationRequest

internal fun GoogleApiLocManage.myStart(statusCall: ((Boolean) -> Unit)?) {
    taskLaunch {
        withContextMain {
            // The first lambda runs when permission is missing, so both listeners learn of the
            // failure and no updates are requested.
            LocationUtils.checkPermission(context, {
                callback?.invoke(null)
                statusCall?.invoke(false)
            }) {
                taskLaunch {
                    //验证gps是否打开了
                    if (isCheckGps) {
                        // A failed GNSS registration is only printed, so location updates are
                        // still requested without status changes.
                        try {
                            gnssStatusCallback = GoogleApiLocManage.MyGnssStatusCallback { onGnssStatusChanged(it) }
                            LocationManagerCompat.registerGnssStatusCallback(
                                locationManager,
                                gnssStatusCallback!!,
                                AndroidLocManage.handler
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    //初始化监听器
                    locationListener =
                        if (isOnce) GoogleApiLocManage.MyLocationListenerOne(this@myStart, callback) { stop() }
                        else GoogleApiLocManage.MyLocationListener(this@myStart, callback)
                    // In one-shot mode the listener is handed stop() and the interval is 0 ms;
                    // otherwise a null interval becomes 2000 ms.
                    try {
                        //Google API定位初始化
                        fusedLocationClient.requestLocationUpdates(
                            LocationRequest.create()
                                .setPriority(
                                    when {
                                        // Any other priority, including null, falls to balanced
                                        // power accuracy.
                                        priority == LocPriority.GPS || priority == LocPriority.GPS_NETWORK -> LocationRequest.PRIORITY_HIGH_ACCURACY
                                        else -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                                    }
                                )
                                .setInterval(if (isOnce) 0L else interval ?: 2000L),
                            locationListener!!,
                            AndroidLocManage.handler.looper
                        )
                        // True means only that the request was accepted without throwing, not that
                        // a fix has arrived.
                        statusCall?.invoke(true)
                    } catch (e: Throwable) {
                        callback?.invoke(null)
                        statusCall?.invoke(false)
                    }
                }
            }
        }
    }
}

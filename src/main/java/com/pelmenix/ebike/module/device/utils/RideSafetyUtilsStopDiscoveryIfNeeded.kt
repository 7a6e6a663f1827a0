/*
 * When isNeedStopDis is set, stops discovery while ignoring errors, posts null (connecting) and
 * clears isDiscovering. Discovery then starts with discoveryCall only if the flag is false, which
 * avoids a second start.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.ktx.awaitUnit

internal suspend fun stopDiscoveryIfNeeded(isNeedStopDis: Boolean) {
    if (isNeedStopDis) {
        runCatching {
            RideSafety.connection().stopDiscovery().awaitUnit()
        }
        connectLiveData.post(null)

        isDiscovering = false
    }
    if (!isDiscovering) {
        RideSafety.connection().startDiscovery().enqueue(discoveryCall)
        isDiscovering = true
    }
}

/*
 * Base Google location callback that copies the mock location, when one is set, into the result's
 * last location before subclasses read it.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

abstract class BaseGoogleLocationCallback : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        MockLocationUtils.mockLocation?.let {
            locationResult?.lastLocation?.set(it)
        }
    }
}

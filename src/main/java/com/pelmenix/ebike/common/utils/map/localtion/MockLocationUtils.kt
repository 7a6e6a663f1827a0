/*
 * Holds the current mock location, loads a saved one from SP_MOCK_LOCATION when the object is
 * first used, and passes every change on to LocationUtils.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.location.Location
import com.welranor.utils.other.store.StoreUtils

object MockLocationUtils {
    var mockLocation: Location? = null
        private set

    init {
        mockLocation = StoreUtils.getObject("SP_MOCK_LOCATION", null, Location::class.java, "default")
    }

    fun clearMockLocation() {
        applyLocation(null)
        StoreUtils.remove("SP_MOCK_LOCATION")
    }

    /**
     * The location is applied right away in both cases, but it is written to storage only when
     * isYongjiu is true.
     */
    fun setMockLocation(location: Location, isYongjiu: Boolean) {
        applyLocation(location)
        if (isYongjiu) {
            StoreUtils.putObject("SP_MOCK_LOCATION", location, "default")
        }
    }

    fun applyLocation(value: Location?) {
        mockLocation = value
        LocationUtils.setMockLocation(value)
    }
}

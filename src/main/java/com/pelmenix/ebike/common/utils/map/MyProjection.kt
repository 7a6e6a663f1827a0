/*
 * Wraps a map projection from either SDK, both defaulting to null. getValidVisibleRegion passes
 * both visible regions to MyVisibleRegion and returns null whenever isValid rejects the result.
 */
package com.pelmenix.ebike.common.utils.map

import com.amap.api.maps.Projection
import com.google.android.gms.maps.Projection as GoogleProjection

data class MyProjection(private val aMapObj: Projection? = null, private val googleObj    : GoogleProjection? = null) {

    fun getGoogleProjection(): GoogleProjection? {
        return googleObj
    }

    fun getValidVisibleRegion(): MyVisibleRegion? {
        val region = MyVisibleRegion(aMapObj?.visibleRegion, googleObj?.visibleRegion)
        return if (region.isValid()) region else null
    }
}

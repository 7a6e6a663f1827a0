/*
 * Feeds the mock location from MockLocationUtils to an AMap map and draws a fixed marker at that
 * point. The marker options are built once, lazily: an ImageView is measured at 36dp square, drawn
 * into a bitmap and used as a centred icon above other overlays. Each activate call passes the
 * mock location to the map's listener, then either adds the marker or moves the existing one.
 * Nothing is undone on deactivate, so the marker stays on the map.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.view.View
import android.widget.ImageView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.BitmapUtil
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.gao.toAMapLatLng

class AMapMockLocationSource(private val map: AMap) : LocationSource {
    /**
     * The position is read only on first use, so a later change to the mock location does not
     * reach these options; activate moves the existing marker instead.
     */
    private val markerOptions by lazy {
        ImageView(AppUtils.app).apply {
            measure(
                View.MeasureSpec.makeMeasureSpec(DimensUtils.dip2px(36f), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DimensUtils.dip2px(36f), View.MeasureSpec.EXACTLY)
            )
            setImageResource(R.drawable.ic_location_centre2)
        }.let {
            MarkerOptions().apply {
                // With no mock location set, the marker is placed at (0.0, 0.0).
                position(MockLocationUtils.mockLocation?.let {
                    MyLatLng(it.latitude, it.longitude).toAMapLatLng()
                } ?: LatLng(0.0, 0.0))
                anchor(0.5f, 0.5f)
                draggable(false)
                zIndex(9999f)
                icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.viewToBitmap(it, 1f)))
            }
        }
    }
    private var marker: Marker? = null
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // The listener hears nothing while no mock location is set, but the marker is still added
        // or moved.
        MockLocationUtils.mockLocation?.let { listener.onLocationChanged(AMapLocation(it)) }
        // The first activation adds the marker; later ones reuse it and only update its position.
        if (marker == null) {
            marker = map.addMarker(markerOptions)
        } else {
            marker?.position = MockLocationUtils.mockLocation?.let {
                MyLatLng(it.latitude, it.longitude).toAMapLatLng()
            } ?: LatLng(0.0, 0.0)
        }
    }

    override fun deactivate() {
    }
}

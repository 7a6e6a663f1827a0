/*
 * Supplies the AMap map with a position taken from MockLocationUtils instead of real sensors, and
 * draws its own 36dp marker there. Each activate pushes the current mock location to the map's
 * listener, adds the marker on the first call and moves it on later calls. With no mock location,
 * the marker falls back to (0.0, 0.0). deactivate does nothing, so the marker stays on the map.
 */
package com.pelmenix.ebike.map.localtion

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
import com.pelmenix.ebike.ble.R
import com.pelmenix.ebike.map.MyLatLng
import com.pelmenix.ebike.map.gao.toAMapLatLng

// 模拟 LocationSource
class AMapMockLocationSource(private val map: AMap) : LocationSource {
    /**
     * Created once and reused, so repeated activate calls move one marker instead of adding more.
     */
    private var marker: Marker? = null

    /**
     * 创建当前位置标记
     */
    private val markerOptions: MarkerOptions by lazy {
        // The view is measured to exactly 36dp square before viewToBitmap turns it into the icon.
        // Being lazy, the options are built on the first activate and take their position from
        // that moment.
        val iv = ImageView(AppUtils.app).apply {
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    DimensUtils.dip2px(36f),
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    DimensUtils.dip2px(36f),
                    View.MeasureSpec.EXACTLY
                )
            )
            setImageResource(R.drawable.ic_location_centre2)
        }
        MarkerOptions().apply {
            (MockLocationUtils.getCurrentLocation()?.let {
                MyLatLng(it.latitude, it.longitude).toAMapLatLng()
            } ?: LatLng(0.0, 0.0)).also {
                position(it)
            }
            anchor(0.5f, 0.5f) // 设置标记点的锚点
            draggable(false) // 是否可拖拽
            zIndex(9999f) // 设置标记的覆盖顺序，数值越大越在上层
        }.icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.viewToBitmap(iv, 1f)))
    }


    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // The listener is notified only when a mock location exists. The marker below is still
        // placed at (0.0, 0.0) when there is none.
        MockLocationUtils.getCurrentLocation()?.let { listener.onLocationChanged(AMapLocation(it)) }
        if (marker == null) {
            marker = map.addMarker(markerOptions)
        } else {
            marker!!.apply {
                position = MockLocationUtils.getCurrentLocation()?.let {
                    MyLatLng(it.latitude, it.longitude).toAMapLatLng()
                } ?: LatLng(0.0, 0.0)
            }
        }
    }

    override fun deactivate() {
        // 当停止定位时调用
    }
}

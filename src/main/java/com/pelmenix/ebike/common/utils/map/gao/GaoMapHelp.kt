/*
 * Manages AMap markers, polylines and circles through the key-indexed markers, polylines and
 * circles maps inherited from BaseGaoMapHelp. The first call for a key creates the overlay and
 * stores it, and later calls update that overlay in place. Marker and polyline positions arrive as
 * GPS MyLatLng and pass through toAMapLatLng before reaching the map. Clearing a key removes both
 * the map entry and the overlay, so a later draw for that key starts fresh. Camera fitting builds
 * bounds from the converted points and then zooms out slightly.
 */
package com.pelmenix.ebike.common.utils.map.gao

import android.content.Context
import android.graphics.Bitmap
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.welranor.utils.other.DimensUtils
import com.pelmenix.ebike.common.utils.map.MyLatLng

/**
 * desc: 高德地图help
 */
internal class GaoMapHelp(context: Context) : BaseGaoMapHelp(context) {

    /**
     * 查找高德的 Marker
     */
    private fun findMarker(key: Any): Marker? {
        // Returns null both when the key is absent and when the stored value is not a Marker.
        return markers[key] as? Marker
    }

    /**
     * 添加 Marker
     *
     * 如果Marker标记已经存在，就更新，否则添加
     * @param flat 是否平贴地图
     * @param zIndex  index
     * @param anchorX    x坐标偏移
     * @param anchorY    y坐标偏移
     * @param data        data
     * @param bitmap      图标
     * @param key       key
     * @param gpsLatLng    位置
     */
    override fun addOrUpdateMarker(
        key: Any,
        data: Any?,
        gpsLatLng: MyLatLng,
        bitmap: Bitmap?,
        anchorX: Float,
        anchorY: Float,
        flat: Boolean,
        zIndex: Float?,
    ) {
        // A null bitmap makes the call do nothing, so an existing marker for the key keeps its old
        // icon and position.
        if (bitmap == null) return
        // Reuses the stored overlay for the key, which must be a Marker, or the cast throws.
        // Otherwise a blank marker is added and configured below.
        val m = (markers[key] ?: map.addMarker(MarkerOptions())) as Marker
        m.apply {
            setAnchor(anchorX, anchorY)
            // A null data value keeps whatever object the reused marker already carries.
            if (data != null) {
                this.setObject(data)
            }
            isDraggable = false
            // A null zIndex leaves the marker's current z-order unchanged.
            zIndex?.let {
                setZIndex(it)
            }
            isFlat = flat
            setIcon(BitmapDescriptorFactory.fromBitmap(
                bitmap
            ))
            position = gpsLatLng.toAMapLatLng()
        }
        // Only newly created markers need storing, because a reused marker is already in the map.
        if (!markers.containsKey(key)) {
            markers[key] = m
        }
    }

    /**
     * 移除 Marker
     */
    override fun removeMarker(key: Any) {
        markers[key]?.let {
            (it as? Marker)?.remove()
        }
        findMarker(key)?.isVisible = false
        // Dropping the entry makes the next addOrUpdateMarker for this key create a new marker.
        markers.remove(key)
    }

    /**
     * 移动地图到指定的点(范围)
     * @param anim 是否动画
     */
    override fun showCenterPoint(gpsPoints: List<MyLatLng>, anim: Boolean, padding: Int?) {
        // An empty list leaves the camera where it is.
        if (gpsPoints.isEmpty()) return
        val bc = LatLngBounds.Builder()
        gpsPoints.forEach {
            bc.include(it.toAMapLatLng())
        }
        // Both branches fit the bounds with the given padding, or 10 dp converted to pixels, then
        // zoom out by 0.3. For example, a fitted zoom of 15 ends at 14.7, which leaves room around
        // the outermost points.
        if (anim) {
            map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bc.build(),
                    padding ?: DimensUtils.dip2px(10)
                ),
                object : AMap.CancelableCallback {
                    // The extra zoom-out runs whether the fit animation finishes or is cancelled.
                    override fun onCancel() {
                        map.animateCamera(CameraUpdateFactory.zoomBy(-0.3F))
                    }

                    override fun onFinish() {
                        map.animateCamera(CameraUpdateFactory.zoomBy(-0.3F))
                    }
                })
        } else {
            //移动到全部显示
            map.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bc.build(),
                    padding ?: DimensUtils.dip2px(10)
                )
            )
            //显示缩小0.3
            map.moveCamera(CameraUpdateFactory.zoomBy(-0.3F))
        }
    }

    /**
     * 画路线
     *
     * @param zIndex
     * @param key     Object
     * @param gpss     List<MyLatLng>
     * @param color    Int?
     * @param colors   List<Int>? 渐变色集合
     */
    override fun drawPolyline(key: Any, gpss: List<MyLatLng>, color: Int?, colors: List<Int>?, zIndex: Float?) {
        (polylines[key] as? Polyline).let { polyline ->
            if (gpss.isNotEmpty()) {
                // Line style is set only when the polyline is created. Round joins and caps, width
                // 30 and colours are applied here, while later calls for the same key change only
                // z-order and points.
                if (polyline == null) {
                    polylines[key] = map.addPolyline(
                        PolylineOptions().apply {
                            this.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                            this.lineCapType (PolylineOptions.LineCapType.LineCapRound)
                            this.width(30f)
                            // A gradient list takes precedence over a single colour. If both are
                            // null, the default polyline colour is used.
                            if (colors != null) {
                                this.colorValues(colors)
                                this.useGradient(true)
                            } else if (color != null) {
                                this.color(color)
                            }
                        }
                    )
                }
                (polylines[key] as Polyline).apply {
                    zIndex?.let {
                        setZIndex(it)
                    }
                    // The whole point list is replaced on every call, with each point converted to
                    // the AMap datum.
                    points = gpss.map {
                        it.toAMapLatLng()
                    }
                }
            } else {
                //先移除没数据的
                polylines.remove(key)
                // An empty point list removes any existing line for the key.
                polyline?.remove()
            }
        }
    }

    /**
     * Draws, moves or clears a filled circle without a stroke. radiusVar is multiplied by 1000
     * before it is used as the circle radius, so 1.5 gives a radius of 1500.
     */
    override fun drawCircle(key: Any, radiusVar: Float, centerLt: MyLatLng?, color: Int) {
        // A null centre falls back to the map's current location. If that is also unavailable, the
        // circle is cleared.
        val lt = centerLt ?: map.myLocation?.let {
            MyLatLng(
                it.latitude,
                it.longitude
            )
        }
        var c = circles[key] as? Circle
        val r = radiusVar * 1000
        // A radius of zero or less, or no centre, clears the circle instead of drawing it.
        if (r > 0f && lt != null) {
            // The fill colour is set only at creation. Later calls change only the centre and
            // radius.
            if (c == null) {
                c = map.addCircle(
                    CircleOptions()
                        .fillColor(
                            color
                        )
                        .strokeWidth(0f)
                )
                circles[key] = c!!
            }
            c.apply {
                // The centre is copied with toLatLng, without the GPS-to-AMap conversion used for
                // markers and polylines.
                center = lt.toLatLng()
                radius = r.toDouble()
            }
        } else {
            //清除圈
            circles.remove(key)
            c?.remove()
        }
    }
}

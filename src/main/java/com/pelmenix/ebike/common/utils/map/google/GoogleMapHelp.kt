/*
 * Implements the BaseGoogleMapHelp drawing operations on a GoogleMap. Circles, markers and
 * polylines are kept in the inherited circles, markers and polylines maps, keyed by the caller's
 * key. A repeat call with the same key updates the existing map object instead of adding another.
 * A zero radius, or an empty point list, removes the object and its key. showCenterPoint moves the
 * camera asynchronously on the view's lifecycle scope.
 */
package com.pelmenix.ebike.common.utils.map.google

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.welranor.utils.ui.resources.ResUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.MyLatLng
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class GoogleMapHelp(context: Context) : BaseGoogleMapHelp(context) {
    /**
     * radius is multiplied by 1000 to get the Circle radius in meters, so 0.5 draws a 500 m
     * circle. If there is no center and getCurrentLatLng is null, nothing is drawn or changed.
     * Only center and radius are updated on an existing circle, so a new color is applied only
     * when the circle is first created.
     */
    override fun drawCircle(key: Any, radius: Float, centerGps: MyLatLng?, color: Int) {
        val circle = circles[key] as? Circle
        if (radius > 0f) {
            val latLng = centerGps?.toGoogleLatLng() ?: getCurrentLatLng()?.toGoogleLatLng()
            if (latLng != null) {
                if (circle == null) {
                    val circle1 = map.addCircle(
                        CircleOptions().fillColor(color)
                            .center(latLng).radius((radius * 1000).toDouble()).strokeWidth(0f)
                    )
                    circles[key] = circle1
                } else {
                    circle.center = latLng
                    circle.radius = (radius * 1000).toDouble()
                }
            }
        } else {
            // Removing the key first means a repeat call with radius 0 finds nothing and does
            // nothing.
            circles.remove(key)
            circle?.remove()
        }
    }

    override fun addOrUpdateMarker(
        key: Any,
        data: Any?,
        gpsLatLng: MyLatLng,
        bitmap: Bitmap?,
        anchorX: Float,
        anchorY: Float,
        flat: Boolean,
        zIndex: Float?
    ) {
        // A null bitmap leaves any existing marker for this key untouched.
        if (bitmap == null) {
            return
        }
        val marker: Marker = (markers[key]
            ?: map.addMarker(
                MarkerOptions().position(gpsLatLng.toGoogleLatLng()).anchor(
                    anchorX,
                    anchorY
                ).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            )) as Marker
        // Anchor, flatness, icon and position are set again on every call, so a reused marker ends
        // up like a new one. The tag and zIndex keep their old values when null is passed.
        marker.setAnchor(anchorX, anchorY)
        if (data != null) {
            marker.tag = data
        }
        marker.isDraggable = false
        if (zIndex != null) {
            marker.zIndex = zIndex
        }
        marker.setFlat(flat)
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        marker.position = gpsLatLng.toGoogleLatLng()
        // Only a newly added marker is stored; a reused one is already under this key.
        if (!markers.containsKey(key)) {
            markers[key] = marker
        }
    }

    /**
     * Style is set only when the line is created. Later calls change only zIndex and points. If
     * colors is non-null, its contents are not read and the resource color is used instead. If
     * both colors and integer are null, the line keeps the PolylineOptions default color.
     */
    override fun drawPolyline(key: Any, gpss: List<MyLatLng>, integer: Int?, colors: List<Int>?, zIndex: Float?) {
        var line = polylines[key] as? Polyline
        if (gpss.isNotEmpty()) {
            val latLngs = gpss.map { it.toGoogleLatLng() }
            if (line == null) {
                line = map.addPolyline(
                    PolylineOptions()
                        .startCap(RoundCap())
                        .endCap(RoundCap())
                        .jointType(JointType.ROUND)
                        .width(20f)
                        .also { plOptions ->
                            if (colors != null) {
                                plOptions.color(ResUtils.getColor(R.color.color_00ba21))
                            } else if (integer != null) {
                                plOptions.color(integer)
                            }
                        }
                )
                polylines[key] = line
            }
            if (zIndex != null) {
                line.zIndex = zIndex
            }
            line.points = latLngs
        } else {
            // An empty point list deletes the line and its key.
            polylines.remove(key)
            line?.remove()
        }
    }

    /**
     * 给定一个gps集合，显示全部集合中的点
     */
    override fun showCenterPoint(gpsPoints: List<MyLatLng>, anim: Boolean, padding: Int?) {
        // An empty list leaves the camera where it is, because no bounds can be built from zero
        // points.
        if (gpsPoints.isEmpty()) {
            return
        }
        val boundsBuilder = LatLngBounds.Builder()
        gpsPoints.forEach {
            boundsBuilder.include(it.toGoogleLatLng())
        }
        // The context starts empty, so the global BaseUtils handler is added whenever one is set.
        var context: CoroutineContext = EmptyCoroutineContext
        val lifecycleScope = view.lifecycleOwner.lifecycleScope
        //没有异常处理器时使用全局的
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context.plus(BaseUtils.coroutineExceptionHandler!!)
            }
        }
        // The coroutine runs on the view's lifecycle owner scope, so it is dropped if that
        // lifecycle ends first. The zero delay yields before work begins, and getLocationSuspend
        // is awaited before the camera moves.
        lifecycleScope.launch(context) {
            delay(0)
            getLocationSuspend()
            // Errors thrown by the bounds camera update, such as a map with no size yet, are
            // printed and swallowed, so the camera may stay unchanged.
            try {
                if (anim) {
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            boundsBuilder.build(),
                            padding ?: DimensUtils.dip2px(10)
                        ), object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                                // After the fit animation finishes, the camera zooms out a further
                                // 0.3 levels. A cancelled animation skips that step.
                                map.animateCamera(CameraUpdateFactory.zoomBy(-0.3f))
                            }

                            override fun onCancel() {
                            }

                        })
                } else {
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            boundsBuilder.build(),
                            padding ?: DimensUtils.dip2px(10)
                        )
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The marker is hidden and removed from the map before its key is dropped. An unknown key does
     * nothing.
     */
    override fun removeMarker(key: Any) {
        getMarker(key)?.isVisible = false
        getMarker(key)?.remove()
        markers.remove(key)
    }

    private fun getMarker(key: Any): Marker? {
        return markers[key] as? Marker
    }


}

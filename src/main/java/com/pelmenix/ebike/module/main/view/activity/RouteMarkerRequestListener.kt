/*
 * Handles a route picture load. On success it hides the default image, shows the loaded picture in
 * the marker layout, renders that layout to a bitmap and places it on the map at the route's
 * coordinates. Failures add no marker.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.graphics.drawable.Drawable
import android.view.View
import com.welranor.utils.ui.image.BitmapUtil
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelmenix.ebike.module.main.databinding.MainViewMyRouterMarkerBinding
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsData

internal class RouteMarkerRequestListener(
    private val binding: MainViewMyRouterMarkerBinding,
    private val activity: MyRoutesDetailsActivity,
    private val route: MyRouterDetailsData.Route
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.apply {
            imgDefIv.visibility = View.GONE
            imgIv.setImageDrawable(resource)
            // The layout is drawn to a bitmap only after the picture is set, so the marker
            // contains the loaded image. Anchor 0.5, 1 pins the bitmap's bottom centre to the
            // route point.
            activity.binding.mapView.addOrUpdateMarker(
                "Router Img ${route.toLatLng()}",
                latLng = route.toLatLng(),
                bitmap = BitmapUtil.viewToBitmap(root, 1f),
                anchorX = 0.5f,
                anchorY = 1f
            )
        }
        // Returning false lets Glide still deliver the resource to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves failure handling to Glide, and no marker is added here.
        return false
    }
}

// Stand-in for the Mapbox Maps point annotation options (not served): a marker's icon and anchor.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

class PointAnnotationOptions {
    var iconImage: Bitmap? = null
        private set
    var iconAnchor: IconAnchor? = null
        private set

    fun withIconImage(bitmap: Bitmap) = apply { iconImage = bitmap }
    fun withIconAnchor(anchor: IconAnchor) = apply { iconAnchor = anchor }
}

// Stand-in for the Mapbox Maps compass plugin (not served): an on/off switch.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin {
    var enabled = true
}

val MapView.compass: CompassPlugin
    get() = getPlugin<CompassPlugin>("MAPBOX_COMPASS_PLUGIN_ID")!!

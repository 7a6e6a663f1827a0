// Stand-in for the Mapbox Maps attribution plugin (not served): an on/off switch.
package com.mapbox.maps.plugin.attribution

class AttributionViewPlugin {
    var enabled = true
}

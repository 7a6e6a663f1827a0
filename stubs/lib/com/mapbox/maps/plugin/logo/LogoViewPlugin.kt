// Stand-in for the Mapbox Maps logo plugin (not served): an on/off switch.
package com.mapbox.maps.plugin.logo

class LogoViewPlugin {
    var enabled = true
}

// Stand-in for Mapbox Navigation drop-in UI (not served): the navigation view's state changes.
package com.mapbox.navigation.dropin.navigationview

abstract class NavigationViewListener {
    open fun onFreeDrive() {}
    open fun onRoutePreview() {}
    open fun onActiveNavigation() {}
    open fun onArrival() {}

    @Deprecated("Deprecated in Java")
    open fun l() {}
}
